/*
 * Renders an exposed dropdown's content in Compose from an ExposedDropdownData. It builds a
 * pointer-aware box and passes the data's colors, insets, padding, alignment, footer and height on
 * to ProgressIndicator.layout. Values that must outlive one pass are each cached through the
 * composer: a lazily built color state, the placement and pointer lambdas, and the renderer. Each
 * is rebuilt only when the cached slot holds the sentinel ComposeStatics.Empty or the inputs it
 * depends on changed. The color from the lazy state is animated, and that animated state feeds the
 * placement callback. At the end, any ScopeUpdate returned gets an ExposedDropdownUpdate holding
 * the same arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ExposedDropdownComposable {
    public static final ExposedDropdownComposable INSTANCE = new ExposedDropdownComposable();

    public final void Content(ExposedDropdownData exposedDropdownData, r51 composer, int i) {
        float f = exposedDropdownData.expandedHeight;
        composer.d0(2137486921);
        // ORs in 4 when composer.f(data) is true and 2 otherwise; later tests on i2 & 3 and i2 &
        // 14 read these bits. Example: i = 0 and f true gives i2 = 4, so i2 & 3 is 0 and i2 & 14
        // is 4.
        int i2 = i | (composer.f(exposedDropdownData) ? 4 : 2);
        int i3 = 0;
        // When i2 & 3 equals 2, the second argument is false, and the else branch calls composer.W
        // instead of emitting content.
        if (composer.T(i2 & 1, (i2 & 3) != 2)) {
            ResolvedTextFieldColors resolvedTextFieldColors = exposedDropdownData.colors;
            // Rejects a NaN height, and one whose raw bits with the sign masked off reach the
            // tested bound, in line with the message that the height must be finite. The method
            // then returns without any further composer calls.
            if (Float.isNaN(f) || (Float.floatToRawIntBits(f) & Integer.MAX_VALUE) >= 2139095040) {
                Preconditions2.checkArgument("The expandedHeight is expected to be specified and finite");
                return;
            }
            boolean changed = composer.f(resolvedTextFieldColors) | composer.f(null);
            Object rememberedValue = composer.Q();
            ModeDispatcher modeDispatcher = ComposeStatics.Empty;
            // The lazy color state is rebuilt when either composer.f check returned true or the
            // slot still holds the sentinel.
            if (changed || rememberedValue == modeDispatcher) {
                rememberedValue = Lazies.lazy(new DropdownStateFactory(exposedDropdownData, (byte) 0));
                composer.l0(rememberedValue);
            }
            // The lazy state's color is the animation target, animated with the default effects
            // spec; the resulting state is what the placement lambda reads.
            State2 animatedState = ComposerState.animate(((ColorValue) ((State2) rememberedValue).getValue()).color, MathUtils.effectsSpec(TypographyDefaults.DefaultEffects, composer), composer);
            o60 wrappedContent = Objects2.composableLambda(-1658896622, new DropdownContentLambda(exposedDropdownData, (byte) 4), composer);
            composer.c0(690108113);
            composer.p(false);
            s62 modifier = exposedDropdownData.modifier.c(ProxyModifier.INSTANCE);
            // Rebuilt whenever the animated state object differs, so the onPlaced callback closes
            // over the current one.
            boolean changed2 = composer.f(animatedState);
            Object rememberedValue2 = composer.Q();
            if (changed2 || rememberedValue2 == modeDispatcher) {
                rememberedValue2 = new MenuOffsetLambda(animatedState, (byte) 1);
                composer.l0(rememberedValue2);
            }
            s62 onPlaced = CollectionUtils.onPlaced(modifier, (Function1) rememberedValue2);
            Object rememberedValue3 = composer.Q();
            // This lambda and the pointer handler below have no inputs, so each is cached once, on
            // the first pass that finds the sentinel.
            if (rememberedValue3 == modeDispatcher) {
                rememberedValue3 = new ActionDispatcher3((byte) 21);
                composer.l0(rememberedValue3);
            }
            s62 configured = PointerModifiers.configure(onPlaced, false, (Function1) rememberedValue3);
            Object rememberedValue4 = composer.Q();
            if (rememberedValue4 == modeDispatcher) {
                rememberedValue4 = PointerHandler.INSTANCE;
                composer.l0(rememberedValue4);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue4;
            s62 pointerModifier = PointerInputModifiers.withPointerInput(configured, Unit.INSTANCE, handler);
            o32 measurePolicy = tv.c(KeyType.TOP_LEFT, false);
            // The key hash is written on a pass where composer.S is true, or when the cached value
            // differs from this hash.
            int hashCode = Long.hashCode(composer.T);
            mk2 localMap = composer.l();
            s62 materialized = us4.J(composer, pointerModifier);
            composer.f0();
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            ComposerSetter.set(KeyType.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerSetter.set(KeyType.SET_LOCAL_MAP, composer, localMap);
            if (composer.S || !Objects2.areEqual(composer.Q(), hashCode)) {
                ComposeNodes.updateKeyHash(hashCode, composer, hashCode, KeyType.SET_KEY_HASH);
            }
            ComposerSetter.set(KeyType.SET_MODIFIER, composer, materialized);
            s62 paddedModifier = DefaultColors.applyDefaults(Objects2.insetsPadding(ProxyModifier.INSTANCE, exposedDropdownData.insets));
            HostDefaults defaults = ProgressIndicator.defaults;
            // i3 is 0, so i4 is 1 only when i2 & 14 is 4, that is, when the earlier
            // composer.f(data) check was true. BadgeLambda is then rebuilt even if one is cached.
            int i4 = (i2 & 14) == 4 ? 1 : i3;
            Object rememberedValue5 = composer.Q();
            if (i4 != 0 || rememberedValue5 == modeDispatcher) {
                rememberedValue5 = new BadgeLambda();
                composer.l0(rememberedValue5);
            }
            DropdownRenderer dropdownRenderer = (DropdownRenderer) rememberedValue5;
            long j = resolvedTextFieldColors.containerColor;
            long j2 = resolvedTextFieldColors.contentColor;
            long j3 = resolvedTextFieldColors.borderColor;
            long j4 = resolvedTextFieldColors.focusedColor;
            Object rememberedValue6 = composer.Q();
            if (rememberedValue6 == modeDispatcher) {
                rememberedValue6 = new ProgressLambda((byte) 3);
                composer.l0(rememberedValue6);
            }
            // Mind the argument order: focusedColor is passed before borderColor, unlike the order
            // the colors were read in.
            ProgressIndicator.layout(paddedModifier, dropdownRenderer, j, j2, j4, j3, exposedDropdownData.content, exposedDropdownData.startPadding, exposedDropdownData.endPadding, (Function0) rememberedValue6, exposedDropdownData.alignment, exposedDropdownData.footer, wrappedContent, exposedDropdownData.expandedHeight, composer, 0);
            composer.p(true);
        } else {
            composer.W();
        }
        // The restart block keeps the original i, not i2, so a rerun recomputes the flag bits.
        ScopeUpdate endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ExposedDropdownUpdate((byte) 15, i, this, exposedDropdownData);
        }
    }
}
