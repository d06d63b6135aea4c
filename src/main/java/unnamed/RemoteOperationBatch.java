package unnamed;

import java.util.List;

/** The remote paths a file-operation dialog lists, one row each. */
public final class RemoteOperationBatch {
    public final List paths;

    public RemoteOperationBatch(List paths) {
        paths.getClass();
        this.paths = paths;
    }
}
