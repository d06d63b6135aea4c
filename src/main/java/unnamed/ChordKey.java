package unnamed;

/** The key of a KeyChord: a CharacterKey or a SpecialChordKey. */
public interface ChordKey {
}
