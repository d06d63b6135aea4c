// Stand-in for BoxPolicies (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints): the stand-in lays nothing out, so the policy is a neutral one. */
    public static MeasurePolicy boxPolicy(Object p0, Object p1) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }

    public static BoxPolicy create(Object p0, boolean p1) {
        return standin.compose.Dflt.of(BoxPolicy.class);
    }

    public static LayoutPolicy of(Object p0, boolean p1) {
        return standin.compose.Dflt.of(LayoutPolicy.class);
    }
}
