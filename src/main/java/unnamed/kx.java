/*
 * Declares three accessors, returning an oh0, a long and an xo1 layout direction.
 */
package unnamed;

public interface kx {
    oh0 b();

    long d();

    xo1 getLayoutDirection();
}
