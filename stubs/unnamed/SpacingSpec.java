// Stand-in for SpacingSpec (outside code): a Material 3 token holder R8 merged into one class (the kind picks the role).
package unnamed;

public class SpacingSpec {
    public final byte kind;

    public SpacingSpec(byte kind) {
        this.kind = kind;
    }
}
