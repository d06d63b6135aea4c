/*
 * Resumes a suspended SftpSession.readData call. Each invokeSuspend stores the result, sets the
 * top bit of label and calls readData again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ByteStreamContinuation extends ContinuationImpl {
    public final SftpSession codec;
    public Object result;
    public int label;
    public int offset;
    public byte[] buffer;

    public ByteStreamContinuation(final SftpSession codec, final Continuation completion) {
        super(completion);
        this.codec = codec;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        try {
            return codec.readData(null, 0L, null, 0, this);
        } catch (SftpException e) {
            // Kotlin declares it with @Throws; it passes on unchanged, as from the Kotlin caller.
            throw sneakyThrow(e);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, and the cast is erased, so the same
     * SftpException is thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
