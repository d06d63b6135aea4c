// Stand-in for EcdsaCertV01Signature (outside code): the embedded SSH library's Kaitai struct of an ecdsa-sha2-* signature blob body (a string holding mpint r and mpint s), EcdsaSignaturePayload under the name SshPublicKeyOrSignature gives it.
package unnamed;

public class EcdsaCertV01Signature extends EcdsaSignaturePayload {
    public EcdsaCertV01Signature(ArrayBackedBuffer io) {
        super(io);
    }
}
