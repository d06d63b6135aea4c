package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

/**
 * The default-network callback of a NetworkChangeMonitor: a new network, a lost one and changed
 * addresses or routes each count as a network change.
 */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final NetworkChangeMonitor monitor;

    /** kind 0 is the only kind. */
    public NetworkCallbackAdapter(NetworkChangeMonitor monitor, byte kind) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        this.monitor.notifyChange();
    }

    @Override
    public void onLost(Network network) {
        this.monitor.notifyChange();
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        this.monitor.notifyChange();
    }
}
