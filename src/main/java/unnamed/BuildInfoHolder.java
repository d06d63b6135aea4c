package unnamed;

/**
 * The installed version of the app, as the package manager reports it.
 */
public final class BuildInfoHolder {
    public final String versionName;
    public final long versionCode;

    public BuildInfoHolder(String versionName, long versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
