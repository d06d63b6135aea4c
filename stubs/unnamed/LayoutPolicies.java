// Stand-in for LayoutPolicies (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LayoutPolicies {
    private LayoutPolicies() {
    }

    public static Object DEFAULT = null;

    public static Object badgedBox = null;
}
