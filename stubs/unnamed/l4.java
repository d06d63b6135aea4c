// Stand-in for l4 (outside code): the alignment lambda of Compose's Arrangement.spacedBy(space, alignment) under a renamed name: it holds the alignment (kind 1 is horizontal).
package unnamed;

public class l4 {
    public final Object alignment;
    public final byte kind;

    public l4(Object alignment, byte kind) {
        this.alignment = alignment;
        this.kind = kind;
    }
}
