// Stand-in for AnchorBounds (outside code): Compose's integer rectangle of a popup's anchor.
package unnamed;

public class AnchorBounds {
    public int left;
    public int top;
}
