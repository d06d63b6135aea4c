/*
 * Continuation for ScrollController.settle. On resume it saves the result, sets the sign bit of
 * state so settle sees a resumption, and calls settle again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends ContinuationImpl {
  public int state;
  public final ScrollController owner;
  public Object result;

  public SuspendWrapper(ScrollController owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.settle(null, null, this);
  }
}
