package unnamed;

/**
 * What a remote entry is, as its attributes tell. A row's click depends on the order: a directory
 * is entered, a file or other entry is opened, a link is resolved first.
 */
public enum FileKind {
    DIRECTORY,
    FILE,
    SYMLINK,
    OTHER
}
