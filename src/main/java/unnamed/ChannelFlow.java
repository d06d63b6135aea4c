/*
 * Pointer-flow node that runs its suspend handler against the current source and launches start
 * and stop tasks in the node's coroutine scope. execute wraps the collector, this node and the
 * source into a task and passes it to the handler. onStart and onStop each launch a task only
 * while attached and only when their handler differs from the shared no-op default. Both launches
 * use UNDISPATCHED, so each task runs on the calling thread until its first suspension.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelFlow extends PointerFlowNode {
  public SuspendHandler handler;
  public StartHandler context;
  public Function3 sink;
  public boolean closed;
  public boolean cancelled;

  @Override
  public final Object execute(SuspendTask2 collector, DraftSaveAction continuation) {
    InteractionTarget source = this.source;
    if (source != null) {
      Object outcome = this.handler.invoke(new SuspendTask2(collector, this, source, null, (byte) 6), continuation);
      // The suspension marker must be passed up unchanged so the caller waits for the handler;
      // with no source, nothing runs and Unit is returned.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
        return outcome;
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final void onStart(long offset) {
    // Only launch when attached and a non-default start handler is set.
    if (this.attached && !Objects2.equal(this.context, NoOpHandlers.start)) {
      CoroutineScope scope = this.coroutineScope();
      DragStartTask task = new DragStartTask(this, offset, null);
      ComposeUtilsKt.createLazyOrEagerDefault(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
    }
  }

  @Override
  public final void onStop(TimedSample sample) {
    // Unlike onStart, the stop task also needs a source; with none, the stop is dropped.
    if (this.attached && !Objects2.equal(this.sink, NoOpHandlers.stop)) {
      InteractionTarget source = this.source;
      if (source != null) {
        CoroutineScope scope = this.coroutineScope();
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        SuspendTask2 task = new SuspendTask2(this, sample, source, null, (byte) 7);
        ComposeUtilsKt.createLazyOrEagerDefault(scope, null, start, task, 1);
      }
    }
  }

  @Override
  public final boolean isCancelled() {
    return this.cancelled;
  }

  public ChannelFlow(Function1 callback, boolean enabled, ErrorHandler errorHandler, InteractionTarget source) {
    super(callback, enabled, errorHandler, source);
  }
}
