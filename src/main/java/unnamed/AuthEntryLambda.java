/*
 * A three-argument function whose behaviour depends on which constructor built it. Variant 0
 * returns a modifier: it reuses or creates an s82 interaction source held by the composer, then
 * chains af1.a with a vo4 built from the stored state, enabled flag, role and click callback.
 * Variant 1 lays out the action controls for one AuthEntry: an edit control, a details control
 * only when the entry has details, and a remove control with resolved colors, each tagged with the
 * entry id. The five shared fields hold different types in each variant, so each branch casts them
 * back.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class AuthEntryLambda implements Function3
{
    /**
     * Set to 0 by the Function0 constructor and to 1 by the AuthEntry constructor; invoke treats
     * any value other than 0 as variant 1.
     */
    public final byte variant;
    public final Object item;
    public final Object slot;
    public final boolean enabled;
    public final Object callback;
    public final Object onChange;

    public AuthEntryLambda(final Function0 onClick, final v33 indication, final x33 role, final zl4 state, final boolean enabled) {
        this.variant = 0;
        this.item = indication;
        this.slot = state;
        this.enabled = enabled;
        this.callback = role;
        this.onChange = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.variant) {
            case 0: {
                // Variant 0 ignores the first and third arguments; the second must be the
                // composer.
                final r51 composer = (r51) o2;
                composer.c0(-1525724089);
                // The value from Q() is kept unless it is the c80.a marker, so the interaction
                // source is created once and then reused on later calls.
                Object remember = composer.Q();
                if (remember == c80.a) {
                    remember = new s82();
                    composer.l0(remember);
                }
                final s82 interactionSource = (s82) remember;
                final s62 result = af1.a(p62.a, interactionSource, (v33) this.item).c(new vo4((zl4) this.slot, interactionSource, null, this.enabled, (x33) this.callback, (Function0) this.onChange));
                // Closes the group opened by c0 before the chained modifier is returned.
                composer.p(false);
                return result;
            }
            default: {
                final r51 composer = (r51) o2;
                final int changed = ((Number) o3).intValue();
                final Function1 onRemove = (Function1) this.callback;
                final q92 editState = (q92) this.slot;
                final AuthEntry authEntry = (AuthEntry) this.item;
                final String id = authEntry.id;
                // Bit 0 of the third argument is forwarded, and the second argument is false only
                // when (changed & 0x11) equals 0x10; in that case the else branch calls W() and no
                // controls are produced.
                if (composer.T(changed & 1, (changed & 0x11) != 0x10)) {
                    // Every control in the row is enabled exactly when the stored flag is false.
                    final boolean buttonsEnabled = !this.enabled;
                    final s62 editModifier = w10.z(p62.a, "authentication_edit_" + id);
                    // The edit action captures the entry and the edit state, and is rebuilt when
                    // either changes, so it never holds an earlier entry.
                    final boolean editChanged = composer.f(editState) | composer.f(authEntry);
                    Object remember = composer.Q();
                    if (editChanged || remember == c80.a) {
                        remember = new AuthEditAction(authEntry, editState, (byte) 0);
                        composer.l0(remember);
                    }
                    r9.m((Function0) remember, editModifier, buttonsEnabled, null, null, null, us4.h, composer, 805306368, 504);
                    // Both branches open a group with c0, so the single p(false) below closes
                    // whichever one was opened.
                    if (authEntry.details != null) {
                        composer.c0(-1895456996);
                        final boolean entryChanged = composer.f(authEntry);
                        final q92 detailsState = (q92) this.onChange;
                        Object remember2 = composer.Q();
                        if (entryChanged || remember2 == c80.a) {
                            remember2 = new AuthEditAction(authEntry, detailsState, (byte) 1);
                            composer.l0(remember2);
                        }
                        r9.m((Function0) remember2, null, buttonsEnabled, null, null, null, us4.i, composer, 805306368, 506);
                    } else {
                        composer.c0(1370492512);
                    }
                    composer.p(false);
                    final s62 removeModifier = w10.z(p62.a, "authentication_remove_" + id);
                    final ci2 buttonDefaults = mx.a;
                    final hn0 localColors = q40.a;
                    final long contentColor = ((o40) composer.j(localColors)).w;
                    long containerColor = j40.h;
                    final lx defaultColors = mx.a((o40) composer.j(localColors));
                    // 16L marks an unspecified color. Example: if j40.h is 16L, the colors become
                    // (defaults.a, contentColor or defaults.b, defaults.c, defaults.d); otherwise
                    // j40.h fills the first, third and fourth slots.
                    final long resolvedContainer = containerColor != 16L ? containerColor : defaultColors.a;
                    final long resolvedContent = contentColor == 16L ? defaultColors.b : contentColor;
                    long disabledContent;
                    if (containerColor != 16L) {
                        disabledContent = containerColor;
                    } else {
                        containerColor = defaultColors.c;
                        disabledContent = defaultColors.d;
                    }
                    final lx removeColors = new lx(resolvedContainer, resolvedContent, containerColor, disabledContent);
                    // The remove action captures onRemove and the entry, and is rebuilt when
                    // either changes.
                    final boolean removeChanged = composer.f(onRemove) | composer.f(authEntry);
                    Object remember3 = composer.Q();
                    if (removeChanged || remember3 == c80.a) {
                        remember3 = new AuthRemoveAction(onRemove, authEntry, (byte) 0);
                        composer.l0(remember3);
                    }
                    r9.m((Function0) remember3, removeModifier, buttonsEnabled, null, removeColors, null, us4.j, composer, 805306368, 488);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the details state in onChange and the remove callback in callback; the default branch
     * reads them back through those casts.
     */
    public AuthEntryLambda(final boolean enabled, final AuthEntry authEntry, final q92 editState, final Function1 onRemove, final q92 detailsState) {
        this.variant = 1;
        this.enabled = enabled;
        this.item = authEntry;
        this.slot = editState;
        this.callback = onRemove;
        this.onChange = detailsState;
    }
}
