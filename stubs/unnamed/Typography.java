// Stand-in for Typography (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class Typography {
    public Object body;

    public Object bodyStyle;

    public SurfaceShape large;
}
