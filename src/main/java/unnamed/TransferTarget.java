package unnamed;

/** What an upload picked on the device: one file or a directory tree. */
public enum TransferTarget {
    FILE,
    DIRECTORY
}
