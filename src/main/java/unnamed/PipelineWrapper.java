/*
 * Continuation for a suspending readBytes call on a SocketConnection. When resumed, it stores the
 * result, sets the sign bit of state to mark the resumption, and calls readBytes again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PipelineWrapper extends ContinuationImpl {
  public int state;
  public final SocketConnection pipeline;
  public Object value;
  public byte[] buffer;
  public int count;

  public PipelineWrapper(SocketConnection pipeline, Continuation completion) {
    super(completion);
    this.pipeline = pipeline;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.value = result;
    state |= Integer.MIN_VALUE;
    return pipeline.readBytes(0, this);
  }
}
