/*
 * Ties an enabled flag to the platform back dispatcher. Enabling registers the single callback at
 * the given priority, and disabling unregisters it. isRegistered tracks which of the two was done
 * last.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformBackCallback extends OnBackPressedCallbackBase {
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public boolean isRegistered;
    public final int priority;

    public PlatformBackCallback(final OnBackInvokedDispatcher dispatcher,
                                final int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // On SDK level 33 exactly a BackDispatcher is built, on any other level a
        // DefaultBackCallback; both receive this object.
        this.callback = Build.VERSION.SDK_INT == 33
                ? new BackDispatcher(this, (byte) 2)
                : new DefaultBackCallback(this);
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        // Because of isRegistered, calling again with the current state does nothing, so the
        // callback is never registered twice or unregistered while absent.
        if (enabled && !this.isRegistered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.isRegistered = true;
        } else if (!enabled && this.isRegistered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.isRegistered = false;
        }
    }

}
