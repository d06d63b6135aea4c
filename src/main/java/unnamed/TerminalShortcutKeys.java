package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.Set;

/**
 * Sends a shortcut of the terminal's extra-keys bar through a KeyInputHandler, the way the keyboard
 * reaches the terminal: a modifier is latched for the next key, text is committed as typed, a
 * special key goes in as a key press (with a chord's modifiers held) and a chord's character as
 * that character's key with its modifiers. Latched modifiers apply and are released as for typed
 * keys. Paste is left to the caller, which asks the clipboard.
 */
final class TerminalShortcutKeys {
    private TerminalShortcutKeys() {
    }

    /** A handler for the terminal with the bar's latched modifiers and the key settings of behaviour. */
    static KeyInputHandler handler(org.connectbot.terminal.a terminal, ModifierKeyState modifiers, ThemeState behaviour) {
        KeyInputHandler handler = new KeyInputHandler(terminal, modifiers);
        if (behaviour != null) {
            handler.metaPolicy = behaviour.rightAltMode;
            handler.tabBehavior = behaviour.delKeyMode;
            handler.newlineOnCtrl = behaviour.ctrlEnterLineFeed;
        }
        return handler;
    }

    static void send(ShortcutAction action, KeyInputHandler handler) {
        if (action instanceof ModifierAction) {
            if (handler.modifierState != null) {
                handler.modifierState.toggle(((ModifierAction) action).modifier);
            }
        } else if (action instanceof TextValue) {
            handler.commitText(((TextValue) action).value);
        } else if (action instanceof SpecialKeyAction) {
            press(handler, keyCode(((SpecialKeyAction) action).special), 0);
        } else if (action instanceof KeyChord) {
            KeyChord chord = (KeyChord) action;
            Set modifiers = chord.modifiers;
            if (chord.key instanceof SpecialChordKey) {
                press(handler, keyCode(((SpecialChordKey) chord.key).special), metaState(modifiers));
            } else {
                boolean shift = modifiers.contains(SortableItem.SHIFT);
                char c = ((CharacterKey) chord.key).character;
                // The letter's case follows Shift, as the key would give it.
                c = shift ? Character.toUpperCase(c) : Character.toLowerCase(c);
                int flags = handler.buildMetaFlags(modifiers.contains(SortableItem.CTRL), modifiers.contains(SortableItem.ALT), shift);
                KeyInputHandler.writeKeyCode(c, new KeyInputCallback(handler, flags));
                if (handler.modifierState != null) {
                    handler.modifierState.reset();
                }
                if (handler.listener != null) {
                    handler.listener.invoke();
                }
            }
        }
    }

    /** A press and release of the Android key keyCode with metaState held, as a keyboard sends them. */
    private static void press(KeyInputHandler handler, int keyCode, int metaState) {
        long now = SystemClock.uptimeMillis();
        handler.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0, metaState));
        handler.onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0, metaState));
    }

    /** The meta state of the left-hand keys of modifiers. */
    private static int metaState(Set modifiers) {
        int meta = 0;
        if (modifiers.contains(SortableItem.CTRL)) {
            meta |= KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON;
        }
        if (modifiers.contains(SortableItem.ALT)) {
            meta |= KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
        }
        if (modifiers.contains(SortableItem.SHIFT)) {
            meta |= KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON;
        }
        return meta;
    }

    /** The Android key a special key is on a keyboard. */
    static int keyCode(SpecialKey key) {
        switch (key) {
            case ESCAPE:
                return KeyEvent.KEYCODE_ESCAPE;
            case TAB:
                return KeyEvent.KEYCODE_TAB;
            case ENTER:
                return KeyEvent.KEYCODE_ENTER;
            case BACKSPACE:
                return KeyEvent.KEYCODE_DEL;
            case UP:
                return KeyEvent.KEYCODE_DPAD_UP;
            case DOWN:
                return KeyEvent.KEYCODE_DPAD_DOWN;
            case LEFT:
                return KeyEvent.KEYCODE_DPAD_LEFT;
            case RIGHT:
                return KeyEvent.KEYCODE_DPAD_RIGHT;
            case HOME:
                return KeyEvent.KEYCODE_MOVE_HOME;
            case END:
                return KeyEvent.KEYCODE_MOVE_END;
            case PAGE_UP:
                return KeyEvent.KEYCODE_PAGE_UP;
            case PAGE_DOWN:
                return KeyEvent.KEYCODE_PAGE_DOWN;
            case INSERT:
                return KeyEvent.KEYCODE_INSERT;
            case DELETE:
                return KeyEvent.KEYCODE_FORWARD_DEL;
            default:
                // F1 to F12, in order.
                return KeyEvent.KEYCODE_F1 + (key.ordinal() - SpecialKey.F1.ordinal());
        }
    }
}
