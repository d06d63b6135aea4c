// Stand-in for RowPolicies (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment): the stand-in lays nothing out, so the policy is a neutral one. */
    public static MeasurePolicy rowPolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }
}
