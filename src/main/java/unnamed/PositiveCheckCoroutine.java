/*
 * Suspend lambda that takes a Number and returns Boolean true when its int value is above zero.
 * invoke makes a fresh instance through create, which stores the int in label, and then runs
 * invokeSuspend on it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PositiveCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;

	@Override
	public final Object invoke(Object obj, Object continuation) {
		int numberValue = ((Number) obj).intValue();
		return ((PositiveCheckCoroutine) create(numberValue, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	public PositiveCheckCoroutine(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// The new instance is built with arity 2, whatever arity the receiver had.
		PositiveCheckCoroutine coroutine = new PositiveCheckCoroutine(2, continuation);
		coroutine.label = ((Number) obj).intValue();
		return coroutine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int i = label;
		xc0.G(obj);
		// For example, 3 gives true, while 0 and -2 give false.
		return Boolean.valueOf(i > 0);
	}
}
