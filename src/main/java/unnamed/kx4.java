/*
 * Declares four int-returning methods taking an oh0 density, two of which also take an xo1 layout
 * direction.
 */
package unnamed;

public interface kx4 {
    int a(oh0 density);

    int b(oh0 density);

    int c(oh0 density, xo1 layoutDirection);

    int d(oh0 density, xo1 layoutDirection);
}
