package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The browser sign-in button's action (kind 26, the only kind): starts the sign-in for the chosen control server. */
public final class Key2 implements Function0 {
    public final String controlUrl;
    public final Function1 beginBrowserEnrollment;

    public Key2(String controlUrl, Function1 beginBrowserEnrollment, byte kind) {
        this.controlUrl = controlUrl;
        this.beginBrowserEnrollment = beginBrowserEnrollment;
    }

    @Override
    public final Object invoke() {
        this.beginBrowserEnrollment.invoke(this.controlUrl);
        return Unit.INSTANCE;
    }
}
