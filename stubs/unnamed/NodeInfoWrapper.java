// Stand-in for NodeInfoWrapper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class NodeInfoWrapper {
    /** The wrapped platform node info (AccessibilityNodeInfoCompat.unwrap()). */
    public android.view.accessibility.AccessibilityNodeInfo info;
}
