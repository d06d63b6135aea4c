package unnamed;

import android.app.ActivityManager;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The host's activity manager with the memory of a device: Robolectric reports 0 bytes of memory
 * unless a test sets some, which leaves the app's stream cache no budget. Here it reports 4 GiB
 * (2 GiB free) in that case. Registered for the start command and every test in
 * robolectric.properties.
 */
@Implements(ActivityManager.class)
public class HostActivityManager extends ShadowActivityManager {
    static final long TOTAL_MEMORY = 4L << 30;

    @Override
    @Implementation(minSdk = Build.VERSION_CODES.UPSIDE_DOWN_CAKE, methodName = "getMemoryInfo")
    protected void getMemoryInfoU(ActivityManager.MemoryInfo info) {
        super.getMemoryInfoU(info);
        if (info.totalMem == 0) {
            info.totalMem = TOTAL_MEMORY;
            info.availMem = TOTAL_MEMORY / 2;
            info.threshold = TOTAL_MEMORY / 16;
        }
    }
}
