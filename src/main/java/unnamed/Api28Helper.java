package unnamed;

import android.content.pm.PackageInfo;

/**
 * Calls that exist only from API 28.
 */
public final class Api28Helper {
    private Api28Helper() {
    }

    public static long longVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
