/*
 * Two-argument callback over an AuthenticationData and a scope function. Kind 0 draws
 * SheetRows.authenticationRow with them. Kind 1 reads int flags from the second argument and
 * either builds content with r9.m around a remembered WrappedCallback and a ComposableContent for
 * the action, or calls W on the composer when T declines.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    public final byte kind;
    public final Function1 scope;
    public final AuthenticationData action;

    /**
     * Kind 0; the int argument is not stored.
     */
    public ContentWrapper(final AuthenticationData action, final Function1 scope, final int unused) {
        this.kind = 0;
        this.action = action;
        this.scope = scope;
    }

    public ContentWrapper(final Function1 scope, final AuthenticationData action) {
        this.kind = 1;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object operator, final Object infoFlags) {
        final byte k = this.kind;
        final Unit result = Unit.INSTANCE;
        final AuthenticationData action = this.action;
        final Function1 scope = this.scope;
        switch (k) {
            case 0: {
                final r51 _composer = (r51) operator;
                SheetRows.authenticationRow(action, scope, _composer,
                        wd0.J(1));
                return result;
            }
            default: {
                final r51 composer = (r51) operator;
                final int $dirty = ((Integer) infoFlags).intValue();
                // T gets bit 0 of the flags and whether the low two bits differ from 2: flags 3
                // give (1, true), and flags 2 give (0, false).
                if (composer.T($dirty & 1, ($dirty & 3) != 2)) {
                    boolean changed = composer.f(scope);
                    Object content = composer.Q();
                    // The WrappedCallback is rebuilt only when composer.f reports that scope
                    // changed or the slot read by Q holds c80.a. The new one is stored with l0 so
                    // later passes reuse it.
                    if (changed || content == c80.a) {
                        content = new WrappedCallback(scope, (byte) 4);
                        composer.l0(content);
                    }
                    final Object finalContent = content;
                    r9.m((Function0) finalContent, null, false, null, null, null,
                            nn.W(480121426, new ComposableContent(action, (byte) 1), composer), composer, 805306368, 510);
                } else {
                    composer.W();
                }
                return result;
            }
        }
    }
}
