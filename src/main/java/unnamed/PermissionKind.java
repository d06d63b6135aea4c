package unnamed;

/** What a remote file operation does to the selected entries. */
public enum PermissionKind {
    COPY,
    MOVE,
    DELETE,
    PERMISSIONS,
    CREATE_DIRECTORY,
    CREATE_FILE;

    /** The string resource naming this operation, as its dialog shows it. */
    public int titleRes() {
        switch (this) {
            case COPY:
                return website.sung.mangossh.R.string.fm_copy;
            case MOVE:
                return website.sung.mangossh.R.string.fm_move;
            case DELETE:
                return website.sung.mangossh.R.string.fm_delete;
            case PERMISSIONS:
                return website.sung.mangossh.R.string.fm_permissions;
            case CREATE_DIRECTORY:
                return website.sung.mangossh.R.string.fm_new_folder;
            default:
                return website.sung.mangossh.R.string.fm_new_file;
        }
    }
}
