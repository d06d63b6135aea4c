// Stand-in for lz0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class lz0 {
    public wd0 d;
}
