/*
 * Implements oh0 by forwarding b and o to the mx1 held in i, and adds two operations on that
 * owner. a sets f, fetches coordinates from i.x0() and stores values from them in g and h only
 * while g still holds its initial value. It then calls i.A0().L.b(). c keeps one float per t81 key
 * in the gh stored in i.v, creating it on first use. c grows the gh's three parallel arrays by
 * doubling their capacity.
 */
package unnamed;

import java.util.Arrays;

public final class kx1 implements oh0 {
    public boolean f;
    public final mx1 i;
    public long g;
    public long h;

    public kx1(mx1 i) {
        this.i = i;
        // Marks the position as not computed yet.
        g = 9223372034707292159L;
        h = 0L;
    }

    public final wo1 a() {
        f = true;
        mx1 owner = this.i;
        wo1 coordinates = owner.x0();
        // Once g has been set from the coordinates it no longer equals the marker, so later calls
        // keep the first g and h.
        if (fi1.a(g, 9223372034707292159L)) {
            g = tc0.N(coordinates.c(0L));
            h = coordinates.L();
        }
        owner.A0().L.b();
        return coordinates;
    }

    @Override
    public final float b() {
        return i.b();
    }

    public final void c(t81 span, float amount) {
        mx1 owner = this.i;
        gh spans = owner.v;
        // The gh is created on first use and stored back into the owner, so later calls share it.
        if (spans == null) {
            spans = new gh();
            owner.v = spans;
        }
        // A negative index means the span is not present yet, and it is appended.
        int index = fl.y0((t81[]) spans.b, span);
        if (index < 0) {
            int count = spans.a;
            t81[] array = (t81[]) spans.b;
            if (count == array.length) {
                // Example: count 4 with length 4 grows all three arrays to 8, keeping them the
                // same length.
                int newCapacity = count << 1;
                spans.b = (t81[]) Arrays.copyOf(array, newCapacity);
                spans.c = Arrays.copyOf((float[]) spans.c, newCapacity);
                spans.d = Arrays.copyOf((byte[]) spans.d, newCapacity);
            }
            ((t81[]) spans.b)[count] = span;
            ((byte[]) spans.d)[count] = 3;
            ((float[]) spans.c)[count] = amount;
            // New entries are written with flag 3 before the count is raised.
            spans.a++;
            return;
        }
        float[] values = (float[]) spans.c;
        // An unchanged amount resets flag 2 to 0 and leaves other flags alone. Example: flag 3
        // stays 3.
        if (values[index] == amount) {
            byte[] flags = (byte[]) spans.d;
            if (flags[index] == 2) {
                flags[index] = 0;
            }
            return;
        }
        // A changed amount is stored and its flag is set to 1.
        values[index] = amount;
        ((byte[]) spans.d)[index] = 1;
    }

    @Override
    public final float o() {
        return i.o();
    }
}
