package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replaces one value of the connection settings. Kind 24, the one the settings use, sets the
 * terminal type announced to the server.
 */
public final class ValueFunction implements Function1 {
    public final Object value;
    public final byte kind;

    public ValueFunction(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object current) {
        ConnectionSettings settings = (ConnectionSettings) current;
        return new ConnectionSettings(settings.keepaliveSeconds, settings.connectTimeoutSeconds, (TerminalType) this.value,
                settings.backgroundKeepaliveMultiplier);
    }
}
