package unnamed;

/** The kind of server a resource report came from; each has its own report command and format. */
public enum Platform {
    LINUX,
    WINDOWS
}
