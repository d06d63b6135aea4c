// Stand-in for SharedComposables (outside code): an R8-merged static holder of Compose helpers; here a node's read of a composition local.
package unnamed;

public final class SharedComposables {
    private SharedComposables() {
    }

    /**
     * currentValueOf(local) from a modifier node. The stand-in runtime gives nodes no provider
     * lookup, so this is the local's default value (which throws when the local has none).
     */
    public static Object readLocal(Object node, Object local) {
        return standin.compose.Local.of(local).defaultValue();
    }
}
