// Stand-in for s9 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface s9 {
    Object a = null;

    Object f = null;
}
