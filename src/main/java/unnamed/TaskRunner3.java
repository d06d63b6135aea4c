/*
 * Zero-argument action whose behavior is chosen by kind, with each case reading its three argument
 * fields as different types. The cases run callbacks, set MutableValue flags, skip stream bytes,
 * build file requests or a sheet model, update terminal and shortcut state, or detach a view
 * listener. Kind 6 is the only case that returns a value; every other case returns Unit. The typed
 * constructors fix the kind at 0, 2, 6 or 12, and the general one takes it as a parameter.
 */
package unnamed;

import android.view.View;

import java.io.InputStream;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskRunner3 implements Function0 {
  public final Object arg3;
  public final Object arg2;
  public final Object arg1;
  public final byte kind;

  /**
   * The meaning and type of each argument depend on k, as invoke reads them.
   */
  public TaskRunner3(Object group, Object viewModel, Object filename, byte k) {
    this.kind = k;
    this.arg1 = group;
    this.arg2 = viewModel;
    this.arg3 = filename;
  }

  /**
   * arg3 holds the condition and arg2 the second function, which crosses the parameter order.
   */
  public TaskRunner3(Function0 first, Condition condition, Function0 second) {
    this.kind = 0;
    this.arg1 = first;
    this.arg3 = condition;
    this.arg2 = second;
  }

  /**
   * The cache is not stored; only the stream, the length to skip and the scratch buffer are kept.
   */
  public TaskRunner3(CacheManager cache, InputStream stream, LengthHolder length, byte[] buffer) {
    this.kind = 2;
    this.arg1 = stream;
    this.arg2 = length;
    this.arg3 = buffer;
  }

  public TaskRunner3(Function0 a, Function0 arg2, Function1 callback) {
    this.kind = 6;
    this.arg1 = a;
    this.arg2 = arg2;
    this.arg3 = callback;
  }

  /**
   * The fields follow the parameter names, not their positions: arg2 is the controller and arg1
   * the function.
   */
  public TaskRunner3(SelectionController arg2, Function0 arg1, MutableValue arg3) {
    this.kind = 12;
    this.arg2 = arg2;
    this.arg1 = arg1;
    this.arg3 = arg3;
  }

  @Override
  public final Object invoke() {
    label67:
    {
      byte arg0 = this.kind;
      switch (arg0) {
        case 0: {
          Function0 res = (Function0) this.arg1;
          final Condition condition = (Condition) this.arg3;
          Function0 next = (Function0) this.arg2;
          res.invoke();
          // The condition's contents are never read; whether next runs depends only on it being
          // non-null.
          if (condition != null) {
            next.invoke();
          }
          break label67;
        }
        case 1:
          ((MutableValue) this.arg3).setValue(false);
          ((Function1) this.arg1).invoke(new FileAttributes((PermissionKind) this.arg2));
          break label67;
        case 2: {
          InputStream stream = (InputStream) this.arg1;
          LengthHolder holder = (LengthHolder) this.arg2;
          byte[] buffer = (byte[]) this.arg3;
          // Worked case: length 10, skip returns 4 and then 0, which leaves 6; read then fills up
          // to min(buffer length, 6) bytes.
          long remaining = holder.length;
          try {
            // Skip the bytes; when skip() makes no progress, read them into the buffer instead.
            while (remaining > 0L) {
              long skipped = stream.skip(remaining);
              if (skipped > 0L) {
                remaining -= skipped;
                continue;
              }
              // The int cast cannot overflow, because the min is at most buffer.length.
              int read = stream.read(buffer, 0, (int) Math.min(buffer.length, remaining));
              // Both end of stream (-1) and a zero-byte read (for example, an empty buffer) fail
              // before the count is reached.
              if (read <= 0) {
                throw new TransferException(TransferError.IO_FAILURE);
              }
              remaining -= (long) read;
            }
          } catch (Throwable e) {
            // Passes checked exceptions such as IOException on unchanged, because invoke cannot
            // declare them.
            throw sneakyThrow(e);
          }
          break label67;
        }
        case 3:
          ((Function1) arg1).invoke(new FileRequest(((RemoteReviewState) arg2).id, PermissionKind.DELETE, (List) arg3, null, null, null, 120));
          break label67;
        case 4: {
          Function1 callback = (Function1) arg1;
          RemoteReviewState review = (RemoteReviewState) arg2;
          ClipboardState clip = (ClipboardState) arg3;
          PermissionKind permission;
          // A cut clipboard becomes MOVE and anything else becomes COPY; the destination is the
          // review's path.
          if (clip.cut) {
            permission = PermissionKind.MOVE;
          } else {
            permission = PermissionKind.COPY;
          }

          String id = review.id;
          List items = clip.items;
          String path = review.path;
          callback.invoke(new FileRequest(id, permission, items, path, null, null, 112));
          break label67;
        }
        case 5:
          ((MutableValue) arg2).setValue(false);
          ((Function2) arg1).invoke((String) ((MutableValue) arg3).getValue(), false);
          break label67;
        case 6:
          // Returns a new model in the Hidden state instead of Unit.
          return new SheetModel((Function0) this.arg1, (Function0) this.arg2, SheetState.Hidden, (Function1) arg3);
        case 7:
          ((StateMap) this.arg1).put((String) this.arg2, (String) this.arg3);
          break label67;
        case 8:
          ((ActionHandler) this.arg1).handle((SnippetAction) this.arg2);
          ((MutableValue) arg3).setValue(false);
          break label67;
        case 9:
          ((ActionHandler) this.arg1).handle((SnippetEdit) this.arg2);
          ((MutableValue) arg3).setValue(false);
          break label67;
        case 10: {
          Function0 condition = (Function0) this.arg1;
          org.connectbot.terminal.a terminal = (org.connectbot.terminal.a) this.arg2;
          String text = (String) this.arg3;
          // The dispatch with the text is queued on the terminal only when the condition currently
          // returns true.
          if ((Boolean) condition.invoke()) {
            terminal.f(condition, new DispatchLambda2(terminal, text, (byte) 14));
          }
          break label67;
        }
        case 11: {
          KeyInputHandler handler = (KeyInputHandler) this.arg1;
          ModifierState modifiers = (ModifierState) this.arg2;
          // The interceptor is the value held at invoke time, not at construction.
          handler.keyInterceptor = (Function1) ((MutableValue) this.arg3).getValue();
          handler.modifierState = modifiers;
          break label67;
        }
        case 12:
          ((SelectionController)this.arg2).reset();
          ((Function0)this.arg1).invoke();
          ((MutableValue) this.arg3).setValue(Boolean.FALSE);
          break label67;
        case 13:
          ((TerminalScreen)this.arg1).setScrollOffset(0);
          ComposeUtilsKt.createLazyOrEagerDefault((CoroutineScope)this.arg2, null, null, new ScrollResetTask(((Session3)this.arg3), null, (byte)1), 3);
          break label67;
        case 14:
          ((Function1) this.arg1).invoke(((TerminalAppearance) this.arg2).fontSizeSp);
          ge4.e((MutableValue) this.arg3, false);
          break label67;
        case 15: {
          Function1 callback = (Function1) this.arg1;
          TerminalShortcutItem item = (TerminalShortcutItem) arg2;
          Object value = ((MutableValue) this.arg3).getValue();
          // The callback runs only while the value holds true.
          if ((Boolean) value) {
            callback.invoke(item);
          }
          break label67;
        }
        case 16: {
          ShortcutList list = (ShortcutList) this.arg2;
          list.getClass();
          ShortcutSummary summary = DefaultColors.of(list).summary;
          // The new font state pairs arg3's int value with the summary taken from the list's
          // default colors.
          int size = ((FloatValue) this.arg3).intValue();
          ((Function1) this.arg1).invoke(new FontState(size, summary));
          break label67;
        }
        case 17:
          ((Function1) this.arg1).invoke((ShortcutEdit) this.arg2);
          ((MutableValue) this.arg3).setValue(false);
          break label67;
        case 18: {
          TransferItem receiver = (TransferItem) this.arg1;
          // A download goes straight to the controller; any other direction only sets arg3 to
          // true.
          if (receiver.direction == TransferDirection.DOWNLOAD) {
            ((TransferController) this.arg2).download(receiver.path);
          } else {
            ((MutableValue) arg3).setValue(true);
          }
          break label67;
        }
        default: {
          // Every kind not listed above detaches: the listener is removed from the view and the
          // reporter from the view's registry.
          View view = (AttachedView) this.arg1;
          AttachListener listener = (AttachListener) this.arg2;
          FailureReporter reporter = (FailureReporter) this.arg3;
          view.removeOnAttachStateChangeListener(listener);
          ViewRegistry.of(view).items.remove(reporter);
          break label67;
        }
      }
    }

    return Unit.INSTANCE;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
