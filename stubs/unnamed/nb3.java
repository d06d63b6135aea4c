// Stand-in for nb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class nb3 {
    public k92 f;

    public boolean h;
}
