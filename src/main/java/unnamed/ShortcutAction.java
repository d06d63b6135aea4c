package unnamed;

/**
 * What a terminal shortcut does: PasteAction, ModifierAction, TextValue, SpecialKeyAction or
 * KeyChord.
 */
public interface ShortcutAction {
}
