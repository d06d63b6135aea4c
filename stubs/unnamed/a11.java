// Stand-in for a11 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class a11 {
    public Object A;
}
