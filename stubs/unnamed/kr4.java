// Stand-in for kr4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class kr4 extends r62 {
    public vx0 v;

    public Object S0() {
        return null;
    }
}
