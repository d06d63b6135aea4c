// Stand-in for KeyCommandMapping (outside code): Compose's KeyMapping, which picks the KeyCommand of a key event (null when none).
package unnamed;

import android.view.KeyEvent;

public final class KeyCommandMapping {
    /**
     * This stub maps only these keys and ignores Ctrl except on A; Compose's default mapping also
     * gives word moves for Ctrl with the arrow keys, up and down moves, and Ctrl+C, V and X copy,
     * paste and cut, which here give a character move or null.
     */
    public EditCommand lookup(KeyEvent event) {
        boolean shift = event.isShiftPressed();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return shift ? EditCommand.SELECT_LEFT_CHAR : EditCommand.LEFT_CHAR;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return shift ? EditCommand.SELECT_RIGHT_CHAR : EditCommand.RIGHT_CHAR;
            case KeyEvent.KEYCODE_MOVE_HOME:
                return shift ? EditCommand.SELECT_LINE_START : EditCommand.LINE_START;
            case KeyEvent.KEYCODE_MOVE_END:
                return shift ? EditCommand.SELECT_LINE_END : EditCommand.LINE_END;
            case KeyEvent.KEYCODE_A:
                return event.isCtrlPressed() ? EditCommand.SELECT_ALL : null;
            case KeyEvent.KEYCODE_DEL:
                return EditCommand.DELETE_PREV_CHAR;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                return EditCommand.DELETE_NEXT_CHAR;
            default:
                return null;
        }
    }
}
