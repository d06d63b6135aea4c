/*
 * An immutable value that bundles four ActionDispatcher callbacks for shortcut settings. equals,
 * hashCode and toString all cover the four fields in declaration order.
 */
package unnamed;

public final class ShortcutSettingsCallbacks {
    public final ActionDispatcher onSaveShortcuts;
    public final ActionDispatcher onSetRightAltMode;
    public final ActionDispatcher onSetDelKeyMode;
    public final ActionDispatcher onSetCtrlEnterSendsLineFeed;

    public ShortcutSettingsCallbacks(ActionDispatcher onSaveShortcuts, ActionDispatcher onSetRightAltMode, ActionDispatcher onSetDelKeyMode, ActionDispatcher onSetCtrlEnterSendsLineFeed) {
        this.onSaveShortcuts = onSaveShortcuts;
        this.onSetRightAltMode = onSetRightAltMode;
        this.onSetDelKeyMode = onSetDelKeyMode;
        this.onSetCtrlEnterSendsLineFeed = onSetCtrlEnterSendsLineFeed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShortcutSettingsCallbacks)) {
            return false;
        } else {
            ShortcutSettingsCallbacks callbacks = (ShortcutSettingsCallbacks) other;
            // Fields are compared in declaration order and the check stops at the first mismatch.
            // equals is called on this object's fields, so a null field here throws, while a null
            // field on the other side just compares unequal.
            if (!this.onSaveShortcuts.equals(callbacks.onSaveShortcuts)) {
                return false;
            } else if (!this.onSetRightAltMode.equals(callbacks.onSetRightAltMode)) {
                return false;
            } else if (!this.onSetDelKeyMode.equals(callbacks.onSetDelKeyMode)) {
                return false;
            } else {
                return this.onSetCtrlEnterSendsLineFeed.equals(callbacks.onSetCtrlEnterSendsLineFeed);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31 in the order equals uses, so equal objects hash
        // alike. A null field throws here too. Example: hashes 1, 0, 0, 0 give 29791.
        int result = this.onSaveShortcuts.hashCode();
        result = result * 31 + this.onSetRightAltMode.hashCode();
        result = result * 31 + this.onSetDelKeyMode.hashCode();
        return result * 31 + this.onSetCtrlEnterSendsLineFeed.hashCode();
    }

    @Override
    public final String toString() {
        // Every dispatcher appears through its own toString, in declaration order.
        return "ShortcutSettingsCallbacks(onSaveShortcuts=" + this.onSaveShortcuts + ", onSetRightAltMode=" + this.onSetRightAltMode + ", onSetDelKeyMode=" + this.onSetDelKeyMode + ", onSetCtrlEnterSendsLineFeed=" + this.onSetCtrlEnterSendsLineFeed + ")";
    }
}
