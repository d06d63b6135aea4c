// Stand-in for FocusOwner (outside code): the Compose focusable node as the UI code calls it; it keeps the pinned handle of its pinnable container while focused.
package unnamed;

public class FocusOwner extends NodeLink {
    public ReferenceCounted reference;
}
