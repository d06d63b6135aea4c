package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

/**
 * Small keyed functions. Kind 18 hands out session ids, counting up from 1 in this process.
 */
public final class ByteTagKey implements Function0<Object> {
    private static final AtomicLong SESSION_IDS = new AtomicLong();

    public final byte kind;

    public ByteTagKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 18:
                return SESSION_IDS.incrementAndGet();
            default:
                throw new IllegalStateException("ByteTagKey kind " + this.kind + " is a key, not a function");
        }
    }
}
