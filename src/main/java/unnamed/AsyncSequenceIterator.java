/*
 * Continuation frame for the suspending KexGroup.iterate call: its fields keep iterate's locals
 * between suspensions, and each resume re-enters iterate with this same frame.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AsyncSequenceIterator extends ContinuationImpl {
    public Object first;
    public Object second;
    public Iterator iterator;
    public KexGroup chain;
    public Object value;
    public int state;
    public final KexGroup owner;

    public AsyncSequenceIterator(KexGroup kexGroup, Continuation completion) {
        super(completion);
        this.owner = kexGroup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Stores the resumed result in value and sets the sign bit of state before iterate runs
        // again with this frame as its continuation.
        this.state |= Integer.MIN_VALUE;
        return KexGroup.iterate(this.owner, null, this);
    }
}
