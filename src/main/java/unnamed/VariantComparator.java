package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators picked by kind. Kind 24 orders draft files newest first, so the drafts past the
 * newest ones are the ones pruned.
 */
public final class VariantComparator implements Comparator<Object> {
    public final byte kind;

    public VariantComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 24:
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
            default:
                throw new IllegalStateException("Unknown comparator " + this.kind);
        }
    }
}
