/*
 * Captures every argument of one ChipRenderer.render call so that the call can be repeated later
 * with a composer. invoke ignores its second argument and derives fresh change and default flags
 * from the stored ones before calling the renderer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final ColorPalette palette;
    public final ErrorHandler errorHandler;
    /**
     * The constructor narrows the int argument to a byte, so only values from -128 to 127 are kept
     * unchanged; 200 would be stored as -56.
     */
    public final byte steps;
    public final ButtonColorSet colors;
    public final ButtonColorSet secondaryColors;
    public final ChipExtras extras;
    /**
     * This value is not passed on directly: it goes through BitUtils.interleaveBits on every
     * invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ChipComposable(float value, Function1 onValueChange, UiModifier modifier, boolean enabled, ColorPalette palette, ErrorHandler errorHandler, int steps, ButtonColorSet colors, ButtonColorSet secondaryColors, ChipExtras extras, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.palette = palette;
        this.errorHandler = errorHandler;
        this.steps = (byte) steps;
        this.colors = colors;
        this.secondaryColors = secondaryColors;
        this.extras = extras;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Bit 0 of the change flags is forced on before conversion, while the default flags below
        // are converted unchanged.
        int iInterleaveBits = BitUtils.interleaveBits(this.changedFlags | 1);
        int iInterleaveBits2 = BitUtils.interleaveBits(this.defaultFlags);
        ChipRenderer.render(this.value, this.onValueChange, this.modifier, this.enabled, this.palette, this.errorHandler, this.steps, this.colors, this.secondaryColors, this.extras, composer, iInterleaveBits, iInterleaveBits2);
        return Unit.INSTANCE;
    }
}
