// Stand-in for FontWeightRef (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FontWeightRef {
    /** The weight, 1 to 1000 (400 is normal). */
    default int weight() {
        return 400;
    }

    /** FontWeight.compareTo: by weight. */
    default int compareWith(Object other) {
        return Integer.compare(weight(), ((FontWeightRef) other).weight());
    }

    /** FontWeight.Bold. */
    FontWeightRef bold = new Weight(700);

    /** A font weight. */
    final class Weight implements FontWeightRef {
        public final int value;

        public Weight(int value) {
            this.value = value;
        }

        @Override
        public int weight() {
            return value;
        }
    }
}
