// Stand-in for q04 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class q04 {
    public String a;
}
