package unnamed;

import java.util.List;

/**
 * The remote browser's open operation dialog: which operation it asks for and the remote paths it
 * acts on (the permissions dialog sends its change for these paths).
 */
public final class RemoteOperationDialog {
    public final PermissionKind kind;
    public final List files;

    public RemoteOperationDialog(PermissionKind kind, List files) {
        kind.getClass();
        files.getClass();
        this.kind = kind;
        this.files = files;
    }
}
