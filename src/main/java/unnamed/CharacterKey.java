package unnamed;

/** A chord key that is one character. */
public final class CharacterKey implements ChordKey {
    public final char character;

    public CharacterKey(char character) {
        this.character = character;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof CharacterKey && this.character == ((CharacterKey) obj).character;
    }

    @Override
    public int hashCode() {
        return Character.hashCode(this.character);
    }

    @Override
    public String toString() {
        return "Character(value=" + this.character + ")";
    }
}
