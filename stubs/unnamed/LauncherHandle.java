// Stand-in for androidx.activity.compose (outside code): ManagedActivityResultLauncher, the launcher rememberLauncherForActivityResult returns; it launches through the registered one.
package unnamed;

import androidx.core.app.ActivityOptionsCompat;

public final class LauncherHandle {
    public final LauncherRef holder;

    public LauncherHandle(LauncherRef holder) {
        this.holder = holder;
    }

    public void launch(Object input) {
        holder.launch(input, null);
    }

    public void launch(Object input, ActivityOptionsCompat options) {
        holder.launch(input, options);
    }
}
