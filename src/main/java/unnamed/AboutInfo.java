package unnamed;

import java.util.Objects;

/**
 * What the About section shows: the installed version name and code, the build revision (empty
 * when the build did not record one) and the distribution the build was made for.
 */
public final class AboutInfo {
    public final String versionName;
    public final long versionCode;
    public final String buildId;
    public final String buildDate;

    public AboutInfo(String versionName, long versionCode, String buildId, String buildDate) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.buildId = buildId;
        this.buildDate = buildDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutInfo)) {
            return false;
        }
        AboutInfo other = (AboutInfo) obj;
        return this.versionName.equals(other.versionName) && this.versionCode == other.versionCode
                && this.buildId.equals(other.buildId) && this.buildDate.equals(other.buildDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.versionName, this.versionCode, this.buildId, this.buildDate);
    }
}
