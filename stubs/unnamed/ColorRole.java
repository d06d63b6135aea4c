// Stand-in for ColorRole (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ColorRole {
    ColorRole Error = new Named("Error");
    ColorRole SurfaceContainerHighest = new Named("SurfaceContainerHighest");
    ColorRole SurfaceVariant = new Named("SurfaceVariant");

    /** A token named as in Material 3's ColorSchemeKeyTokens. */
    final class Named implements ColorRole {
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
