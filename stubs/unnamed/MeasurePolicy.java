// Stand-in for MeasurePolicy (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface MeasurePolicy extends o32 {
    /** MeasurePolicy.measure(scope, measurables, constraints): the measure result. */
    ViewStateProvider measure(DensityProvider3 scope, java.util.List measurables, long constraints);
}
