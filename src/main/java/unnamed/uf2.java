/*
 * Singleton built with 0, 0, 3 whose a call only invokes c() on stack.
 */
package unnamed;

public final class uf2 extends vf2 {
    public static final uf2 c = new uf2(0, 0, 3);

    public uf2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(m51 applier, nk stack, xm3 writer, su2 rememberManager, wf2 arguments) {
        stack.c();
    }
}
