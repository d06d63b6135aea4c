package unnamed;

/** Why a server host key needs the user's decision. */
public enum HostKeyStatus {
    /** No key of this server is trusted yet: the first connection. */
    FIRST_CONNECTION,
    /** A different key of the same type is trusted for this server. */
    CHANGED,
    /** Keys of other types are trusted for this server, but none of this type. */
    NEW_KEY_TYPE
}
