// Stand-in for CompositionRunner (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class CompositionRunner {
    public Object extras;

    public int[] indices;

    public Object runContext;

    public SlotData slots;

    public Object execute(Object p0, Object p1) {
        return standin.compose.Mods.orNull("CompositionRunner.execute", p0, p1);
    }
}
