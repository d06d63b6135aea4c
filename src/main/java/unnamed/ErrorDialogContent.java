/*
 * Composable body that lays out a fixed-size text field with an optional label and error
 * semantics. invoke skips when the composer has nothing to run. Otherwise it pads the modifier for
 * a label when content is present and, when isError, attaches the localized default error message.
 * It picks the error or container color for a solid painter and hands everything to textFieldRow,
 * along with a composed ErrorDialogBody lambda. All inputs come from the constructor and are
 * read-only afterwards.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorDialogContent implements Function2 {

    public final MagnifierFactory modifier;
    public final Function2 content;
    public final boolean isError;
    public final ErrorColors colors;
    public final String title;
    public final Function1 shape;
    public final boolean enabled;
    public final boolean readOnly;
    public final FieldDescriptor keyboardOptions;
    public final VisualTransform visualTransformation;
    public final InputActions interactionSource;
    public final boolean singleLine;
    public final int maxLines;
    public final byte textStyleFlags;
    public final TextStyleHolder textStyle;
    public final ErrorHandler contentPadding;
    public final ComposableBlock leadingIcon;
    public final ComposableBlock trailingIcon;
    public final RippleSpec ripple;

    public ErrorDialogContent(
        MagnifierFactory modifierReference,
        Function2 contentFn,
        boolean errorFlag,
        ErrorColors colorsHolder,
        String titleValue,
        Function1 shapeProvider,
        boolean enabledFlag,
        boolean readOnlyFlag,
        FieldDescriptor keyboardOptionsValue,
        VisualTransform transformValue,
        InputActions interactionSourceValue,
        boolean singleLineFlag,
        int maxLinesValue,
        int styleFlags,
        TextStyleHolder textStyleValue,
        ErrorHandler paddingHandler,
        ComposableBlock leadingIconFn,
        ComposableBlock trailingIconFn,
        RippleSpec rippleSpec
    ) {
        this.modifier = modifierReference;
        this.content = contentFn;
        this.isError = errorFlag;
        this.colors = colorsHolder;
        this.title = titleValue;
        this.shape = shapeProvider;
        this.enabled = enabledFlag;
        this.readOnly = readOnlyFlag;
        this.keyboardOptions = keyboardOptionsValue;
        this.visualTransformation = transformValue;
        this.interactionSource = interactionSourceValue;
        this.singleLine = singleLineFlag;
        this.maxLines = maxLinesValue;
        // Narrowed to a byte, so only the low 8 bits of styleFlags survive; for example, 300 is
        // stored as 44.
        this.textStyleFlags = (byte)styleFlags;
        this.textStyle = textStyleValue;
        this.contentPadding = paddingHandler;
        this.leadingIcon = leadingIconFn;
        this.trailingIcon = trailingIconFn;
        this.ripple = rippleSpec;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer)composerValue;
        int flags = ((Number)flagsValue).intValue();
        // Runs the body unless the low two bits of flags equal 2, with bit 0 passed along;
        // otherwise the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Function2 label = this.content;
            MagnifierFactory labelModifier = NoOpMagnifier.INSTANCE;
            if (label != null) {
                // Each branch opens its own replace group with a distinct key, so the composer
                // keeps the label and no-label layouts apart; the no-label branch opens an empty
                // group.
                composer.startReplaceGroup(-903490605);
                // The semantics function is created once when nothing is remembered yet, then
                // reused on later recompositions.
                Object semantics = composer.rememberedValue();
                if (semantics == ComposeStatics.Empty) {
                    semantics = new MlDsaPrivateKeyVisitor((byte)19);
                    composer.updateRememberedValue(semantics);
                }
                // Only the top padding is non-zero, taken from LabelOffsets.topPadding for this
                // composer.
                labelModifier = ModifierUtils.padding(ModifierWrapper.wrapWith(labelModifier, true, (Function1)semantics), 0.0f, LabelOffsets.topPadding(composer), 0.0f, 0.0f, 13);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-903106918);
                composer.endReplaceGroup(false);
            }
            // The label modifier is chained after the caller's modifier.
            MagnifierFactory combinedModifier = this.modifier.then(labelModifier);
            String errorMessage = UiComponents.getString(R.string.default_error_message, composer);
            boolean isError = this.isError;
            // The error-message transform is wrapped in only when isError, and the result is sized
            // to 280 by 56.
            MagnifierFactory finalModifier = ModifierDefaults.sized(isError ? ModifierWrapper.wrapWith(combinedModifier, false, new ErrorMessageTransform(errorMessage, (byte)16)) : combinedModifier, 280.0f, 56.0f);
            ErrorColors colors = this.colors;
            // The painter color follows isError: errorColor when set, containerColor otherwise.
            long cursorColor = isError ? colors.errorColor : colors.containerColor;
            SolidPainter painter = new SolidPainter(cursorColor);
            ComposableBlock errorLabel = CommonHelpers.composableLambda(-1189274459, new ErrorDialogBody(this.title, this.enabled, this.singleLine, this.textStyle, this.contentPadding, this.isError, this.content, this.leadingIcon, this.trailingIcon, colors, this.ripple), composer);
            CommonHelpers.textFieldRow(this.title, this.shape, finalModifier, this.enabled, this.readOnly, this.keyboardOptions, this.visualTransformation, this.interactionSource, this.singleLine, this.maxLines, this.textStyleFlags, this.textStyle, null, this.contentPadding, painter, errorLabel, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
