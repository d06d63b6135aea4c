package unnamed;

/**
 * Checks an SSH signature blob against a public key blob over the signed data; both blobs are
 * decoded as SshPublicKeyOrSignature (kind 0 for the key, any other kind for the signature).
 */
public interface KeyVerifier {
    boolean verify(SshPublicKeyOrSignature key, SshPublicKeyOrSignature signature, byte[] data);
}
