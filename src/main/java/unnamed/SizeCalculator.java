/*
 * Measures with layout params, constraints, a measure scope and a size, and returns a long.
 */
package unnamed;

public interface SizeCalculator {
    long measure(LayoutParams layoutParams, long constraints, MeasureScope2 measureScope, long size);
}
