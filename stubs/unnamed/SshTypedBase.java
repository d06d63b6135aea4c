// Stand-in for kotlinx.coroutines' CancellationException base (outside code): a message plus a kind byte telling the merged subclasses apart.
package unnamed;

import java.util.concurrent.CancellationException;

public class SshTypedBase extends CancellationException {
    public final byte kind;

    public SshTypedBase(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
