// Stand-in for qi2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface qi2 {
    default Integer h() {
        return null;
    }
}
