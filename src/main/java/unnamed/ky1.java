/*
 * Extends xv1. W forwards its input to the j4 in the held e4's field a, which is read on every
 * call. When that field is null, x5.s is called with a message and nothing is forwarded.
 */
package unnamed;

public final class ky1 extends xv1 {
    public final e4 M;

    public ky1(e4 holder) {
        M = holder;
    }

    public final void W(Object input) {
        j4 target = M.a;
        if (target != null) {
            target.W(input);
            return;
        }
        x5.s("Launcher has not been initialized");
    }
}
