// Stand-in for ColumnPolicies (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment): the stand-in lays nothing out, so the policy is a neutral one. */
    public static MeasurePolicy columnPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }
}
