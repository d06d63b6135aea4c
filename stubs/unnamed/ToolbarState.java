// Stand-in for ToolbarState (outside code): appcompat's cascading menu popup: its hover handler and the menus it shows.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class ToolbarState {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuEntryHolder> entries = new ArrayList<>();
}
