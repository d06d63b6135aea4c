// Stand-in for VsConstants (outside code): Tink's Ed25519 constant read by the verifier: the signature length in bytes.
package unnamed;

public final class VsConstants {
    public static final int value = 64;

    private VsConstants() {
    }
}
