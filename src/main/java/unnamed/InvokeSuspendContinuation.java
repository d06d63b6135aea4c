/*
 * Continuation that saves the value it is resumed with and calls KexOwner.resume again, passing
 * itself, so the suspended call carries on from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public final KexOwner delegate;

  public InvokeSuspendContinuation(KexOwner delegate, Continuation continuation) {
    super(continuation);
    this.delegate = delegate;
  }

  @Override
  public final Object invokeSuspend(Object p1) {
    // The result is stored before resume runs so that the resumed call can read it.
    this.result = p1;
    // Sets the sign bit of the label before re-entering the suspend call.
    this.label = this.label | -2147483648;
    return this.delegate.resume(null, null, null, this);
  }
}
