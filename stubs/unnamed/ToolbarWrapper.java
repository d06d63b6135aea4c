// Stand-in for ToolbarWrapper (outside code): appcompat's toolbar decor wrapper: the toolbar, its title, the window callback.
package unnamed;

import android.view.View;
import android.view.Window;

public class ToolbarWrapper {
    public View toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
