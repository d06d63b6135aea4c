/*
 * Pairs a sampled value with its time in milliseconds as an immutable value. Two samples are equal
 * only when both the value and the time match. hashCode combines the two: a value hash of 2 and a
 * time of 5 give 2*31 + 5 = 67.
 */
package unnamed;

public final class Sample {
    public final SampleValue value;
    public final long timeMillis;

    public Sample(SampleValue sampleValue, long timeMillis) {
        this.value = sampleValue;
        this.timeMillis = timeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) other;
        if (!value.equals(sample.value)) {
            return false;
        }
        return timeMillis == sample.timeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(timeMillis) + (value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Sample(value=" + value + ", timeMillis=" + timeMillis + ")";
    }
}
