package unnamed;

/**
 * The type of ScopeHolder's first constructor argument, which ScopeHolder does not keep.
 */
public final class ScopeParent {
}
