/*
 * Android AccessibilityNodeProvider that forwards each call to the xr0 it wraps. Results come back
 * as c2 and are unwrapped to their AccessibilityNodeInfo, and a missing node is returned as null.
 * Text search returns null for every query.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class d2 extends AccessibilityNodeProvider {
	public final xr0 a;

	public d2(xr0 a) {
		this.a = a;
	}

	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle bundle) {
		// The framework node is wrapped in a new c2 before it is handed on.
		a.o(virtualViewId, new c2(accessibilityNodeInfo), extraDataKey, bundle);
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
		c2 node = a.q(virtualViewId);
		if (node == null) return null;

		return node.a;
	}

	@Override
	public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
		a.getClass();
		return null;
	}

	@Override
	public final AccessibilityNodeInfo findFocus(int focus) {
		c2 node = a.v(focus);
		if (node == null) return null;

		return node.a;
	}

	@Override
	public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return a.A(virtualViewId, action, arguments);
	}
}
