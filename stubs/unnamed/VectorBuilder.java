// Stand-in for VectorBuilder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class VectorBuilder {
    public VectorBuilder(Object p0, float p1, float p2, float p3, float p4, long p5, int p6, boolean p7, int p8) {
    }

    public static Object addPath(Object p0, Object p1, Object p2) {
        return standin.compose.Mods.orNull("VectorBuilder.addPath", p0, p1, p2);
    }

    public VectorImageAsset build() {
        return standin.compose.Dflt.of(VectorImageAsset.class);
    }
}
