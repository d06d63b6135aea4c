// Stand-in for EqualityPolicy (outside code): Compose's SnapshotMutationPolicy; DEFAULT is structuralEqualityPolicy (equals).
package unnamed;

public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);

    EqualityPolicy DEFAULT = java.util.Objects::equals;

    // R8 merged the app's document-tree listing into this name; it is the app's ChildEntry.listChildren.
    static java.util.List listChildren(android.content.ContentResolver resolver, android.net.Uri treeUri,
            android.net.Uri parentDocumentUri, int limit, android.os.CancellationSignal signal) throws java.io.IOException {
        return ChildEntry.listChildren(resolver, treeUri, parentDocumentUri, limit, signal);
    }
}
