// Stand-in for sk3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class sk3 {
    public Object i;

    public boolean b() {
        return false;
    }
}
