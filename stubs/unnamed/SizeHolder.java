// Stand-in for SizeHolder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SizeHolder {
    public Object size;

    public SizeHolder(long p0) {
    }

    public static Object isEqual(Object p0, long p1) {
        return standin.compose.Mods.orNull("SizeHolder.isEqual", p0, p1);
    }
}
