package unnamed;

/** Whether a transfer moves one file or a whole directory. */
public enum ItemKind {
    FILE,
    DIRECTORY
}
