// Stand-in for androidx.activity.compose (outside code): ActivityResultLauncherHolder, the launcher a composable registered (null while unregistered).
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Both calls go to the registered launcher and throw IllegalStateException while none is set.
 */
public final class LauncherRef {
    public ActivityResultLauncher<Object> launcher;

    public void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher<Object> l = launcher;
        if (l == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        l.launch(input, options);
    }

    public void unregister() {
        ActivityResultLauncher<Object> l = launcher;
        if (l == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        l.unregister();
    }
}
