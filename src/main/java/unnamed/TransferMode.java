package unnamed;

/** Which transfer a file screen is picking files for, if any. */
public enum TransferMode {
    NONE,
    UPLOAD,
    DOWNLOAD
}
