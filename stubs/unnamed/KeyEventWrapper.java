// Stand-in for Compose's KeyEvent (androidx.compose.ui.input.key) as the key handlers call it: a wrapper of the Android key event.
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }
}
