package unnamed;

/**
 * What the update section of the settings shows. This build has no update source, so it only
 * knows the installed version (null when it could not be read).
 */
public final class UpdateStatus {
    public final BuildInfoHolder installedVersion;

    public UpdateStatus(BuildInfoHolder installedVersion) {
        this.installedVersion = installedVersion;
    }

    @Override
    public String toString() {
        return "UpdateStatus(installedVersion=" + this.installedVersion + ")";
    }
}
