// Stand-in for the holder HashMix: kotlin's data-class hash step outline.
package unnamed;

public final class HashMix {
    private HashMix() {
    }

    public static int mix(int hash, int multiplier, Object field) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
