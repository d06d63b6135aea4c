/*
 * Turns shortcut modifiers, special keys, chords and whole shortcut items into the text shown on
 * their buttons. labelFor is the entry point: it takes an item's label override if set, else picks
 * a formatter by the action's type, and formatChord builds on formatModifier and formatSpecial.
 * The composer is needed only to read the paste string resource; formatChord receives one but does
 * not use it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import website.sung.mangossh.R;

/**
 * The names shortcuts are shown by: key caps for modifiers and special keys, "Ctrl+C" for a chord,
 * and a shortcut's own label, which is its label override or else the name of its action.
 */
public final class ShortcutFormatter {
    private ShortcutFormatter() {
    }

    /**
     * SHIFT is the only constant left for the default branch; a null modifier throws
     * NullPointerException at the switch.
     */
    public static String formatModifier(SortableItem modifier) {
        switch (modifier) {
            case CTRL:
                return "Ctrl";
            case ALT:
                return "Alt";
            default:
                return "Shift";
        }
    }

    /**
     * Keys without a case show their constant name, so F10 reads "F10", not its stored key "f10".
     */
    public static String formatSpecial(SpecialKey key) {
        switch (key) {
            case ESCAPE:
                return "Esc";
            case TAB:
                return "Tab";
            case ENTER:
                return "Enter";
            case BACKSPACE:
                return "\u232B";
            case UP:
                return "\u2191";
            case DOWN:
                return "\u2193";
            case LEFT:
                return "\u2190";
            case RIGHT:
                return "\u2192";
            case HOME:
                return "Home";
            case END:
                return "End";
            case PAGE_UP:
                return "PgUp";
            case PAGE_DOWN:
                return "PgDn";
            case INSERT:
                return "Ins";
            case DELETE:
                return "Del";
            default:
                // F1 to F12
                return key.name();
        }
    }

    /** The modifiers in their declared order, then the key, joined by "+". */
    public static String formatChord(ShortcutAction action, Object composer) {
        // Only KeyChord actions may be passed; any other action throws ClassCastException here.
        KeyChord chord = (KeyChord) action;
        Set modifiers = chord.modifiers;
        List<String> parts = new ArrayList<>();
        // Walking SortableItem.entries, not the chord's set, fixes the order CTRL, ALT, SHIFT
        // whatever order the set iterates in: {SHIFT, CTRL} with key 'c' gives "Ctrl+Shift+C".
        for (Object modifier : SortableItem.entries) {
            if (modifiers.contains(modifier)) {
                parts.add(formatModifier((SortableItem) modifier));
            }
        }
        ChordKey key = chord.key;
        // A key that is not a CharacterKey is cast to SpecialChordKey; with no modifiers the
        // result is just the key, e.g. "Esc".
        if (key instanceof CharacterKey) {
            parts.add(String.valueOf(Character.toUpperCase(((CharacterKey) key).character)));
        } else {
            parts.add(formatSpecial(((SpecialChordKey) key).special));
        }
        return String.join("+", parts);
    }

    /**
     * Only null is tested, so any override string wins whatever its content.
     */
    public static String labelFor(TerminalShortcutItem item, Object composer) {
        if (item.labelOverride != null) {
            return item.labelOverride;
        }
        ShortcutAction action = item.action;
        if (action instanceof ModifierAction) {
            return formatModifier(((ModifierAction) action).modifier);
        }
        if (action instanceof SpecialKeyAction) {
            return formatSpecial(((SpecialKeyAction) action).special);
        }
        if (action instanceof KeyChord) {
            return formatChord(action, composer);
        }
        if (action instanceof TextValue) {
            return ((TextValue) action).value;
        }
        // Every action that is none of the four checked types, such as a PasteAction, gets the
        // localized paste label.
        return StringResources.getString(R.string.pin_entry_paste, composer);
    }
}
