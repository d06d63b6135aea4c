// Stand-in for ShapeRole (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ShapeRole {
    ShapeRole CornerFull = new Named("CornerFull");
    ShapeRole CornerMedium = new Named("CornerMedium");

    /** A token named as in Material 3's ShapeKeyTokens. */
    final class Named implements ShapeRole {
        public final String name;

        public Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
