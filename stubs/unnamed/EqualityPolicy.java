// Stand-in for EqualityPolicy (outside code): Compose's SnapshotMutationPolicy; DEFAULT is structuralEqualityPolicy (equals).
package unnamed;

public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);

    EqualityPolicy DEFAULT = java.util.Objects::equals;
}
