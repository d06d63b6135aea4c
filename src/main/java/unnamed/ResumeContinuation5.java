/*
 * Carries SshChannel.write's state across suspension: the fields keep its locals and label, and
 * resuming re-enters write with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ResumeContinuation5 extends ContinuationImpl {
        public final SshChannel owner;
        public Object result;
        public int label;
        public Object pending;
        public Mutex source;
        public byte[] buffer;
        public boolean closed;
        public long timestamp;

        public ResumeContinuation5(SshChannel te, Continuation ob) {
            super(ob);
            this.owner = te;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit of label marks the next write call as a resumption, so it
            // continues from the saved label instead of starting again.
            this.label |= Integer.MIN_VALUE;
            return this.owner.write(null, this);
        }
    }
