// Stand-in for KeyInput (outside code): Compose's KeyEvent value class, wrapping the Android key event.
package unnamed;

import android.view.KeyEvent;

public final class KeyInput {
    public final KeyEvent event;

    public KeyInput(KeyEvent event) {
        this.event = event;
    }
}
