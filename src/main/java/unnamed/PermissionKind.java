package unnamed;

/** What a remote file operation does to the selected entries. */
public enum PermissionKind {
    COPY,
    MOVE,
    DELETE,
    PERMISSIONS,
    CREATE_DIRECTORY,
    CREATE_FILE
}
