/*
 * Composable callback whose variant byte chooses which of four renderers receives the captured
 * modifier and lambda. The renderer also gets the composer and flag bits derived from the stored
 * flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {
    public final byte variant;
    public final Modifier modifier;
    public final int flags;
    public final ComposableLambda callback;

    public ComposableThunk(Modifier modifier, ComposableLambda callback, int flags, byte variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte opcode = this.variant;
        Unit unit = Unit.INSTANCE;
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        // The low bit is forced on before interleaving, so flags 6 becomes 7. The incoming changed
        // value is only null-checked.
        int changedInt = this.flags | 1;
        int compiled = ComposeUtils.interleaveBits(changedInt);

        // Variant 0 renders filled, 1 renders outlined, 2 uses IconFactory, and every other value
        // falls through to Spacer.
        switch (opcode) {
            case 0 -> ModifierFactory.renderFilled(this.modifier, this.callback, composerObj, compiled);
            case 1 -> ModifierFactory.renderOutlined(this.modifier, this.callback, composerObj, compiled);
            case 2 -> IconFactory.render(this.modifier, this.callback, composerObj, compiled);
            default -> Spacer.render(this.modifier, this.callback, composerObj, compiled);
        }

        return unit;
    }
}
