package unnamed;

/** What the security section shows: the app-lock settings and whether biometric unlock can be used now. */
public final class SecuritySettingsUiState {
    public final AuthFlag appLock;
    public final boolean biometricAvailable;

    public SecuritySettingsUiState(AuthFlag appLock, boolean biometricAvailable) {
        this.appLock = appLock;
        this.biometricAvailable = biometricAvailable;
    }
}
