// Stand-in for e05 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class e05 extends r62 {
    public Object t;
}
