// Stand-in for v51 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class v51 {
    public tu2 a;
}
