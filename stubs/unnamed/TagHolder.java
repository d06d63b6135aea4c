// Stand-in for TagHolder (outside code): a Compose library name as the UI code calls it, an object carrying a tag; members generated from their callers, plain defaults.
package unnamed;

public class TagHolder {
    public Object tag;
}
