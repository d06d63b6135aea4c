// Stand-in for aw (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface aw {
    default float b() {
        return (float) 0;
    }

    default float c() {
        return (float) 0;
    }
}
