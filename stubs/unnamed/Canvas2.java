// Stand-in for Canvas2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class Canvas2 {
    public int gravity;

    public int height;

    public int width;

    public int x;

    public int y;

    public Object compute(Object p0, Object p1) {
        return standin.compose.Mods.orNull("Canvas2.compute", p0, p1);
    }

    public Object parentData() {
        return null;
    }
}
