/*
 * Single-argument callback whose kind byte picks one of seven actions on the stored target. The
 * actions cover drawing, cancelling, URI handling, setting a flag, copy-key handling, cancelling a
 * pending resume and matrix transforms. Kind 4 returns a Boolean that says whether the key was the
 * copy action. Every other kind returns Unit.
 */
package unnamed;

import android.net.Uri;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchCallback implements Function1 {
    public final byte kind;
    public Object target;

    public SwitchCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null with kind 3, so the null check in that branch turns the call into a
     * no-op.
     */
    public SwitchCallback() {
        this.kind = 3;
    }

    @Override
    public final Object invoke(Object result) {
        byte kind = this.kind;
        boolean result2 = true;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Drawer drawer = (Drawer) result;
                Canvas2 canvas2 = (Canvas2) this.target;
                Drawer.draw(drawer, canvas2, 0, 0);
                return unit;
            case 1:
                // The throwable is ignored. The target task is cancelled whatever the cause.
                Throwable cause = (Throwable) result;
                ((CancellableTask) this.target).cancel();
                return unit;
            case 2:
                Uri uri = (Uri) result;
                // A null URI throws a NullPointerException here, before the receiver is called.
                uri.getClass();
                ((UriReceiver) this.target).handleUri(uri);
                return unit;
            case 3:
                boolean flag = ((Boolean) result).booleanValue();
                TouchHandler handler = (TouchHandler) this.target;
                if (handler != null) {
                    handler.flag = flag;
                }
                return unit;
            case 4:
                KeyEvent event = ((KeyEventWrapper) result).event;
                ClipboardHandler handler2 = (ClipboardHandler) this.target;
                KeyAction action = HostEditorKt.placeholderStyle.getKeyAction(event);
                // Any key action other than COPY returns false without touching the clipboard
                // handler.
                if (action != KeyAction.COPY) {
                    return false;
                }
                handler2.copy();
                return result2;
            case 5:
                Throwable cause2 = (Throwable) result;
                DensityDelegate delegate = (DensityDelegate) this.target;
                // Cancels any pending resume with the given cause and then clears it, so a later
                // call finds nothing to cancel.
                ResumeHandle disposableHandle = delegate.pendingResume;
                if (disposableHandle != null) {
                    disposableHandle.cancel(cause2);
                }
                delegate.pendingResume = null;
                return unit;
            default:
                float[] matrix = ((MatrixHolder) result).values;
                LayoutCoordinates coordinates = (LayoutCoordinates) this.target;
                // Only attached coordinates rewrite the matrix through the root node's
                // transformFrom. Detached ones leave it unchanged.
                if (coordinates.isAttached()) {
                    MiscUtilKt.findRootNode(coordinates).transformFrom(coordinates, matrix);
                }
                return unit;
        }
    }
}
