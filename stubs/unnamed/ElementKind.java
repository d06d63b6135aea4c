// Stand-in for ElementKind (outside code): Compose's node-kind marker objects (R8-merged, one class, a kind per role).
package unnamed;

public class ElementKind {
    public final byte kind;

    public ElementKind(byte kind) {
        this.kind = kind;
    }
}
