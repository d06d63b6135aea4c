/*
 * Mirrors the platform accessibility on/off state into a shared MutableValue: once registered with
 * AccessibilityManager, each change callback writes the new flag into enabledState.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final MutableValue enabledState;

    public AccessibilityStateListener(MutableValue mutableState) {
        this.enabledState = mutableState;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        this.enabledState.setValue(z);
    }
}
