// Stand-in for oh0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface oh0 {
    default float o() {
        return (float) 0;
    }
}
