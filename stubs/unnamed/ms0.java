// Stand-in for ms0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ms0 {
    public d7 D;

    public sk3 z;
}
