/*
 * Forwards network change notifications to a listener while a registered flag is set, and
 * unregisters its callback from ConnectivityManager when closed.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkChangeMonitor implements Closeable {

    public final DispatchAction3 listener;
    public final ConnectivityManager connectivityManager;
    public final AtomicBoolean registered = new AtomicBoolean(false);
    public final NetworkCallbackAdapter networkCallback = new NetworkCallbackAdapter(this, (byte) 0);

    public NetworkChangeMonitor(Context context, DispatchAction3 listener) {
        this.listener = listener;
        this.connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
    }

    public final void notifyChange() {
        // Notifications that arrive after close, or before the flag is set, are dropped.
        if (registered.get()) {
            listener.invoke();
        }
    }

    @Override
    public final void close() {
        // The compare-and-set lets only one caller unregister, so repeated or concurrent close
        // calls unregister at most once; any failure from unregistering is swallowed.
        if (registered.compareAndSet(true, false)) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Throwable ignored) { }
        }
    }

}
