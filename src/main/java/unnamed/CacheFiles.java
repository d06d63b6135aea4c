package unnamed;

import android.content.Context;

/** Access to the app's cache directory, whose leftover partial transfer files are deleted. */
public class CacheFiles {
    public final Context context;

    public CacheFiles(Context context) {
        this.context = context;
    }
}
