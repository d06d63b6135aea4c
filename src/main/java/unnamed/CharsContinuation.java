/*
 * Continuation object for the suspending TsnetManager.enrollWithAuthKey call: the text and chars
 * fields hold that call's data across suspension, and invokeSuspend stores the resumed value and
 * re-enters the method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CharsContinuation extends ContinuationImpl {
    public Object value;
    public int resumeState;
    public String text;
    public char[] chars;
    public final TsnetManager owner;

    public CharsContinuation(TsnetManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of resumeState before re-entering lets the called method tell a
        // resumption from a first call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.enrollWithAuthKey(null, null, this);
    }
}
