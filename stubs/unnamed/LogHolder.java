// Stand-in for LogHolder (outside code): androidx.window's BoundsHelper, the strategy that reads an activity's current window bounds; tags is its companion with the log tag.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface LogHolder {
    LogTags tags = new LogTags();

    Rect getWindowBounds(Activity activity) throws ReflectiveOperationException;
}
