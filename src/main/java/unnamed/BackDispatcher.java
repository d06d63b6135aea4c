/*
 * Routes a platform back-invocation to one of four callback shapes picked by the kind byte given
 * at construction: kind 0 runs a Function0, 1 calls BackHandler.onBack, 2 invokes a
 * PlatformBackCallback, and any other value runs a BackRunnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;

public final class BackDispatcher implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        byte b = this.kind;
        Object obj = this.target;
        // The cast in each case relies on target matching kind, so a mismatched pair only fails
        // with ClassCastException when back is invoked, not when constructed.
        switch (b) {
            case 0:
                Function0 task = (Function0) obj;
                // Kind 0 is the only case that tolerates a null target, doing nothing.
                if (task != null) {
                    task.invoke();
                    break;
                }
                break;
            case 1:
                ((BackHandler) obj).onBack();
                break;
            case 2:
                ((PlatformBackCallback) obj).invoke();
                break;
            default:
                ((BackRunnable) obj).run();
                break;
        }
    }
}
