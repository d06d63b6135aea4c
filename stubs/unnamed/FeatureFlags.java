// Stand-in for Compose UI (outside code): ComposeUiFlags, the library's feature switches; the one read here is off by default.
package unnamed;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean enabled = false;
}
