// Stand-in for SizeHolder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SizeHolder {
    /** Compose's Size, packed. */
    public long size;

    public SizeHolder(long p0) {
        this.size = p0;
    }

    /** Size equality of two packed sizes. */
    public static boolean isEqual(long p0, long p1) {
        return p0 == p1;
    }

    public static Object isEqual(Object p0, long p1) {
        return standin.compose.Mods.orNull("SizeHolder.isEqual", p0, p1);
    }
}
