// Stand-in for TimeoutDefaults (outside code): Compose UI's TouchBoundsExpansion.None packed in a long (no side expanded).
package unnamed;

public final class TimeoutDefaults {
    public static final long value = 0L;

    private TimeoutDefaults() {
    }
}
