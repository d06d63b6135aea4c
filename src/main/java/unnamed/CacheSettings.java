package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The streaming cache limit in MiB (16 to 1024, default 64), stored as cache_limit_mib. A stored
 * value outside the range reads as the default.
 */
public final class CacheSettings {
    public static final List<Integer> presets = Collections.unmodifiableList(Arrays.asList(16, 32, 64, 128, 256, 512, 1024));

    public final SharedPreferences preferences;
    public final MutableStateFlow<Integer> cacheLimit;

    public CacheSettings(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("mangossh-cache", 0);
        int limit;
        try {
            limit = this.preferences.getInt("cache_limit_mib", 64);
        } catch (Throwable th) {
            limit = 64;
        }
        if (limit < 16 || limit > 1024) {
            limit = 64;
        }
        this.cacheLimit = StateFlowKt.MutableStateFlow(limit);
    }
}
