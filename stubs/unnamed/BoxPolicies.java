// Stand-in for BoxPolicies (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T boxPolicy(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("BoxPolicies.boxPolicy", p0, p1);
    }

    public static BoxPolicy create(Object p0, boolean p1) {
        return standin.compose.Dflt.of(BoxPolicy.class);
    }

    public static LayoutPolicy of(Object p0, boolean p1) {
        return standin.compose.Dflt.of(LayoutPolicy.class);
    }
}
