package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replaces one number of the connection settings, chosen by kind: 0 the background keepalive
 * multiplier, 1 the keepalive seconds, 2 the connect timeout seconds.
 */
public final class IntSettingChange implements Function1 {
    public final byte kind;
    public final int value;

    public IntSettingChange(byte kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object current) {
        ConnectionSettings settings = (ConnectionSettings) current;
        switch (this.kind) {
            case 0:
                return new ConnectionSettings(settings.keepaliveSeconds, settings.connectTimeoutSeconds, settings.terminalType, this.value);
            case 1:
                return new ConnectionSettings(this.value, settings.connectTimeoutSeconds, settings.terminalType, settings.backgroundKeepaliveMultiplier);
            default:
                return new ConnectionSettings(settings.keepaliveSeconds, this.value, settings.terminalType, settings.backgroundKeepaliveMultiplier);
        }
    }
}
