/*
 * Composable wrapper that forwards its eight captured values to ChannelFactory.renderSection when
 * the composer decides to run it. Otherwise it skips the group and leaves the earlier output in
 * place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TerminalSectionContent implements Function2 {
    public final ComposeContext shape;
    public final long color;
    public final float width;
    public final ColorSet colors;
    public final ValueHolder enabled;
    public final ComposableLambda onClick;
    public final TextStyle textStyle;
    public final Modifier modifier;

    public TerminalSectionContent(Modifier modifier, ColorSet colors, ValueHolder enabled, ComposeContext shape, TextStyle textStyle,
                                  long color, float width, ComposableLambda onClick) {
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.textStyle = textStyle;
        this.color = color;
        this.width = width;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        // changed is read as a Number and not cast to Integer.
        int changedInt = ((Number) changed).intValue();

        // Rendering depends on the low bit and on whether the two low bits equal 2. For example,
        // changed 2 gives (0, false), while 3 gives (1, true).
        if (composerObj.shouldExecute(changedInt & 1, (changedInt & 3) != 2)) {
            ComposableLambda scriptHintLanguageSelected = this.onClick;
            Modifier scriptHintLanguageButton = modifier;
            ColorSet terminalAppearanceVisible = colors;
            ValueHolder terminalAppearanceTitle = enabled;
            ComposeContext terminalAppearancePreview = shape;
            TextStyle programmingLanguageKey = textStyle;
            long scriptHintCountingButton = color;
            float scriptHintDeletion = width;
            // The argument order differs from the field declaration order. onClick comes last
            // before the composer, and the trailing flag is fixed at 384 regardless of changed.
            ChannelFactory.renderSection(scriptHintLanguageButton, terminalAppearanceVisible, terminalAppearanceTitle, terminalAppearancePreview, programmingLanguageKey, scriptHintCountingButton, scriptHintDeletion, scriptHintLanguageSelected, composerObj, 384);
        } else {
            composerObj.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
