/*
 * A zero-argument function that closes the captured SocketChannel2 and returns Unit. Both branches
 * of the kind switch do the same, so kind has no effect on what happens.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CloseTask implements Function0 {
    public final byte kind;
    public final SocketChannel2 channel;

    public CloseTask(SocketChannel2 channel, byte kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SocketChannel2 channel = this.channel;
        switch (kind) {
            case 0:
                channel.close();
                return unit;
            default:
                channel.close();
                return unit;
        }
    }
}
