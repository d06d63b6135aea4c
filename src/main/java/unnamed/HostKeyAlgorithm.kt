package unnamed

import java.security.Signature

/** Host key algorithms in the order the client prefers them, by their SSH names. */
enum class HostKeyAlgorithm(val algorithmName: String) {
    MLDSA44_ED25519("ssh-mldsa44-ed25519"),
    MLDSA87_P384("ssh-mldsa87-p384"),
    MLDSA44("ssh-mldsa-44"),
    MLDSA65("ssh-mldsa-65"),
    MLDSA87("ssh-mldsa-87"),
    ED25519("ssh-ed25519"),
    ED448("ssh-ed448"),
    ECDSA_NISTP256("ecdsa-sha2-nistp256"),
    ECDSA_NISTP384("ecdsa-sha2-nistp384"),
    ECDSA_NISTP521("ecdsa-sha2-nistp521"),
    RSA_SHA2_512("rsa-sha2-512"),
    RSA_SHA2_256("rsa-sha2-256"),
    SSH_RSA("ssh-rsa");

    companion object {
        val allAlgorithms: List<HostKeyAlgorithm> get() = entries

        /** Whether the runtime can check Ed448 signatures. */
        val optionalSupport: Lazy<Boolean> = lazy { runCatching { Signature.getInstance("Ed448") }.isSuccess }
    }
}
