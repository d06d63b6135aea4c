/*
 * Collects static helpers for a Compose-based UI. It converts between CIE lightness, XYZ and
 * packed ARGB colors, reads peer output streams within byte and line limits, maps JVM class names
 * to Kotlin names, and provides several composable functions that keep state across
 * recompositions. The four methods that open a restart group share one shape: open a group with a
 * fixed int key, fold the caller's change bits into a dirty mask, then either run the body or skip
 * to the group end, and finally register a restart block that replays the call with the same
 * arguments. Remembered values are matched to calls by position inside each group, so the order of
 * rememberedValue calls must stay the same between passes. The color helpers share the static D65
 * white point and the double-precision sRGB matrices declared here.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import website.sung.mangossh.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The class is abstract and has only static members, so it is used through those members and is
 * not instantiated directly.
 */
public abstract class UiUtils {
    public static LazyHolder lazyHolder;
    public static final NodeKind nodeKind = new NodeKind((byte) 0);
    public static final ElementKind firstElementKind = new ElementKind((byte) 0);
    public static final ElementKind secondElementKind = new ElementKind((byte) 1);

    public static final float[][] rgbToXyzMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    public static final float[][] xyzToRgbMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    /**
     * These are the white point's X, Y and Z on a 0–100 scale; lstarToArgb and labToArgb multiply
     * their relative factors by these entries, so a relative luminance of 1.0 becomes Y = 100.
     */
    public static final float[] d65WhitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * Each row gives X, Y or Z from linear channels on a 0–100 scale; the middle row sums to 1.0,
     * so linear white (100, 100, 100) gives Y = 100.
     */
    public static final double[][] srgbToXyzMatrixD = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478}
    };

    /**
     * labToArgb multiplies (X, Y, Z) by these rows to get linear R, G and B on a 0–100 scale.
     * Applied to the white point, the first row gives 95.047 × 3.2414 − 100 × 1.5377 − 108.883 ×
     * 0.4989 ≈ 100, so D65 white maps to full linear red, and the other rows give the same for
     * green and blue.
     */
    public static final double[][] xyzToSrgbMatrixD = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
    };

    public static final ComposableBlock lambda1;
    public static final ComposableBlock lambda2;
    public static final ComposableBlock lambda3;
    public static final ComposableBlock lambda4;
    public static final ComposableBlock lambda5;
    public static final ComposableBlock lambda6;
    public static final ComposableBlock lambda7;
    public static final ComposableBlock lambda8;
    public static final ComposableBlock lambda9;
    public static final ComposableBlock lambda10;
    public static final ComposableBlock lambda11;
    public static final ComposableBlock lambda12;
    public static final ComposableBlock lambda13;
    public static final ComposableBlock lambda14;
    public static final ComposableBlock lambda15;
    public static final ComposableBlock lambda16;
    public static final ComposableBlock lambda17;
    public static final ComposableBlock lambda18;
    public static final ComposableBlock lambda19;
    public static final ComposableBlock lambda20;
    public static final ComposableBlock lambda21;
    public static final SpacingSpec spacingSpec;
    public static final ShapeToken largeCornerShape;
    public static final float containerHeight;
    public static final TokenSpec tokenSpec;
    public static final ColorToken surfaceContainerColor;
    public static final ColorToken onSecondaryContainerColor;
    public static final ColorToken secondaryContainerColor;
    public static final ShapeToken fullCornerShape;
    public static final ColorToken secondaryColor;
    public static final ColorToken onSurfaceVariantColor;
    public static final ColorToken iconColor;
    public static final float barHeight;
    public static final TypeScaleToken labelMediumStyle;
    public static final ColorToken inverseSurfaceColor;
    public static final ShapeToken extraSmallCornerShape;
    public static final ColorToken inverseOnSurfaceColor;
    public static final TypeScaleToken bodySmallStyle;
    public static final ColorToken onSurfaceColor;
    public static final ColorToken textColor;
    public static final float iconSize;
    public static final ColorToken primaryColor;
    public static final ColorToken trailingIconColor;
    public static final ShapeToken indicatorShape;
    public static final float smallSpacing;
    public static final float largeIconSize;
    public static final ColorToken contentColor;
    public static final float disabledAlpha;
    /**
     * Monitor for viewModelScope's lookup-then-create sequence, so two threads cannot each create
     * and tag a separate scope on the same host.
     */
    public static final ScopeLock scopeLock;

    static {
        // Each ComposableBlock is built once during class initialisation and is shared by every
        // caller; the second constructor argument is false for all twenty-one blocks.
        lambda1 = new ComposableBlock(636288403, false, new SharedContent((byte) 0));
        lambda2 = new ComposableBlock(-1357803046, false, new SharedContent((byte) 1));
        lambda3 = new ComposableBlock(2095132341, false, new ScreenSlotContent((byte) 11));
        lambda4 = new ComposableBlock(-374026022, false, new ScreenSlotContent((byte) 17));
        lambda5 = new ComposableBlock(1403559000, false, new ActionContent((byte) 11));
        lambda6 = new ComposableBlock(-28768617, false, new ScreenSlotContent((byte) 12));
        lambda7 = new ComposableBlock(-1762969693, false, new ActionContent((byte) 2));
        lambda8 = new ComposableBlock(1754421348, false, new ActionContent((byte) 3));
        lambda9 = new ComposableBlock(1920728545, false, new ActionContent((byte) 4));
        lambda10 = new ComposableBlock(1703971853, false, new ActionContent((byte) 5));
        lambda11 = new ComposableBlock(1406025785, false, new ActionContent((byte) 6));
        lambda12 = new ComposableBlock(-934389975, false, new ActionContent((byte) 7));
        lambda13 = new ComposableBlock(-486821496, false, new ScreenSlotContent((byte) 13));
        lambda14 = new ComposableBlock(-1812961733, false, new ScreenSlotContent((byte) 14));
        lambda15 = new ComposableBlock(-371263121, false, new ActionContent((byte) 8));
        lambda16 = new ComposableBlock(-1808797003, false, new ActionContent((byte) 9));
        lambda17 = new ComposableBlock(-688311650, false, new ActionContent((byte) 10));
        lambda18 = new ComposableBlock(-2094041472, false, new ScreenSlotContent((byte) 15));
        lambda19 = new ComposableBlock(475876329, false, new ScreenSlotContent((byte) 16));
        lambda20 = new ComposableBlock(1938065642, false, new DialogContent((byte) 27));
        lambda21 = new ComposableBlock(43938338, false, new DialogContent((byte) 28));
        spacingSpec = new SpacingSpec((byte) 13);
        largeCornerShape = ShapeToken.CornerLarge;
        containerHeight = 56.0F;
        tokenSpec = new TokenSpec((byte) 5);
        surfaceContainerColor = ColorToken.SurfaceContainer;
        onSecondaryContainerColor = ColorToken.OnSecondaryContainer;
        secondaryContainerColor = ColorToken.SecondaryContainer;
        fullCornerShape = ShapeToken.CornerFull;
        secondaryColor = ColorToken.Secondary;
        onSurfaceVariantColor = ColorToken.OnSurfaceVariant;
        // Each alias copies a value that was assigned earlier in this block, so it must stay below
        // its source. iconColor, trailingIconColor and contentColor all end up as
        // ColorToken.OnSurfaceVariant, textColor as ColorToken.OnSurface, and indicatorShape as
        // ShapeToken.CornerFull.
        iconColor = onSurfaceVariantColor;
        barHeight = 80.0F;
        labelMediumStyle = TypeScaleToken.LabelMedium;
        inverseSurfaceColor = ColorToken.InverseSurface;
        extraSmallCornerShape = ShapeToken.CornerExtraSmall;
        inverseOnSurfaceColor = ColorToken.InverseOnSurface;
        bodySmallStyle = TypeScaleToken.BodySmall;
        onSurfaceColor = ColorToken.OnSurface;
        textColor = onSurfaceColor;
        iconSize = 20.0F;
        primaryColor = ColorToken.Primary;
        trailingIconColor = iconColor;
        indicatorShape = fullCornerShape;
        smallSpacing = 8.0F;
        largeIconSize = 24.0F;
        contentColor = trailingIconColor;
        // Same value as the 0.38 alpha that resolveColor and getCloseIcon apply inline to disabled
        // content colors.
        disabledAlpha = 0.38F;
        scopeLock = new ScopeLock((byte) 28);
    }

    /**
     * Builds a label for a continuation. DispatchingContinuation instances supply their own text;
     * any other continuation gets its toString plus '@' and its hex identity hash. If building
     * that text throws, for example from an overriding toString, the failure is caught into a
     * Result and the label falls back to the class name with the same hex suffix, so the method
     * returns a string instead of propagating the error.
     */
    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof DispatchingContinuation) {
            return ((DispatchingContinuation) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable error) {
            // Boxing the throwable as a failure value lets the single return below choose between
            // the built text and the fallback.
            result = kotlin.ResultKt.createFailure(error);
        }
        return (String) (ResultBox.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(identityHex(continuation)).toString()
                : result);
    }

    /**
     * Renders content against a state produced from animatedIconState, with animatedIconState.key
     * passed as the key to produceState. The first parameter's slot in dirty gets 4 when a
     * different instance arrives and 2 for the same one. The second shouldExecute argument is
     * false only when that slot and content's slot both carry their 'same' bit (2 and 16) and bit
     * 0 is clear.
     */
    public static final void AnimatedIcon(AnimatedIconState animatedIconState, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(-614342087);
        int dirty = (composer.changedInstance(animatedIconState) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-1009319487);
            StateRenderer.render(Closer.produceState(CoreExtensions.flowFrom(new StateFlowLambda(animatedIconState, null, (byte) 12)),
                    animatedIconState.key, new SuspendStateLambda(animatedIconState, null, (byte) 2), null,
                    new StateLambda(animatedIconState, (byte) 4)), content, composer, 48);
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its block stores the original arguments and the caller's
        // changed mask, so this call can be replayed by itself.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new AnimatedIconRestart(animatedIconState, content, changed, (byte) 0);
        }
    }

    /**
     * Works like AnimatedIcon, but the produced state is built from a flow plus collect, update
     * and value lambdas, and only while progressState.isVisible() is true.
     */
    public static final void ProgressIndicator(ProgressState progressState, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(1533506138);
        int dirty = (composer.changedInstance(progressState) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-885604480);
            // When the indicator is hidden, the renderer receives ThemeTokens.EMPTY and no
            // produceState call is made on that pass.
            StateRenderer.render(!progressState.isVisible() ? ThemeTokens.EMPTY
                    : Closer.produceState(CoreExtensions.flowFrom(new ProgressFlowLambda(progressState, null, (byte) 0)),
                    progressState.key, new ProgressCollectLambda(progressState, null),
                    new ProgressUpdateLambda(progressState, null, (byte) 0),
                    new ProgressValueLambda(progressState, (byte) 2)), content, composer, 48);
            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ProgressIndicatorRestart(progressState, content, changed, (byte) 0);
        }
    }

    /**
     * Edits the list of jump-host ids for one profile. value holds the chosen ids, profiles holds
     * all sessions, label is the id excluded as this host, and kind is the protocol.
     * onActionChange is handed to both the list content and the picker content. The card listing
     * current hosts is shown for every protocol; the add button appears only for SSH, and a note
     * string appears otherwise.
     */
    public static final void JumpHostsSection(List value, Function1 onActionChange, List profiles, String label,
                                              ConnectionProtocol kind, Composer composer, int changed) {
        composer.startRestartGroup(-1508693396);
        int dirty;
        // Each parameter owns a three-bit slot in changed, and a zero slot means the caller gave
        // no answer, so the method compares the value itself. For value and profiles, bit 3 of the
        // slot (8 and 0x200) selects changedInstance instead of changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onActionChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(profiles) : composer.changedInstance(profiles)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // kind is compared by its ordinal, so the check is on which constant was passed.
            dirty |= composer.changedInt(kind.ordinal()) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the low bit of each of the five slots (2, 16, 128, 1024, 8192).
        // 9362 is those five low bits with bit 0 clear, that is, every parameter marked 'same'.
        // This is the only case in which the second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The first remembered slot holds the picker's open flag, which starts as false. Later
            // rememberedValue calls in this group read the slots that follow, in order.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposeStatics.EMPTY;
            if (remembered == empty) {
                remembered = MathUtils.createState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showPicker = (MutableState) remembered;

            // SSH profiles without jump hosts of their own that are not this host and not already chosen
            ArrayList alternativeServers = new ArrayList<>();
            ConnectionProtocol ssh = ConnectionProtocol.SSH;
            for (Object item : profiles) {
                SessionRecord candidate = (SessionRecord) item;
                if (!CommonHelpers.safeEquals(candidate.id, label) && !value.contains(candidate.id)
                        && candidate.protocol == ssh && candidate.jumpHosts.isEmpty()) {
                    alternativeServers.add(item);
                }
            }
            // Adding is allowed only for SSH, only while fewer than four ids are chosen, and only
            // while at least one candidate remains. With three ids in value and one eligible
            // profile the button is enabled; with four it is not. The same flag gates the picker
            // below, so the picker stops rendering when the list fills up even if showPicker is
            // still true.
            boolean isEnabled = kind == ssh && value.size() < 4 && !alternativeServers.isEmpty();

            // The card is rendered for every protocol; its content lambda has a fixed key and
            // captures value, profiles and onActionChange.
            HostEditorKt.renderCard(null, 0.0F,
                    CommonHelpers.composableLambda(-1645175155, new JumpHostListContent(value, profiles, onActionChange, (byte) 1), composer),
                    composer, 384, 3);
            // The two branches use different replace-group keys, so changing protocol swaps the
            // group contents instead of reusing the other branch's remembered slots.
            if (kind == ssh) {
                composer.startReplaceGroup(1349273152);
                Modifier modifierWithMinSize = ModifierDefaults.withMinSize(ModifierDefaults.Base, 48.0F, 0.0F, 2);
                // onAdd captures only the remembered showPicker state, so it is created on the
                // first pass and reused afterwards.
                Object onAdd = composer.rememberedValue();
                if (onAdd == empty) {
                    onAdd = new ValueProvider(showPicker, (byte) 15);
                    composer.updateRememberedValue(onAdd);
                }
                ButtonHelpers.ActionButton((Function0) onAdd, modifierWithMinSize, isEnabled, null, null, null, null,
                        SharedSingletons.addButtonContent, composer, 805306422, 504);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1349616291);
                HostEditorKt.renderNoteText(StringResources.getString(R.string.host_policy_mosh_jumps, composer), composer, 0);
                composer.endReplaceGroup(false);
            }
            if ((Boolean) showPicker.getValue() && isEnabled) {
                composer.startReplaceGroup(1349772314);
                Object rememberedQuery = composer.rememberedValue();
                if (rememberedQuery == empty) {
                    // The search query starts as an empty string and is remembered inside this
                    // branch's replace group.
                    rememberedQuery = MathUtils.createState("");
                    composer.updateRememberedValue(rememberedQuery);
                }
                StateValue text = (MutableState) rememberedQuery;
                // matches is rebuilt on every pass from alternativeServers and keeps their order.
                // It holds each candidate whose name or host contains the current query, with
                // StringHelpers.contains called with true as its third argument.
                ArrayList matches = new ArrayList<>();
                for (Object item : alternativeServers) {
                    SessionRecord candidate = (SessionRecord) item;
                    if (StringHelpers.contains(candidate.name, (String) text.getValue(), true)
                            || StringHelpers.contains(candidate.host, (String) text.getValue(), true)) {
                        matches.add(item);
                    }
                }
                // onDismiss, like onAdd, captures only showPicker and is remembered after the
                // query slot.
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ValueProvider(showPicker, (byte) 16);
                    composer.updateRememberedValue(onDismiss);
                }
                // The details content captures showPicker. The picker content receives the
                // filtered matches, onActionChange, value, the query state and showPicker, so a
                // selection can update both the list and the dialog's visibility.
                ButtonHelpers.ConfirmDialog((Function0) onDismiss, SharedSingletons.confirmButtonContent, null,
                        CommonHelpers.composableLambda(2105352628, new ReconnectDetails(showPicker, (byte) 10), composer),
                        SharedSingletons.dialogIconContent,
                        CommonHelpers.composableLambda(-481559855,
                                new JumpHostPickerContent(matches, onActionChange, value, text, showPicker, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup(false);
            } else {
                // An empty group with its own key stands in when the picker is hidden, so the
                // branch taken is still recorded in the group structure.
                composer.startReplaceGroup(1351275318);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new JumpHostsRestart(value, onActionChange, profiles, label, kind, changed);
        }
    }

    /**
     * Binds a remembered action to session2 through ObserverBinder.bind. Unlike JumpHostsSection,
     * it calls changedInstance for all three parameters whatever the caller's bits are, and ORs
     * the results into changed. The action is rebuilt when onActionChange's slot in dirty equals
     * exactly 32, when session2 is a different instance, or when task's slot equals exactly 256;
     * otherwise the previous action is reused.
     */
    public static final void ListBinding(LifecycleOwner session2, Function1 onActionChange, Function0 task, Composer composer, int changed) {
        composer.startRestartGroup(-1868327245);
        int dirty = (composer.changedInstance(session2) ? 4 : 2) | changed
                | (composer.changedInstance(onActionChange) ? 32 : 16)
                | (composer.changedInstance(task) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The non-short-circuit | runs changedInstance(session2) on every pass, so the
            // composer sees the same call sequence whether or not an earlier term is already true.
            boolean invalid = (dirty & 0x70) == 32 | composer.changedInstance(session2) | (dirty & 0x380) == 256;
            Object action = composer.rememberedValue();
            if (invalid || action == ComposeStatics.EMPTY) {
                action = new ListBindingAction(session2, onActionChange, task, (byte) 0);
                composer.updateRememberedValue(action);
            }
            ObserverBinder.bind(session2, (Function1) action, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ListBindingBlock(session2, onActionChange, task, changed, (byte) 5);
        }
    }

    /**
     * Turns a CIE lightness value into an opaque neutral gray: one relative factor scales both X
     * and Z, so the result is the white point dimmed to that lightness. Y switches at L > 8, while
     * X and Z switch when the cube exceeds 0.008856…; the two tests agree because (24 / 116)³ ≈
     * 0.008856. Example: L = 50 gives fy ≈ 0.5690 and a factor of ≈ 0.1842, so XYZ ≈ (17.51,
     * 18.42, 20.06). Each linear channel then comes out near 18.42, and linearToSrgbChannel maps
     * that to 119, giving 0xFF777777.
     */
    public static int labToArgb(double lab) {
        double fy = (lab + 16.0) / 116.0;
        double yr = lab > 8.0 ? fy * fy * fy : lab / 903.2962962962963;
        double xzr = fy * fy * fy;
        if (!(xzr > 0.008856451679035631)) {
            xzr = lab / 903.2962962962963;
        }

        double x = xzr * d65WhitePoint[0];
        double y = yr * d65WhitePoint[1];
        double z = xzr * d65WhitePoint[2];

        double r = x * xyzToSrgbMatrixD[0][0] + y * xyzToSrgbMatrixD[0][1] + z * xyzToSrgbMatrixD[0][2];
        double g = x * xyzToSrgbMatrixD[1][0] + y * xyzToSrgbMatrixD[1][1] + z * xyzToSrgbMatrixD[1][2];
        double b = x * xyzToSrgbMatrixD[2][0] + y * xyzToSrgbMatrixD[2][1] + z * xyzToSrgbMatrixD[2][2];

        // linearToSrgbChannel already clamps to 0..255, so the & 0xFF only keeps the shifts within
        // their bytes; alpha is forced to 0xFF.
        return 0xFF000000 |
                ((linearToSrgbChannel(r) & 0xFF) << 16) |
                ((linearToSrgbChannel(g) & 0xFF) << 8) |
                (linearToSrgbChannel(b) & 0xFF);
    }

    /**
     * Reads the whole stream into memory and returns its bytes, or returns null once more than
     * limit bytes arrive. With a limit of 10, each read asks for up to 11 bytes: an 11th byte
     * makes size + read exceed 10, so the method warns and returns null, while exactly 10 bytes
     * followed by end of stream returns all 10. A limit of zero or less goes to
     * Preconditions2.fail, and if that returns, the result is null. Stream exceptions, checked
     * ones included, are rethrown unchanged through sneakyThrow.
     */
    public static byte[] readBounded(InputStream stream, int limit) {
        try {
            if (limit > 0) {
                // The initial buffer capacity and the chunk are both capped at 4096 bytes, so a
                // large limit does not cause a large allocation up front.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(limit, 4096));
                int chunkSize = Math.min(limit + 1, 4096);
                byte[] chunk = new byte[chunkSize];
                while (true) {
                    // Reads at most one byte past the limit so an overflow is detected
                    int read = stream.read(chunk, 0, Math.min(chunkSize, limit - buffer.size() + 1));
                    if (read < 0) {
                        return buffer.toByteArray();
                    }
                    // A zero-length read adds nothing and loops back to read again.
                    if (read != 0) {
                        if (buffer.size() + read <= limit) {
                            buffer.write(chunk, 0, read);
                            continue;
                        }
                        Preconditions2.warn("Peer output limit exceeded");
                        return null;
                    }
                }
            }
            Preconditions2.fail("Failed requirement.");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds four control colors from one requested color. Slot one is the request, slot two is
     * the base content color that resolveBase derives from it, slot three is
     * ColorValue.unspecified, and slot four is slot two at 38% alpha. Each slot falls back
     * separately to the matching slot of getCloseIcon's cached defaults for the scheme in
     * LocalColorScheme.
     */
    public static ControlColors resolveColor(long defaultColor, Composer composer) {
        long contentColor = ColorSchemeHelper.resolveBase(defaultColor, composer);
        long disabledContainerColor = ColorValue.unspecified;
        long disabledContentColor = ColorValue.withAlpha(0.38F, contentColor);
        ControlColors defaults = getCloseIcon((ColorScheme2) composer.consume(ColorSchemeHelper.LocalColorScheme));
        // 16 marks an unspecified color, which falls back to the scheme default
        long first = defaultColor != 16L ? defaultColor : defaults.first;
        long second = contentColor == 16L ? defaults.second : contentColor;
        long third = disabledContainerColor == 16L ? defaults.third : disabledContainerColor;
        long fourth = disabledContentColor == 16L ? defaults.fourth : disabledContentColor;
        return new ControlColors(first, second, third, fourth);
    }

    /**
     * Pairs two ComposeUtilsKt constants into a SizeValue, with fullAlpha as the width and
     * thumbSize as the height.
     */
    public static SizeValue defaultSize() {
        float width = ComposeUtilsKt.fullAlpha;
        float height = ComposeUtilsKt.thumbSize;
        return new SizeValue(width, height);
    }

    /**
     * Maps a JVM class name to the name Kotlin uses for it. A primitive and its box share one
     * result, so "int" and "java.lang.Integer" both give "kotlin.Int". Collection interfaces move
     * to kotlin.collections, the internal companion-object classes become Type.Companion, and
     * Function0 through Function22 drop the jvm.functions package. Any unlisted name, such as
     * "java.lang.Void", returns null, so callers must handle a missing entry.
     */
    public static String kotlinQualifiedName(String name) {
        switch (name) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "kotlin.Double.Companion";
            case "java.lang.Integer":
                return "kotlin.Int";
            case "java.lang.Cloneable":
                return "kotlin.Cloneable";
            case "java.lang.annotation.Annotation":
                return "kotlin.Annotation";
            case "java.lang.Comparable":
                return "kotlin.Comparable";
            case "java.util.Map":
                return "kotlin.collections.Map";
            case "java.util.Set":
                return "kotlin.collections.Set";
            case "double":
                return "kotlin.Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "kotlin.Byte.Companion";
            case "java.lang.CharSequence":
                return "kotlin.CharSequence";
            case "java.util.Collection":
                return "kotlin.collections.Collection";
            case "java.lang.Float":
                return "kotlin.Float";
            case "java.lang.Short":
                return "kotlin.Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "kotlin.Char.Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "kotlin.Long.Companion";
            // The JVM binary name separates the nested class with $, while the Kotlin name uses a
            // dot.
            case "java.util.Map$Entry":
                return "kotlin.collections.Map.Entry";
            case "int":
                return "kotlin.Int";
            case "byte":
                return "kotlin.Byte";
            case "char":
                return "kotlin.Char";
            case "long":
                return "kotlin.Long";
            case "boolean":
                return "kotlin.Boolean";
            case "java.util.List":
                return "kotlin.collections.List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "kotlin.Short.Companion";
            case "float":
                return "kotlin.Float";
            case "short":
                return "kotlin.Short";
            case "java.lang.Character":
                return "kotlin.Char";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "kotlin.Enum.Companion";
            case "java.lang.Boolean":
                return "kotlin.Boolean";
            case "java.lang.Byte":
                return "kotlin.Byte";
            case "java.lang.Enum":
                return "kotlin.Enum";
            case "java.lang.Long":
                return "kotlin.Long";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "kotlin.Float.Companion";
            case "java.util.Iterator":
                return "kotlin.collections.Iterator";
            case "java.util.ListIterator":
                return "kotlin.collections.ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "kotlin.String.Companion";
            case "java.lang.Double":
                return "kotlin.Double";
            case "java.lang.Number":
                return "kotlin.Number";
            case "java.lang.Object":
                return "kotlin.Any";
            case "java.lang.String":
                return "kotlin.String";
            case "java.lang.Iterable":
                return "kotlin.collections.Iterable";
            case "kotlin.jvm.internal.BooleanCompanionObject":
                return "kotlin.Boolean.Companion";
            case "java.lang.Throwable":
                return "kotlin.Throwable";
            case "kotlin.jvm.internal.IntCompanionObject":
                return "kotlin.Int.Companion";
            case "kotlin.jvm.functions.Function0":
                return "kotlin.Function0";
            case "kotlin.jvm.functions.Function1":
                return "kotlin.Function1";
            case "kotlin.jvm.functions.Function2":
                return "kotlin.Function2";
            case "kotlin.jvm.functions.Function3":
                return "kotlin.Function3";
            case "kotlin.jvm.functions.Function4":
                return "kotlin.Function4";
            case "kotlin.jvm.functions.Function5":
                return "kotlin.Function5";
            case "kotlin.jvm.functions.Function6":
                return "kotlin.Function6";
            case "kotlin.jvm.functions.Function7":
                return "kotlin.Function7";
            case "kotlin.jvm.functions.Function8":
                return "kotlin.Function8";
            case "kotlin.jvm.functions.Function9":
                return "kotlin.Function9";
            case "kotlin.jvm.functions.Function10":
                return "kotlin.Function10";
            case "kotlin.jvm.functions.Function11":
                return "kotlin.Function11";
            case "kotlin.jvm.functions.Function12":
                return "kotlin.Function12";
            case "kotlin.jvm.functions.Function13":
                return "kotlin.Function13";
            case "kotlin.jvm.functions.Function14":
                return "kotlin.Function14";
            case "kotlin.jvm.functions.Function15":
                return "kotlin.Function15";
            case "kotlin.jvm.functions.Function16":
                return "kotlin.Function16";
            case "kotlin.jvm.functions.Function17":
                return "kotlin.Function17";
            case "kotlin.jvm.functions.Function18":
                return "kotlin.Function18";
            case "kotlin.jvm.functions.Function19":
                return "kotlin.Function19";
            case "kotlin.jvm.functions.Function20":
                return "kotlin.Function20";
            case "kotlin.jvm.functions.Function21":
                return "kotlin.Function21";
            case "kotlin.jvm.functions.Function22":
                return "kotlin.Function22";
            default:
                return null;
        }
    }

    /**
     * Copies input to output through one buffer of size bytes until read reports end of stream,
     * and returns the number of bytes copied; neither stream is flushed or closed here. Example:
     * 10,000 bytes with size 4096 take reads of up to 4096, 4096 and 1808 bytes and return 10000.
     * I/O errors propagate unchanged through sneakyThrow.
     */
    public static final long copyStream(InputStream input, OutputStream output, int size) {
        try {
            byte[] buf = new byte[size];
            int read = input.read(buf);
            long total = 0L;
            for (; read >= 0; read = input.read(buf)) {
                output.write(buf, 0, read);
                total += (long) read;
            }
            return total;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies the sRGB transfer curve to a linear channel on a 0–100 scale and returns an 8-bit
     * value, using the linear segment up to 0.0031308 and the 1/2.4 power curve above it.
     * Examples: 100 becomes 1.0 and then 255; 0.2 becomes 0.002, then 0.02584, then 6.59, rounded
     * to 7. Negative input clamps to 0, and input above 100 clamps to 255.
     */
    public static int linearToSrgbChannel(double value) {
        double cLinear = value / 100.0;
        double cSrgb;

        if (cLinear <= 0.0031308) {
            cSrgb = 12.92 * cLinear;
        } else {
            cSrgb = 1.055 * java.lang.Math.pow(cLinear, 1.0 / 2.4) - 0.055;
        }

        int color = (int) java.lang.Math.round(cSrgb * 255.0);
        if (color < 0) return 0;
        if (color > 255) return 255;
        return color;
    }

    /**
     * Appends a NodeWrapper built from args when z is true and ThemeTokens.EMPTY otherwise; both
     * cases go through modifier.then, so the existing chain stays in front.
     */
    public static final Modifier withOptionalFeature(Modifier modifier, boolean z, ErrorHandler args) {
        return modifier.then(z ? new NodeWrapper(args) : ThemeTokens.EMPTY);
    }

    /**
     * Always appends the NodeWrapper, passing null as its args.
     */
    public static Modifier withDefault(Modifier modifier) {
        return withOptionalFeature(modifier, true, null);
    }

    /**
     * Computes the scheme's default control colors on first use and stores them in
     * scheme._closeIcon; later calls with the same scheme object return that instance, and nothing
     * here clears it. The four colors are the container color, the content color on the container,
     * surfaceVariant at disabledAlpha blended with the container, and the content color at 38%
     * alpha.
     */
    public static ControlColors getCloseIcon(ColorScheme2 scheme) {
        ControlColors cached = scheme._closeIcon;
        if (cached == null) {
            ColorRole containerToken = ComposeUtilsKt.containerColor;
            long containerColor = ColorSchemeHelper.schemeColor(scheme, containerToken);
            long onContainerColor = ColorSchemeHelper.contentOn(scheme, ColorSchemeHelper.schemeColor(scheme, containerToken));
            long surfaceVariant = ColorSchemeHelper.schemeColor(scheme, ComposeUtilsKt.surfaceVariantColor);
            long disabledSurface = ColorSpaceHelper.blendColors(ColorValue.withAlpha(ComposeUtilsKt.disabledAlpha, surfaceVariant),
                    ColorSchemeHelper.schemeColor(scheme, containerToken));
            long disabledOnSurface = ColorValue.withAlpha(0.38F,
                    ColorSchemeHelper.contentOn(scheme, ColorSchemeHelper.schemeColor(scheme, containerToken)));
            return scheme._closeIcon = new ControlColors(containerColor, onContainerColor, disabledSurface, disabledOnSurface);
        }
        return cached;
    }

    /**
     * Uses System.identityHashCode, so the hex value ignores any overridden hashCode and stays the
     * same for one object throughout its lifetime.
     */
    public static final String identityHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Returns the coroutine scope stored as a tag on host. On the first call it creates the scope
     * and stores it, so later calls on the same host get the same scope. The scope's context is
     * the main dispatcher's immediate variant when it can be loaded, combined with
     * MiscUtilKt.createDefault(). The lookup and creation both run under scopeLock.
     */
    public static final CoroutineScope viewModelScope(androidx.lifecycle.ViewModel host) {
        CoroutineScope scope;
        synchronized (scopeLock) {
            scope = (CoroutineScope) androidx.lifecycle.ViewModelTags.getTag(host, "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                // Falls back to the default context when no main dispatcher is available
                CoroutineContext defaultContext = DispatcherDefault.DEFAULT;
                try {
                    DispatcherInstance instance = MainDispatcherHolder.INSTANCE;
                    // If this line or the one above throws InitializationException or
                    // IllegalStateException, the assignment is skipped and
                    // DispatcherDefault.DEFAULT stays in effect.
                    defaultContext = MainDispatcherLoader.dispatcher.immediate;
                } catch (InitializationException | IllegalStateException e) {
                }
                scope = new CloseableScope(defaultContext.plus(MiscUtilKt.createDefault()));
                // The scope is stored under the same key string used for the lookup above, which
                // is how later calls find it.
                androidx.lifecycle.ViewModelTags.setTag(host, "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }

    /**
     * Float variant of the lightness-to-gray conversion. It returns opaque black (-16777216,
     * 0xFF000000) below lightness 1 and opaque white (-1, 0xFFFFFFFF) above 99, and otherwise
     * hands X, Y and Z to ColorMath.xyzToArgb. In the linear branch, (fy × 116 − 16) / 903.2963
     * equals lstar / 903.2963 written in terms of fy.
     */
    public static int lstarToArgb(float lstar) {
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        float y = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float xz = fy * fy * fy;
        if (!(xz > 0.008856452F)) {
            xz = (fy * 116.0F - 16.0F) / 903.2963F;
        }
        float[] whitePoint = d65WhitePoint;
        return ColorMath.xyzToArgb(xz * whitePoint[0], y * whitePoint[1], xz * whitePoint[2]);
    }

    /**
     * Reverses linearToSrgbChannel's curve, turning an 8-bit channel into linear light on a 0–100
     * scale. Example: 255 gives 1.0 and then 100. For 10, the value 0.0392 is at or below 0.04045,
     * so the result is 0.0392 / 12.92 × 100 ≈ 0.30.
     */
    public static float channelToLinear(int channel) {
        float f = channel / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) java.lang.Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Reads newline-terminated lines one byte at a time, trims trailing '\r' from each with
     * StringHelpers.trimTrailing, and passes each line to parser, returning the first non-null
     * result. It returns null after 32 lines that all parse to null, after 32768 bytes in total,
     * or when one line exceeds 4096 bytes. Each line is decoded as UTF-8 only once it is complete.
     * At end of stream, a non-empty partial line is still parsed, and its result is returned
     * whether or not it is null.
     */
    public static Object readParsedLine(ChunkedInputStream2 stream, ActionHandler parser) throws UnsupportedEncodingException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(256);
        int currentLines = 0;
        int totalBytesStreamed = 0;
        while (currentLines < 32) {
            int currentByte = stream.read();
            if (currentByte < 0) {
                if (buffer.size() != 0) {
                    String trimmedLine = buffer.toString("UTF-8");
                    return parser.invoke(StringHelpers.trimTrailing(trimmedLine, '\r'));
                }
                break;
            }
            // The counter includes the '\n' bytes, so the 32769th byte triggers the warning even
            // if the current line is short.
            if (++totalBytesStreamed <= 32768) {
                if (currentByte == '\n') {
                    String trimmedLine = buffer.toString("UTF-8");
                    Object result = parser.invoke(StringHelpers.trimTrailing(trimmedLine, '\r'));
                    if (result != null) {
                        return result;
                    }
                    buffer.reset();
                    // Only lines that parse to null count toward the 32-line limit; the buffer is
                    // reset so the next line starts empty.
                    currentLines++;
                    continue;
                }
                // A line may hold up to 4096 bytes; the 4097th byte that is not a newline ends the
                // read with null instead of truncating the line.
                if (buffer.size() < 4096) {
                    buffer.write(currentByte);
                    continue;
                }
                Preconditions2.warn("Peer line limit exceeded");
                return null;
            }
            Preconditions2.warn("Peer output limit exceeded");
            break;
        }
        return null;
    }

    /**
     * Exclusive end of the span: offset 5 with extent 3 gives 8. The int addition wraps around if
     * the sum passes Integer.MAX_VALUE.
     */
    public static final int endOffset(OffsetSpan span) {
        return span.offset + span.extent;
    }

    /**
     * Remembers an AccessibilityState built from true, true and a flag that is set when bit 4 of
     * defaults is set. It then builds two callbacks from that state and the system
     * AccessibilityManager, and passes them to ListBinding with the lifecycle owner read from
     * DefaultCodecHolder.defaultCodec. The state is recreated when any of the three slots in
     * changed counts as different. Each callback is recreated when the state or the manager
     * instance changes.
     */
    public static final AccessibilityState rememberAccessibilityState(int changed, int defaults, Composer composer) {
        boolean animationFlag;
        if ((defaults & 4) != 0) {
            animationFlag = true;
        } else {
            animationFlag = false;
        }
        Object systemService = ((Context) composer.consume(CompositionLocals.LocalContext)).getSystemService("accessibility");
        AccessibilityManager accessibilityManager = (AccessibilityManager) systemService;
        // A slot value of 2, 4 or 6 skips the composer check, and only 4 counts as changed. A slot
        // of 0, or one with bit 3 set, asks changedBoolean instead. Example: changed = 0 makes all
        // three checks call the composer, while changed = 4 marks the first slot as different and
        // forces a new state.
        int invalid = (((changed & 0xe) ^ 6) > 4 && composer.changedBoolean(true) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70) ^ 0x30) > 32 && composer.changedBoolean(true) || (changed & 0x30) == 32 ? 1 : 0)
                | (((changed & 0x380) ^ 0x180) > 256 && composer.changedBoolean(animationFlag) || (changed & 0x180) == 256 ? 1 : 0);
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposeStatics.EMPTY;
        if (invalid != 0 || remembered == empty) {
            remembered = new AccessibilityState(true, true, animationFlag);
            composer.updateRememberedValue(remembered);
        }
        AccessibilityState state = (AccessibilityState) remembered;
        LifecycleOwner owner = (LifecycleOwner) composer.consume(DefaultCodecHolder.defaultCodec);
        // The state-and-manager check is evaluated separately for each callback, so each
        // remembered callback gets its own comparison in call order.
        boolean eventChanged = composer.changed(state) | composer.changedInstance(accessibilityManager);
        Object onEvent = composer.rememberedValue();
        if (eventChanged || onEvent == empty) {
            onEvent = new EnabledStateCallback(state, accessibilityManager, (byte) 1);
            composer.updateRememberedValue(onEvent);
        }
        Function1 eventCallback = (Function1) onEvent;
        boolean taskChanged = composer.changed(state) | composer.changedInstance(accessibilityManager);
        Object onTask = composer.rememberedValue();
        if (taskChanged || onTask == empty) {
            onTask = new TouchExplorationCallback(state, accessibilityManager, (byte) 1);
            composer.updateRememberedValue(onTask);
        }
        // Passing 0 adds no caller-reported bits; ListBinding still compares all three arguments
        // with changedInstance.
        ListBinding(owner, eventCallback, (Function0) onTask, composer, 0);
        return state;
    }

    /**
     * Chains two modifiers onto modifier. First comes a clip on the axis matching orientation:
     * verticalClip for Vertical, horizontalClip for any other value. After it comes a
     * ScrollModifierElement holding the scroll state, orientation, enabled flag and handlers, with
     * false as its last argument.
     */
    public static final Modifier applyScrollModifier(Modifier modifier, ScrollState scrollState, Orientation orientation,
                                                     FlingHandler flingHandler, boolean enabled, ScrollCallback scrollCallback,
                                                     ErrorHandler args, ScrollInterpolator scrollInterpolator) {
        Orientation vertical = Orientation.Vertical;
        ThemeTokens base = ThemeTokens.EMPTY;
        return modifier.then(orientation == vertical ? CoreExtensions.applyAxis(base, AxisClips.verticalClip)
                        : CoreExtensions.applyAxis(base, AxisClips.horizontalClip))
                .then(new ScrollModifierElement(flingHandler, scrollCallback, args, orientation, scrollState, scrollInterpolator, enabled, false));
    }

    /**
     * Converts a 0–1 alpha to Paint's 0–255 integer alpha, clamping out-of-range input: 0.5
     * becomes 127.5 and rounds to 128, −0.2 becomes 0, and 1.7 becomes 255. NaN leaves the paint's
     * current alpha unchanged.
     */
    public static final void setAlphaSafe(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            float safeAlpha = alpha;
            if (alpha < 0.0f) {
                safeAlpha = 0.0f;
            }
            if (alpha > 1.0f) {
                safeAlpha = 1.0f;
            }
            paint.setAlpha(Math.round(255.0f * safeAlpha));
        }
    }

    /**
     * Uses the same names as kotlinQualifiedName but returns only the last segment of the Kotlin
     * name. Every internal companion-object class gives "Companion", "java.util.Map$Entry" gives
     * "Entry", and both "int" and "java.lang.Integer" give "Int". Unlisted names return null.
     */
    public static String kotlinSimpleName(String name) {
        switch (name) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "Companion";
            case "java.lang.Integer":
                return "Int";
            case "java.lang.Cloneable":
                return "Cloneable";
            case "java.lang.annotation.Annotation":
                return "Annotation";
            case "java.lang.Comparable":
                return "Comparable";
            case "java.util.Map":
                return "Map";
            case "java.util.Set":
                return "Set";
            case "double":
                return "Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "Companion";
            case "java.lang.CharSequence":
                return "CharSequence";
            case "java.util.Collection":
                return "Collection";
            case "java.lang.Float":
                return "Float";
            case "java.lang.Short":
                return "Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "Companion";
            case "java.util.Map$Entry":
                return "Entry";
            case "int":
                return "Int";
            case "byte":
                return "Byte";
            case "char":
                return "Char";
            case "long":
                return "Long";
            case "boolean":
                return "Boolean";
            case "java.util.List":
                return "List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "Companion";
            case "float":
                return "Float";
            case "short":
                return "Short";
            case "java.lang.Character":
                return "Char";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "Companion";
            case "java.lang.Boolean":
                return "Boolean";
            case "java.lang.Byte":
                return "Byte";
            case "java.lang.Enum":
                return "Enum";
            case "java.lang.Long":
                return "Long";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "Companion";
            case "java.util.Iterator":
                return "Iterator";
            case "java.util.ListIterator":
                return "ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "Companion";
            case "java.lang.Double":
                return "Double";
            case "java.lang.Number":
                return "Number";
            case "java.lang.Object":
                return "Any";
            case "java.lang.String":
                return "String";
            case "java.lang.Iterable":
                return "Iterable";
            case "kotlin.jvm.internal.BooleanCompanionObject":
                return "Companion";
            case "java.lang.Throwable":
                return "Throwable";
            case "kotlin.jvm.internal.IntCompanionObject":
                return "Companion";
            case "kotlin.jvm.functions.Function0":
                return "Function0";
            case "kotlin.jvm.functions.Function1":
                return "Function1";
            case "kotlin.jvm.functions.Function2":
                return "Function2";
            case "kotlin.jvm.functions.Function3":
                return "Function3";
            case "kotlin.jvm.functions.Function4":
                return "Function4";
            case "kotlin.jvm.functions.Function5":
                return "Function5";
            case "kotlin.jvm.functions.Function6":
                return "Function6";
            case "kotlin.jvm.functions.Function7":
                return "Function7";
            case "kotlin.jvm.functions.Function8":
                return "Function8";
            case "kotlin.jvm.functions.Function9":
                return "Function9";
            case "kotlin.jvm.functions.Function10":
                return "Function10";
            case "kotlin.jvm.functions.Function11":
                return "Function11";
            case "kotlin.jvm.functions.Function12":
                return "Function12";
            case "kotlin.jvm.functions.Function13":
                return "Function13";
            case "kotlin.jvm.functions.Function14":
                return "Function14";
            case "kotlin.jvm.functions.Function15":
                return "Function15";
            case "kotlin.jvm.functions.Function16":
                return "Function16";
            case "kotlin.jvm.functions.Function17":
                return "Function17";
            case "kotlin.jvm.functions.Function18":
                return "Function18";
            case "kotlin.jvm.functions.Function19":
                return "Function19";
            case "kotlin.jvm.functions.Function20":
                return "Function20";
            case "kotlin.jvm.functions.Function21":
                return "Function21";
            case "kotlin.jvm.functions.Function22":
                return "Function22";
            default:
                return null;
        }
    }

    /**
     * Rewrites a packed color whose color-space id is above 15, and returns ids 0–15 unchanged.
     * spaceA always converts to sRGB, spaceB and spaceC convert below SDK 34, and spaceD converts
     * below SDK 36. Any other id, and those spaces on newer SDKs, keeps its color bits and has its
     * id lowered by one, so an id of n becomes n − 1.
     */
    public static final long normalizeColorSpace(long color) {
        // The low six bits hold the color space id
        long spaceBits = 0x3FL & color;
        int spaceId = (int) spaceBits;
        if (spaceId <= 15) {
            return color;
        }
        if (spaceId == ColorSpaceIds.spaceA.id) {
            return ColorSpaceHelper.toSrgb(color);
        }
        if (spaceId != ColorSpaceIds.spaceB.id && spaceId != ColorSpaceIds.spaceC.id || Build.VERSION.SDK_INT >= 34) {
            if (spaceId == ColorSpaceIds.spaceD.id && Build.VERSION.SDK_INT < 36) {
                return ColorSpaceHelper.toSrgb(color);
            }
            // ~0x3FL clears the old id before spaceBits − 1 is written back; spaceBits is between
            // 16 and 63 here, so the new id lands in 15–62.
            return (color & ~0x3FL) | (spaceBits - 1L);
        }
        return ColorSpaceHelper.toSrgb(color);
    }

    /**
     * Throws the given Throwable unchanged while letting callers write 'throw sneakyThrow(...)'. T
     * is erased, so the cast does nothing at run time and checked exceptions such as IOException
     * escape without a throws clause. The method always throws; its RuntimeException return type
     * only lets call sites use throw so that flow analysis accepts them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
