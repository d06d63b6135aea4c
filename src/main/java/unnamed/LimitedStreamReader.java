/*
 * Reads the next chunk of an input stream under a timeout guard and returns it as a new byte
 * array, while keeping a running byte total that must not exceed a limit. Each invoke runs a
 * StreamReadAction through the guard, repeats while the read yields zero bytes and the guard is
 * alive, and returns null on a negative count. The LongRef holds the total across successive
 * calls, so it must be shared by every reader that counts toward the same limit.
 */
package unnamed;

import java.io.InputStream;
import java.util.Arrays;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class LimitedStreamReader implements Function0 {
    public final TimeoutGuard retryPolicy;
    public final Ref.LongRef counter;
    public final int maxSize;
    public final byte[] buffer;
    public final InputStream stream;

    public LimitedStreamReader(TimeoutGuard timeoutGuard, Ref.LongRef lengthHolder, long maxSize, byte[] buffer, InputStream inputStream) {
        this.retryPolicy = timeoutGuard;
        this.counter = lengthHolder;
        this.maxSize = (int) maxSize;
        this.buffer = buffer;
        this.stream = inputStream;
    }

    @Override
    public final Object invoke() {
        try {
            long limit = this.maxSize;
            byte[] buffer;
            TimeoutGuard timeoutGuard;
            int read;
            // Empty reads are retried while the guard is still alive
            do {
                buffer = this.buffer;
                // A new action is built for each attempt, but it always reads into the same stream
                // and buffer.
                StreamReadAction readAction = new StreamReadAction(this.stream, buffer, (byte) 1);
                timeoutGuard = this.retryPolicy;
                read = ((Number) timeoutGuard.runWithTimeout(readAction)).intValue();
            } while (read == 0 && timeoutGuard.isAlive());
            // A negative count is treated as the end of input: null is returned and the total is
            // left unchanged.
            if (read < 0) {
                return null;
            }
            Ref.LongRef lengthHolder = this.counter;
            long total = lengthHolder.element + read;
            // The check happens before the total is stored, so a rejected chunk is never counted.
            // For example, with a limit of 100, a total of 90 and a 20-byte read, 110 > 100 throws
            // TOO_LARGE and the total stays 90.
            if (total > limit) {
                throw new RetryableIOException(FailureKind.TOO_LARGE);
            }
            lengthHolder.element = total;
            // Copying only the bytes read detaches the result from the reused buffer. A zero read
            // after the guard stops being alive falls through to this line and yields an empty
            // array.
            return Arrays.copyOf(buffer, read);
        } catch (Throwable thrown) {
            // Whatever is thrown above, including TOO_LARGE, reaches the caller as the same
            // object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
