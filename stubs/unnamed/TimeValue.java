// Stand-in for TimeValue (outside code): Compose's Offset value class, its x and y floats packed in one long.
package unnamed;

public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
