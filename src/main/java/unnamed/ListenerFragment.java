/*
 * Fragment hooks that pass this fragment to the registry in listener's field a: J0 calls j then b,
 * K0 calls j only; both do nothing while listener is null, and G0 always returns false.
 */
package unnamed;

public final class ListenerFragment extends r62 {
    public hw listener;

    @Override public final boolean G0() {
        return false;
    }

    @Override public final void J0() {
        hw current = this.listener;
        if(current != null) {
            jj registry = current.a;
            registry.j(this);
        }

        if(current != null) {
            jj registry2 = current.a;
            registry2.b(this);
        }

        this.listener = current;
    }

    @Override public final void K0() {
        hw listener = this.listener;
        if(listener != null) {
            jj registry = listener.a;
            registry.j(this);
        }
    }
}
