// Stand-in for EffectBlock (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class EffectBlock {
    public EffectBlock(Object p0, Object p1, byte p2) {
    }
}
