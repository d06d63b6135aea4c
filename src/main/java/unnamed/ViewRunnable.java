/*
 * A Runnable whose mode byte picks its job. Mode 0 calls a load callable and posts the result to a
 * handler, wrapped in a MultiRunnable. Mode 1 passes a ValueEvent's value to the target terminal's
 * value callback. Any other mode passes a TerminalUpdate to the target's update callback. Both
 * callback modes do nothing when the source terminal's n flag is true or the callback is null.
 */
package unnamed;

import android.os.Handler;
import org.connectbot.terminal.TerminalState;

public final class ViewRunnable implements Runnable {
    public final byte mode;
    public Object source;
    public Object target;
    public Object payload;

    /**
     * Leaves source, target and payload null; mode 0 casts and uses them, so they must be assigned
     * before run.
     */
    public ViewRunnable() {
        this.mode = (byte) 0;
    }

    public ViewRunnable(TerminalState source, TerminalState target, Object obj, byte b) {
        this.mode = b;
        this.source = source;
        this.target = target;
        this.payload = obj;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        Object obj = this.payload;
        Object obj2 = this.target;
        Object obj3 = this.source;
        switch (b) {
            case 0:
                Object obj4 = null;
                // The post follows the try block, so it runs whether or not the call threw.
                try {
                    obj4 = ((LoadCallable) obj3).call();
                } catch (Exception unused) {
                    // A failed load is posted as a null result.
                }
                ((Handler) obj).post(new MultiRunnable((CallbackDispatcher) obj2, false, obj4, (byte) 6));
                return;
            case 1:
                TerminalState terminal = (TerminalState) obj3;
                if (terminal.n) {
                    return;
                }
                ValueCallback valueCallback = ((TerminalState) obj2).valueCallback;
                if (valueCallback != null) {
                    valueCallback.onValue(((ValueEvent) obj).value);
                    return;
                }
                return;
            default:
                TerminalState terminal2 = (TerminalState) obj3;
                if (terminal2.n) {
                    return;
                }
                ValueCallback updateCallback = ((TerminalState) obj2).updateCallback;
                if (updateCallback != null) {
                    updateCallback.onValue((TerminalUpdate) obj);
                    return;
                }
                return;
        }
    }
}
