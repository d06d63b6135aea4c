// Stand-in for OffsetMapping (outside code): Compose's OffsetMapping between original and transformed text; identity by default.
package unnamed;

public interface OffsetMapping {
    default int toTransformed(int offset) {
        return offset;
    }

    default int toOriginal(int offset) {
        return offset;
    }

    OffsetMapping IDENTITY = new OffsetMapping() {
    };
}
