/*
 * Runs as a two-argument function taking an r51 and an Integer. When the guard at the top passes,
 * it makes a fixed sequence of calls on the composer and shows a text built from theme.error when
 * that value is non-null. It then reuses or rebuilds a SubmitClickAction and passes it, an enabled
 * flag and a FormButtonContent body to r9.m. When the guard fails, composer.W() runs instead and
 * nothing is built. All captured fields are read only inside invoke, and each one goes through
 * composer.f to decide whether the stored action can be reused.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final /* synthetic */ class DialogContentLayout implements Function2 {
    public final /* synthetic */ FormState theme;
    public final /* synthetic */ Function2 innerContent;
    public final /* synthetic */ ProxySettings animation;
    public final /* synthetic */ q92 shape;
    public final /* synthetic */ q92 elevation;
    public final /* synthetic */ q92 color;
    public final /* synthetic */ Integer width;
    public final /* synthetic */ q92 border;
    public final /* synthetic */ Integer height;
    public final /* synthetic */ q92 textStyle;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ DialogContentLayout(final FormState theme, final Function2 innerContent, final ProxySettings animation, final q92 shape, final q92 elevation, final q92 color, final Integer width, final q92 border, final Integer height, final q92 textStyle, final boolean enabled) {
        this.theme = theme;
        this.innerContent = innerContent;
        this.animation = animation;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.width = width;
        this.border = border;
        this.height = height;
        this.textStyle = textStyle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final r51 composer = (r51)o;
        final int intValue = (Integer)o2;
        // The second argument to composer.T is false only when the two low bits of the Integer are
        // exactly binary 10. For example, 6 gives false and 3 gives true, while the first argument
        // is just bit 0.
        if (composer.T(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final a50 remember = y40.a(nx0.d, mo0.s, composer, 0);
            final int hashCode = Long.hashCode(composer.T);
            final mk2 saveableState = composer.l();
            final s62 j = us4.J(composer, p62.a);
            w70.c.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(pp1.X);
            }
            else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, remember);
            rh4.i(mo0.F, composer, saveableState);
            rh4.i(mo0.H, composer, hashCode);
            rh4.g(composer);
            rh4.i(mo0.E, composer, j);
            final br4 message = (br4)this.theme.error.getValue();
            // A null error skips the text but still makes a c0 call with its own key followed by
            // p(false), so both branches issue calls of the same shape.
            if (message == null) {
                composer.c0(1069172202);
                composer.p(false);
            }
            else {
                composer.c0(1069172203);
                // The text color is the w field of the o40 that composer.j returns for q40.a;
                // every other argument is a fixed value.
                uj4.b(kg4.c(message, composer), null, ((o40)composer.j(q40.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(false);
            }
            final FormState theme = this.theme;
            final Function2 innerContent = this.innerContent;
            // The non-short-circuit | makes composer.f run for every captured value, even after an
            // earlier one has already returned true.
            final boolean f = composer.f(theme) | composer.f(innerContent);
            final ProxySettings animation = this.animation;
            final boolean b = f | composer.f(animation);
            final q92 shape = this.shape;
            final boolean b2 = b | composer.f(shape);
            final q92 elevation = this.elevation;
            final boolean b3 = b2 | composer.f(elevation);
            final q92 color = this.color;
            final boolean b4 = b3 | composer.f(color);
            final Integer width = this.width;
            final boolean b5 = b4 | composer.f(width);
            final q92 border = this.border;
            final boolean b6 = b5 | composer.f(border);
            final Integer height = this.height;
            final boolean b7 = b6 | composer.f(height);
            final q92 textStyle = this.textStyle;
            final boolean b8 = b7 | composer.f(textStyle);
            Object q = composer.Q();
            // The object from Q() is reused only when no composer.f check returned true and it is
            // not c80.a. Otherwise a new SubmitClickAction over all captured values is built and
            // handed to composer.l0.
            if (b8 || q == c80.a) {
                q = new SubmitClickAction(innerContent, animation, width, height, theme, shape, elevation, color, border, textStyle);
                composer.l0(q);
            }
            // The enabled argument is true only when enabled is set and theme.isBusy() is false,
            // so enabled true while busy gives false.
            r9.m((Function0)q, null, this.enabled && !this.theme.isBusy(), null, null, null, nn.W(1659249840, new FormButtonContent(this.theme, (byte)1), composer), composer, 805306368, 506);
            composer.p(true);
        }
        else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
