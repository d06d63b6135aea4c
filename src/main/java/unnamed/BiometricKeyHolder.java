package unnamed;

/**
 * Names the Android Keystore key that biometric unlock authenticates with.
 */
public final class BiometricKeyHolder {
    public final String keyAlias = "mangossh_biometric_unlock";
}
