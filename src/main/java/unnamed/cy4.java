/*
 * Keeps Rect arrays and pending nh1 values for ten type slots, one per bit from 1 to 512. The
 * constructor fills c and d from the given oy4. d(int, nh1) records values in b, and a() then
 * hands them to the subclass hooks. Slots 0 and 1 are combined through nh1.a and passed to h; the
 * slots for bits 16, 32 and 64 go to g, e and i. a() does nothing until d has been called at least
 * once.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class cy4 {
	public final Rect[][] c = new Rect[10][];
	public final Rect[][] d = new Rect[10][];
	public final oy4 a;
	public nh1[] b;

	public cy4(final oy4 a) {
		this.a = a;
		c(a);
	}
	
	public void c(oy4 insets) {
		// The loop visits ten bits, 1, 2, 4 and so on up to 512, matching the ten-slot arrays.
		for (int i = 1; i <= 512; i <<= 1) {
			int typeIndex = kg4.i(i);
			List boundingRects = insets.a.f(i);
			c[typeIndex] = (Rect[]) boundingRects.toArray(new Rect[boundingRects.size()]);
			// Bit 8 gets no entry in d, so that slot stays null.
			if (i != 8) {
				List unsafeRectList = insets.a.g(i);
				d[typeIndex] = (Rect[]) unsafeRectList.toArray(new Rect[unsafeRectList.size()]);
			}
		}
	}

	public final void a() {
		nh1[] slots = b;
		if (slots != null) {
			nh1 item = b[0];
			nh1 item2 = b[1];

			// A missing slot falls back to the current insets of the same type.
			if (item2 == null) {
				item2 = a.a.i(2);
			}

			if (item == null) {
				item = a.a.i(1);
			}

			nh1 combined = nh1.a(item, item2);
			h(combined);
			
			// Only non-null slots reach g, e and i; the other slots are left to the hooks' empty
			// defaults.
			nh1 item3 = b[kg4.i(16)];
			if (item3 != null) {
				g(item3);
			}
			nh1 item4 = b[kg4.i(32)];
			if (item4 != null) {
				e(item4);
			}
			nh1 item5 = b[kg4.i(64)];
			if (item5 != null) {
				i(item5);
			}
		}
	}
	
	// Stores the insets in the slot of every type bit set in the mask.
	public void d(int typeMask, nh1 insets) {
		if (b == null) {
			b = new nh1[10];
		}

		// For example, mask 6 stores the same insets in the slots of bits 2 and 4. Bits above 512
		// are ignored.
		for (int bit = 1; bit <= 512; bit = bit << 1) {
			if ((typeMask & bit) != 0) {
				b[kg4.i(bit)] = insets;
			}
		}
	}

	public abstract void h(nh1 insets);

	public abstract void f(nh1 insets);
	
	public void g(nh1 insets) {

	}
	
	public void i(nh1 insets) {

	}
	
	public void e(nh1 insets) {

	}
	
	public abstract oy4 b();

	public cy4() {
		// Starts from a new oy4 built from null.
		this(new oy4((oy4) null));
	}
}
