package unnamed;

/** How a file operation ended for one entry, in the order the transfer rows map to their messages. */
public enum FileItemStatus {
    PENDING,
    PARTIAL,
    COMPLETED,
    SKIPPED,
    FAILED
}
