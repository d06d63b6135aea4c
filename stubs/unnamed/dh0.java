// Stand-in for dh0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class dh0 extends r62 {
    public r62 u;
}
