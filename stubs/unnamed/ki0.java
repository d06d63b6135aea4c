// Stand-in for ki0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ki0 {
    public q92 p = new standin.compose.StateImpl(null);

    public Object t;

    public Object d() {
        return null;
    }

    public Object setParentCompositionContext(Object p0) {
        return standin.compose.Mods.orNull("ki0.setParentCompositionContext", p0);
    }
}
