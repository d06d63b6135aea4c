/*
 * Composable lambda body with two behaviours chosen by opcode. Opcode 0 emits a layout node
 * centred on its content, keeping the content lambda built from the stored ButtonColors in
 * remembered state and invoking it inside the node. Opcode 1, set by the other constructor,
 * forwards to code(), which shows a small progress indicator while the boolean argument is true
 * and otherwise renders a badge from the stored CodecHolder. The long color is passed to both
 * paths.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda implements Function3 {
    public final byte opcode;

    public final long color;

    public final Object content;

    public ComposeLambda(long color, CodecHolder statusIcon) {
        this.opcode = 1;
        this.color = color;
        this.content = statusIcon;
    }

    public ComposeLambda(ButtonColors buttonColors, long color) {
        this.opcode = 0;
        this.content = buttonColors;
        this.color = color;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        long color = this.color;
        switch (this.opcode) {
            case 0:
                ContainerScope scope = (ContainerScope) first;
                Composer composer = (Composer) second;
                ((Number) third).intValue();
                ButtonColors buttonColors = (ButtonColors) this.content;
                ToggleStyle toggleStyle = ToggleButton.DEFAULT_STYLE;
                ButtonColors buttonColors2;
                // The two replace groups have different keys, so each branch keeps its own group
                // in the composition, and both branches close theirs with endGroup(false).
                if (buttonColors != null) {
                    composer.startReplaceGroup(1575390813);

                    ButtonContentLambda composable = new ButtonContentLambda(color, buttonColors, (byte) 0);
                    buttonColors2 = Objects2.composableLambda(-237350650, composable, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1575618259);
                    composer.endGroup(false);
                    buttonColors2 = null;
                }
                Object contentLambda = composer.rememberedValue();
                ModeDispatcher empty = ComposeStatics.EMPTY;
                // EMPTY comes back on first composition; the state is created once and stored, and
                // later passes reuse it.
                if (contentLambda == empty) {
                    contentLambda = MathUtils.stateOf(buttonColors2);
                    composer.updateRememberedValue(contentLambda);
                }

                MutableValue contentState = (MutableValue) contentLambda;
                // Only a non-null lambda overwrites the state, so a later null leaves the
                // previously stored content in place.
                if (buttonColors2 != null) {
                    contentState.setValue(buttonColors2);
                }
                MeasurePolicy measurePolicy = Alignment.boxPolicy(KeyType.CENTER, false);
                int i = Closer.currentKeyHash(composer);
                SaveableState compositionLocal = composer.currentLocals();
                Modifier modifier2 = ColorConversions.materialize(composer, EmptyModifier.INSTANCE);
                AppDefaults.defaultSpec.getClass();
                composer.startNode();
                // While inserting, a new node is created from the factory; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(IconSet.NODE_FACTORY);
                } else {
                    composer.useNode();
                }

                ComposerSetter.set(KeyType.PRIVATE_KEY, composer, measurePolicy);
                ComposerSetter.set(KeyType.PRIVATE_CERT, composer, compositionLocal);
                ThemeKey keyHashSetter = KeyType.PRIVATE_PUBLIC;
                // The key hash is written on insertion or when it differs from the remembered one,
                // which avoids redundant updates.
                if (composer.inserting || !Objects2.valueEquals(composer.rememberedValue(), i)) {
                    Strings.applyKeyHash(i, composer, i, keyHashSetter);
                }

                ComposerSetter.set(KeyType.PRIVATE_SIGNATURE, composer, modifier2);
                Function2 composable3 = (Function2) contentState.getValue();
                if (composable3 == null) {
                    composer.startReplaceGroup(-1538103400);
                } else {
                    composer.startReplaceGroup(-326710903);
                    composable3.invoke(composer, 0);
                }
                composer.endGroup(false);
                // Closes the node opened by startNode, after the content group has been closed.
                composer.endGroup(true);
                return Unit.INSTANCE;

            default:
                boolean z = (Boolean) first;
                Composer a = (Composer) second;
                int i2 = ((Number) third).intValue();
                code(z, color, (CodecHolder) this.content, i2, a);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void code(boolean z, long j, CodecHolder statusIcon, int i, Composer composer) {
        // Bits 1-2 of i describe z. When neither is set the caller gave no information, so z is
        // compared now: 4 if it changed, 2 if not.
        if ((i & 6) == 0) {
            i |= composer.changedFlag(z) ? 4 : 2;
        }
        // The body is skipped only when bit 0 is clear and bits 1 and 4 are set, the masked value
        // 18. Example: i=0 with z unchanged becomes 2, and 2&19=2, so the body runs.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            if (z) {
                composer.startReplaceGroup(-499784343);
                // A progress indicator drawn at size 16 in color j.
                ProgressIndicator.draw(Sizing.size(EmptyModifier.INSTANCE, 16.0f), j, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-499540745);
                boolean f = composer.changed(statusIcon);
                Object remembered = composer.rememberedValue();
                // The FloatSupplier is rebuilt when statusIcon changed or nothing is remembered
                // yet, so the badge gets one supplier per icon.
                if (f || remembered == ComposeStatics.EMPTY) {
                    remembered = new FloatSupplier(statusIcon);
                    composer.updateRememberedValue(remembered);
                }
                MiscUtilKt.RenderBadge((IconAction) remembered, j, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
