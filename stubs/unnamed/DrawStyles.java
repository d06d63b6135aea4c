// Stand-in for Compose graphics' Fill (outside code): the draw style that fills.
package unnamed;

public final class DrawStyles {
    public static final DrawStyleSpec Fill = new DrawStyleSpec() {
        @Override
        public String toString() {
            return "Fill";
        }
    };

    private DrawStyles() {
    }
}
