/*
 * Completion node tied to an await group and a waiting scope. On failure it tries to resume the
 * scope with the exception, and when that succeeds it disposes the group's handlers through a
 * disposer read with a volatile load. On success it decrements the group's shared counter; the
 * node that brings the counter to zero collects every deferred's result and resumes the scope with
 * the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class zn extends CompletionNode {
  /**
   * Offset of the volatile disposer field, used for volatile reads through Unsafe.
   */
  public static final long DISPOSER_OFFSET;
  public final XmTagResolverState scope;
  public final AwaitGroup state;
  private volatile Object _disposer$volatile;

  public DisposeHandle parent;

  static {
    try {
      DISPOSER_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(zn.class.getDeclaredField("_disposer$volatile"));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final boolean isOnCancelling() {
    return false;
  }

  @Override
  public final void onComplete(Throwable cause) {
    int i = 0;
    XmTagResolverState scope = this.scope;
    if (cause != null) {
      // With a null token the scope is not resumed here and no disposal happens.
      LiteralTagMatcher token = scope.tryResume(new ExceptionalResult(cause, false), null);
      if (token != null) {
        scope.completeResume(token);
        // The volatile read sees a disposer stored by another thread; if it is still null, nothing
        // is disposed.
        DisposeHandlersOnCancel disposer = (DisposeHandlersOnCancel) UnsafeHolder.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
        if (disposer != null) {
          disposer.disposeAll();
          return;
        }
      }
    } else {
      // The last completing node resumes with all results.
      AtomicIntegerFieldUpdater updater = AwaitGroup.remaining;
      AwaitGroup state = this.state;
      // The decrement is atomic, so exactly one node sees zero: with 3 deferreds, the third
      // success builds the list.
      if (updater.decrementAndGet(state) == 0) {
        Deferred[] deferreds = state.deferreds;
        ArrayList results = new ArrayList(deferreds.length);
        // Results follow the order of the deferreds array, not the order in which they completed.
        for (int length = deferreds.length; i < length; i++) {
          results.add(deferreds[i].getCompleted());
        }

        scope.resumeWith(results);
      }
    }

  }

  public zn(AwaitGroup state, XmTagResolverState scope) {
    this.state = state;
    this.scope = scope;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
