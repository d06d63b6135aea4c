/*
 * Reacts to a connection failure for one connection, alias and channel state, and the variant byte
 * picks one of four reactions. Variants 0 and 1 launch a ConnectionJobBody coroutine in the
 * connection's scope, passing the throwable with mode byte 1 and 0 respectively. Variant 2 and any
 * other value close the connection with CONNECTION_LOST; the default branch first logs
 * SSH_KEEPALIVE_FAILED.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConnectionErrorHandler implements Function1 {
    public final byte variant;
    public final SshConnection connection;
    public final String alias;
    public final ChannelState listener;

    public ConnectionErrorHandler(SshConnection sshConnection, String str, ChannelState channelState, byte variant) {
        this.variant = variant;
        this.connection = sshConnection;
        this.alias = str;
        this.listener = channelState;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        // Every branch returns Unit, because Function1 must return a value.
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Throwable th = (Throwable) obj;
                SshConnection sshConnection = this.connection;
                ComposeUtilsKt.launch(sshConnection.scope, null, null, new ConnectionJobBody(sshConnection, this.alias, this.listener, th, null, (byte) 1), 3);
                return unit;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                SshConnection sshConnection = this.connection;
                ComposeUtilsKt.launch(sshConnection.scope, null, null, new ConnectionJobBody(sshConnection, this.alias, this.listener, th, null, (byte) 0), 3);
                return unit;
            }
            case 2:
                // This branch and the default one differ only in the logging and in the final int
                // handed to closeWithReason.
                SshConnection.closeWithReason(this.connection, this.alias, this.listener, ExitReason.CONNECTION_LOST, (Throwable) obj, null, 48);
                return unit;
            default:
                Throwable th3 = (Throwable) obj;
                Name.logError(AnalyticsEvent.SSH_KEEPALIVE_FAILED, th3);
                SshConnection.closeWithReason(this.connection, this.alias, this.listener, ExitReason.CONNECTION_LOST, th3, null, 112);
                return unit;
        }
    }
}
