package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.functions.Function0;

/** One blocking read of a local stream into buffer; the count read, or -1 at its end. */
public final class StreamReadAction implements Function0 {
    public final InputStream stream;
    public final byte[] buffer;
    public final byte kind;

    public StreamReadAction(InputStream stream, byte[] buffer, byte kind) {
        this.stream = stream;
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            return stream.read(buffer);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
