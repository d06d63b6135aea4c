// Stand-in for PackedCounter (outside code): a library atomic int that packs a small tag (bits 27..30) with a count below it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class PackedCounter extends AtomicInteger {
    public PackedCounter() {
    }

    public PackedCounter(int initial) {
        super(initial);
    }
}
