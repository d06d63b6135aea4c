package unnamed;

import android.content.pm.PackageManager;

/**
 * Calls that exist only from API 33.
 */
public final class Api33Helper {
    private Api33Helper() {
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
