// Stand-in for RegistryHolder (outside code): Compose foundation's per-view registry of window insets holders (a weak map from view to holder).
package unnamed;

import java.util.WeakHashMap;

public final class RegistryHolder {
    private RegistryHolder() {
    }

    public static final WeakHashMap REGISTRY = new WeakHashMap();
}
