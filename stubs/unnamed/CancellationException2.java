// Stand-in for Compose's internal cancellation exceptions (outside code): a CancellationException with a message; kind tells which one it stands for.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationException2 extends CancellationException {
    public final byte kind;

    public CancellationException2(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
