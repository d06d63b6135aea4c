package unnamed;

/** Why a remote file operation failed, as the user is told. */
public enum FailureKind {
    NOT_FOUND,
    ACCESS_DENIED,
    NOT_A_FILE,
    TOO_LARGE,
    SUBSYSTEM_UNAVAILABLE,
    IO_FAILURE
}
