/*
 * yx4 subclass whose d hands e, ny4.a(n) and insets2.d() to qx4.h.
 */
package unnamed;

public class EventForwarder extends yx4 {
    public EventForwarder() {}

    public EventForwarder(final oy4 insets) {
        super(insets);
    }

    @Override
    public void d(final int n, final nh1 insets2) {
        qx4.h(e, ny4.a(n), insets2.d());
    }
}
