// Stand-in for Compose text's TextDecoration (outside code): its mask, 1 for underline and 2 for line-through.
package unnamed;

public class TextDecorationFlags {
    public final int mask;

    public TextDecorationFlags(int mask) {
        this.mask = mask;
    }
}
