/*
 * Compose content lambda that lays out a text field's decoration row: an animated slot tagged
 * leadingIcon, a node tagged label that also renders the trailing content, and an animated slot
 * tagged trailingIcon. It reads four motion specs from the composer and builds a modifier padded
 * from fontSize and contentPadding. It then emits layout nodes through one repeated sequence:
 * start the node, create it when inserting or reuse it otherwise, and store its layout object,
 * saveable state, hash key and materialized modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final float fontSize;
    public final ci2 contentPadding;
    public final o60 leadingIcon;
    public final long leadingIconColor;
    public final o60 trailingContentState;
    public final long trailingIconColor;

    public TextFieldContentLambda(float f, ci2 paddingValues, o60 componentScope, long j, o60 componentScope2, long j2) {
        this.fontSize = f;
        this.contentPadding = paddingValues;
        this.leadingIcon = componentScope;
        this.leadingIconColor = j;
        this.trailingContentState = componentScope2;
        this.trailingIconColor = j2;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        r51 composer = (r51) obj;
        int intValue = ((Number) obj2).intValue();
        // The body runs depending on bit 0 of the flags and on whether bits 0-1 equal 2. For
        // example, flags 2 give T(0, false) and flags 3 give T(1, true). When the body does not
        // run, the else branch calls W() instead.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            TextStyleSpec motionSpec = MathUtils.motionSpec(l72.SlowEffects, composer);
            TextStyleSpec motionSpec2 = MathUtils.motionSpec(l72.FastEffects, composer);
            TextStyleSpec motionSpec3 = MathUtils.motionSpec(l72.FastSpatial, composer);
            TextStyleSpec motionSpec4 = MathUtils.motionSpec(l72.DefaultEffects, composer);
            float f = this.fontSize;
            ThemeTokens themeTokens = ThemeTokens.INSTANCE;
            s62 content = ButtonHelpers.padded(ModifierDefaults.paddingFor(themeTokens, 0.0f, f, 1), this.contentPadding);
            // A ValueHolder is created only when the slot holds the EMPTY sentinel and is stored
            // with l0, so later recompositions reuse the same instance.
            Object rememberedValue = composer.Q();
            if (rememberedValue == ComposeStatics.EMPTY) {
                rememberedValue = new ValueHolder();
                composer.l0(rememberedValue);
            }
            ValueHolder valueHolder = (ValueHolder) rememberedValue;
            // The composer's T long is hashed to an int that serves as this node's key.
            int hashCode = Long.hashCode(composer.T);
            SaveableState saveableState = composer.l();
            s62 materializedModifier = ColorConversions.composed(composer, content);
            AppDefaults.defaultSpec.getClass();
            composer.f0();
            boolean inserting = composer.S;
            Functions nodeConstructor = IconSet.CONSTRUCTOR;
            // While inserting, the node is built with IconSet.CONSTRUCTOR; otherwise o0() is
            // called on the existing node.
            if (inserting) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            ThemeKey key = KeyType.PRIVATE_KEY;
            rh4.i(key, composer, valueHolder);
            ThemeKey key2 = KeyType.PRIVATE_CERT;
            rh4.i(key2, composer, saveableState);
            ThemeKey key3 = KeyType.PRIVATE_PUBLIC;
            // The key is written only when inserting or when the remembered value differs from the
            // current hash, which skips redundant updates on recomposition.
            if (composer.S || !Objects2.areEqual(composer.Q(), Integer.valueOf(hashCode))) {
                Strings.updateKey(hashCode, composer, hashCode, key3);
            }
            ThemeKey key4 = KeyType.PRIVATE_SIGNATURE;
            rh4.i(key4, composer, materializedModifier);
            s62 constrainAs = ColorConversions.withTag(themeTokens, "leadingIcon");
            o60 leadingIcon = this.leadingIcon;
            // The leading slot is shown only when a leadingIcon was supplied.
            boolean z = leadingIcon != null;
            HorizontalAlignment alignment = KeyType.TOP;
            // Both icon slots build their specs the same way: FastSpatial and DefaultEffects
            // aligned to the slot's edge (TOP here, BOTTOM below), each delayed by SlowEffects and
            // FastEffects.
            ColorConversions.decoratedBox(z, constrainAs,
                    Animations.buildSpec(motionSpec3, alignment, 12).withDelay(Animations.delayOf(motionSpec, 2)),
                    Animations.buildColorSpec(motionSpec4, alignment, 12).withDelay(Animations.delayOfColor(motionSpec2, 2)),
                    null, Objects2.rememberComposable(687705959, new ComposeLambda(leadingIcon, this.leadingIconColor), composer),
                    composer, 196656, 16);
            s62 constrainAs2 = ColorConversions.withTag(themeTokens, "label");
            ci2 defaultPadding = u20.a;
            // The label node gets a modifier offset by 8.0f before its row layout is created.
            s62 offsetModifier = ButtonHelpers.offset(constrainAs2, 8.0f, 0.0f, 2);
            ButtonState layoutScope = ButtonFactory.create(DefaultColors.colorScheme, KeyType.CENTER_HORIZONTAL, composer, 54);
            // Repeats the node emit sequence from above, with this node's own hash, saveable state
            // and modifier.
            int hashCode2 = Long.hashCode(composer.T);
            SaveableState saveableState2 = composer.l();
            s62 materializedModifier2 = ColorConversions.composed(composer, offsetModifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.o0();
            }
            rh4.i(key, composer, layoutScope);
            rh4.i(key2, composer, saveableState2);
            if (composer.S || !Objects2.areEqual(composer.Q(), Integer.valueOf(hashCode2))) {
                Strings.updateKey(hashCode2, composer, hashCode2, key3);
            }
            rh4.i(key4, composer, materializedModifier2);
            // Renders trailingContentState, passing true, right after the label node is set up.
            Strings.renderTrailing(0, this.trailingContentState, composer, true);
            s62 constrainAs3 = ColorConversions.withTag(themeTokens, "trailingIcon");
            HorizontalAlignment alignment2 = KeyType.BOTTOM;
            // Visibility is passed as the constant false, whatever trailingIconColor or the other
            // inputs are.
            ColorConversions.decoratedBox(false, constrainAs3,
                    Animations.buildSpec(motionSpec3, alignment2, 12).withDelay(Animations.delayOf(motionSpec, 2)),
                    Animations.buildColorSpec(motionSpec4, alignment2, 12).withDelay(Animations.delayOfColor(motionSpec2, 2)),
                    null, Objects2.rememberComposable(1905252304, new TrailingIconLambda(this.trailingIconColor), composer),
                    composer, 196656, 16);
            composer.p(true);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
