// Stand-in for TokenSpec (outside code): a Material 3 token holder R8 merged into one class (the kind picks the role).
package unnamed;

public class TokenSpec {
    public final byte kind;

    public TokenSpec(byte kind) {
        this.kind = kind;
    }
}
