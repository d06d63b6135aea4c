// Stand-in for Compose UI (outside code): BiasAlignment and its one-axis forms; a bias of -1 is the start or top, 0 the centre, 1 the end or bottom.
package unnamed;

public final class Alignments {
    private Alignments() {
    }

    /** Alignment.Vertical as a bias. */
    public static final class Vertical {
        public final float bias;

        public Vertical(float bias) {
            this.bias = bias;
        }

        /** The offset of a child of the given size in the given space. */
        public int align(int size, int space) {
            return Math.round((space - size) / 2.0F * (1 + bias));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Vertical && ((Vertical) o).bias == bias;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(bias);
        }
    }

    /** Alignment.Horizontal as a bias. */
    public static final class Horizontal {
        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        public int align(int size, int space) {
            return Math.round((space - size) / 2.0F * (1 + bias));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Horizontal && ((Horizontal) o).bias == bias;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(bias);
        }
    }

    /** A two-axis Alignment. */
    public static final class Box {
        public final float horizontalBias;
        public final float verticalBias;

        public Box(float horizontalBias, float verticalBias) {
            this.horizontalBias = horizontalBias;
            this.verticalBias = verticalBias;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Box && ((Box) o).horizontalBias == horizontalBias && ((Box) o).verticalBias == verticalBias;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
        }
    }
}
