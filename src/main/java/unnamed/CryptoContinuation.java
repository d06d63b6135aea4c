/*
 * Continuation for AgentChannel2.sendData: it saves the resumed value, marks the label as a
 * resumption and calls sendData again with itself, so sendData picks up where it suspended.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CryptoContinuation extends ContinuationImpl {
    public Counter left;
    public final AgentChannel2 owner;
    public byte[] payload;
    public Object result;
    public int label;
    public Counter right;

    public CryptoContinuation(AgentChannel2 agentChannel2, Continuation continuation2) {
        super(continuation2);
        this.owner = agentChannel2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit on label lets sendData tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendData(null, this);
    }
}
