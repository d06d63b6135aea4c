// Stand-in for OffsetConverter (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface OffsetConverter {
    default Object convert(int p0) {
        return null;
    }
}
