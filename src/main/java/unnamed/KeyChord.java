/*
 * Value type for a keyboard shortcut made of a set of modifier keys plus one key. Equality and
 * hashing cover both parts.
 */
package unnamed;

import java.util.Set;

public final class KeyChord implements ShortcutAction {
    public final ChordKey key;
    public final Set modifiers;

    public KeyChord(Set modifiers, ChordKey key) {
        // Fails fast with a NullPointerException if modifiers is null. key is not checked here,
        // but equals and hashCode will throw if it is null.
        modifiers.getClass();
        this.modifiers = modifiers;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof KeyChord) {
            KeyChord keyChord = (KeyChord) other;
            return Objects2.equal(this.modifiers, keyChord.modifiers) &&
                   this.key.equals(keyChord.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two parts as modifiers hash × 31 + key hash. For example, 2 and 5 give 67.
        int result = this.modifiers.hashCode() * 31;
        return this.key.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Chord(modifiers=" + this.modifiers + ", key=" + this.key + ")";
    }
}
