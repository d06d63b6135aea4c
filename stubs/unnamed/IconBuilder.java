// Stand-in for IconBuilder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class IconBuilder {
    public IconBuilder(Object p0, float p1, float p2, float p3, float p4, long p5, int p6, boolean p7, int p8) {
    }

    public static Object addPath(Object p0, Object p1, Object p2) {
        return standin.compose.Mods.orNull("IconBuilder.addPath", p0, p1, p2);
    }

    public IconSet build() {
        return standin.compose.Dflt.of(IconSet.class);
    }
}
