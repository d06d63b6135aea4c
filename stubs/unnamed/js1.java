// Stand-in for js1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface js1 {
    default Object a() {
        return null;
    }
}
