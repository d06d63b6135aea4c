/*
 * Singleton built with 0, 0, 3 whose a call only passes writer.t and a new zy1 to writer.m.
 */
package unnamed;

public final class ue2 extends vf2 {
    public static final ue2 c = new ue2(0, 0, 3);

    public ue2(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(m51 applier, nk stack, xm3 writer, su2 rememberManager, wf2 arguments) {
        writer.m(writer.t, new zy1(rememberManager, writer, (byte) 20));
    }
}
