/*
 * Keeps the sink, packet, buffer, length and offset of a suspended SshTransport.writePacket call.
 * On resumption invokeSuspend stores the resumed value in reader, sets the sign bit of resumeFlags
 * and calls writePacket again with two nulls and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationImpl {
    public PacketSink sink;
    public TransportPacket packet;
    public byte[] buffer;
    public int length;
    public int offset;
    public Object reader;
    public final SshTransport result;
    public int resumeFlags;

    public ContinuationState2(SshTransport sshTransport, Continuation continuation2) {
        super(continuation2);
        this.result = sshTransport;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.reader = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.result.writePacket(null, null, this);
    }
}
