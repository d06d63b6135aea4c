/*
 * One function object with two behaviours, chosen by mode. Mode 0 maps an object to the index of
 * the matching item. Any other mode treats the argument as an index, checks its bounds and hands a
 * scroll task to i32.w.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListIndexAction implements Function1 {
    public final byte mode;
    public final lr1 state;

    public LazyListIndexAction(lr1 lazyListState, byte b) {
        this.mode = b;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        lr1 lazyListState = this.state;
        switch (i) {
            case 0:
                Object obj2 = obj;
                or1 itemProvider = (or1) lazyListState.t.a();
                int c = itemProvider.c();
                // The scan runs linearly over d(i) for i from 0 to c()-1. The first match wins, so
                // duplicates resolve to the lowest index, and no match gives -1.
                for (int i2 = 0; i2 < c; i2++) {
                    if (itemProvider.d(i2).equals(obj2)) {
                        return Integer.valueOf(i2);
                    }
                }
                return -1;
            default:
                int intValue = ((Integer) obj).intValue();
                or1 itemProvider2 = (or1) lazyListState.t.a();
                // Valid indices are [0, c()). An index outside that range is reported to ig1.a
                // with the bounds in the message; for example, 5 with 5 items gives "[0, 5)".
                if (intValue < 0 || intValue >= itemProvider2.c()) {
                    ig1.a("Can't scroll to index " + intValue + ", it is out of bounds [0, " + itemProvider2.c() + ')');
                }
                // The n21 built from the state and the index goes to i32.w together with F0();
                // TRUE is returned without waiting on it.
                i32.w(lazyListState.F0(), null, null, new n21(lazyListState, intValue, null, (byte) 1), 3);
                return Boolean.TRUE;
        }
    }
}
