// Stand-in for Compose's Key (androidx.compose.ui.input.key) as the key handler calls it: a key is its Android key code in the top 32 bits of a long.
package unnamed;

import android.view.KeyEvent;

public final class KeyCodes {
    public static final long F1 = keyOf(KeyEvent.KEYCODE_F1);
    public static final long F2 = keyOf(KeyEvent.KEYCODE_F2);
    public static final long F3 = keyOf(KeyEvent.KEYCODE_F3);
    public static final long F4 = keyOf(KeyEvent.KEYCODE_F4);
    public static final long F5 = keyOf(KeyEvent.KEYCODE_F5);
    public static final long F6 = keyOf(KeyEvent.KEYCODE_F6);
    public static final long F7 = keyOf(KeyEvent.KEYCODE_F7);
    public static final long F8 = keyOf(KeyEvent.KEYCODE_F8);
    public static final long F9 = keyOf(KeyEvent.KEYCODE_F9);
    public static final long F10 = keyOf(KeyEvent.KEYCODE_F10);
    public static final long F11 = keyOf(KeyEvent.KEYCODE_F11);
    public static final long F12 = keyOf(KeyEvent.KEYCODE_F12);
    public static final long DirectionUp = keyOf(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DirectionDown = keyOf(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DirectionLeft = keyOf(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DirectionRight = keyOf(KeyEvent.KEYCODE_DPAD_RIGHT);
    public static final long Insert = keyOf(KeyEvent.KEYCODE_INSERT);
    public static final long Delete = keyOf(KeyEvent.KEYCODE_FORWARD_DEL);
    public static final long MoveHome = keyOf(KeyEvent.KEYCODE_MOVE_HOME);
    public static final long MoveEnd = keyOf(KeyEvent.KEYCODE_MOVE_END);
    public static final long PageUp = keyOf(KeyEvent.KEYCODE_PAGE_UP);
    public static final long PageDown = keyOf(KeyEvent.KEYCODE_PAGE_DOWN);
    public static final long Enter = keyOf(KeyEvent.KEYCODE_ENTER);
    public static final long Tab = keyOf(KeyEvent.KEYCODE_TAB);
    public static final long Backspace = keyOf(KeyEvent.KEYCODE_DEL);
    public static final long Escape = keyOf(KeyEvent.KEYCODE_ESCAPE);
    public static final long NumPad0 = keyOf(KeyEvent.KEYCODE_NUMPAD_0);
    public static final long NumPad1 = keyOf(KeyEvent.KEYCODE_NUMPAD_1);
    public static final long NumPad2 = keyOf(KeyEvent.KEYCODE_NUMPAD_2);
    public static final long NumPad3 = keyOf(KeyEvent.KEYCODE_NUMPAD_3);
    public static final long NumPad4 = keyOf(KeyEvent.KEYCODE_NUMPAD_4);
    public static final long NumPad5 = keyOf(KeyEvent.KEYCODE_NUMPAD_5);
    public static final long NumPad6 = keyOf(KeyEvent.KEYCODE_NUMPAD_6);
    public static final long NumPad7 = keyOf(KeyEvent.KEYCODE_NUMPAD_7);
    public static final long NumPad8 = keyOf(KeyEvent.KEYCODE_NUMPAD_8);
    public static final long NumPad9 = keyOf(KeyEvent.KEYCODE_NUMPAD_9);
    public static final long NumPadDivide = keyOf(KeyEvent.KEYCODE_NUMPAD_DIVIDE);
    public static final long NumPadMultiply = keyOf(KeyEvent.KEYCODE_NUMPAD_MULTIPLY);
    public static final long NumPadSubtract = keyOf(KeyEvent.KEYCODE_NUMPAD_SUBTRACT);
    public static final long NumPadAdd = keyOf(KeyEvent.KEYCODE_NUMPAD_ADD);
    public static final long NumPadDot = keyOf(KeyEvent.KEYCODE_NUMPAD_DOT);
    public static final long NumPadComma = keyOf(KeyEvent.KEYCODE_NUMPAD_COMMA);
    public static final long NumPadEnter = keyOf(KeyEvent.KEYCODE_NUMPAD_ENTER);
    public static final long NumPadEquals = keyOf(KeyEvent.KEYCODE_NUMPAD_EQUALS);

    private KeyCodes() {
    }

    /** Key(nativeKeyCode). */
    public static long keyOf(int nativeKeyCode) {
        return (long) nativeKeyCode << 32;
    }

    /** Key equality. */
    public static boolean same(long first, long second) {
        return first == second;
    }
}
