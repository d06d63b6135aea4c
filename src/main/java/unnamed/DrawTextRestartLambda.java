/*
 * Holds the arguments of one TextBlock.DrawText call so the composer can run that same call again
 * later, passing in its own composer and ignoring the second argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of TextBlock.DrawText.
 */
public final class DrawTextRestartLambda implements Function2<Object, Object, Unit> {
    public final ModifierState text;
    public final String semantics;
    public final UiModifier modifier;
    public final long color;
    /**
     * The caller's flags exactly as first passed; invoke adds bit 0 on each call without storing
     * it, so for example 4 goes out as 5 every time.
     */
    public final int changed;

    public DrawTextRestartLambda(ModifierState text, String semantics, UiModifier modifier, long color, int changed) {
        this.text = text;
        this.semantics = semantics;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        TextBlock.DrawText(text, semantics, modifier, color, (GroupComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
