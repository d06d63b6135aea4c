// Stand-in for SizeValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SizeValue {
    public SizeValue(float p0, float p1) {
    }

    public static Object equal(Object p0, long p1) {
        return standin.compose.Mods.orNull("SizeValue.equal", p0, p1);
    }
}
