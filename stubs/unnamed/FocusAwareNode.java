// Stand-in for FocusAwareNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FocusAwareNode {
    /** FocusEventModifierNode.onFocusEvent: called with the node's focus state. */
    void onFocusEvent(FocusState focusState);
}
