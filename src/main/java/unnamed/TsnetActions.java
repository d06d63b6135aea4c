package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the embedded Tailscale settings can do: sign in with the browser (device name) or with an
 * auth key (key, device name), log out, turn the device list on or off, and the three actions on a
 * tailnet device turned into a host profile (SessionRecord), which the device list and its menu
 * offer.
 */
public final class TsnetActions {
    public final Function1 beginBrowserEnrollment;
    public final Function2 beginAuthKeyEnrollment;
    public final Function0 logout;
    public final Function1 setDeviceBrowsing;
    public final Function1 disconnectAction;
    public final Function1 restartAction;
    public final Function1 closeAction;

    public TsnetActions(Function1 beginBrowserEnrollment, Function2 beginAuthKeyEnrollment, Function0 logout, Function1 setDeviceBrowsing,
            Function1 disconnectAction, Function1 restartAction, Function1 closeAction) {
        this.beginBrowserEnrollment = beginBrowserEnrollment;
        this.beginAuthKeyEnrollment = beginAuthKeyEnrollment;
        this.logout = logout;
        this.setDeviceBrowsing = setDeviceBrowsing;
        this.disconnectAction = disconnectAction;
        this.restartAction = restartAction;
        this.closeAction = closeAction;
    }
}
