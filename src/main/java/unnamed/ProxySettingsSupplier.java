/*
 * Supplies the starting mutable state for one field of a port-forward form, with the field chosen
 * by variant. The value comes from the given rule when there is one, and from a default when the
 * rule is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProxySettingsSupplier implements Function0 {
    public final byte variant;
    public final PortForwardRule settings;

    public ProxySettingsSupplier(PortForwardRule proxySettings, byte variant) {
        this.variant = variant;
        this.settings = proxySettings;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        String address = "127.0.0.1";
        String str = null;
        String empty = "";
        PortForwardRule proxySettings = this.settings;
        switch (variant) {
            case 0:
                {
                    ProxyType type;
                    // A null rule and a rule with a null type both start as LOCAL.
                    if (proxySettings == null || (type = proxySettings.type) == null) {
                        type = ProxyType.LOCAL;
                    }
                    return StateFactory.mutableStateOf(type);
                }
            case 1:
                return StateFactory.mutableStateOf(proxySettings != null ? proxySettings.bindAddress : address);
            case 2:
                if (proxySettings != null) {
                    // The port becomes its decimal text, so 8080 gives "8080"; without a rule the
                    // field starts empty.
                    str = String.valueOf(proxySettings.port);
                }
                return StateFactory.mutableStateOf(str != null ? str : empty);
            case 3:
                if (proxySettings != null) {
                    address = proxySettings.targetHost;
                    if (address == null) {
                        address = "";
                    }
                }
                return StateFactory.mutableStateOf(address);
            case 4:
                if (proxySettings != null) {
                    Integer num = proxySettings.remotePort;
                    // A rule with no remote port and a missing rule both give an empty field.
                    if (num != null) {
                        str = String.valueOf(num.intValue());
                    }
                }
                return StateFactory.mutableStateOf(str != null ? str : empty);
            default:
                // Without a rule, start-on-connection begins unchecked.
                return StateFactory.mutableStateOf(proxySettings != null ? proxySettings.startOnConnection : false);
        }
    }
}
