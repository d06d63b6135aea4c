/*
 * Computes three inset values lazily from the wrapped WindowInsets c: mandatory system gesture,
 * system gesture and tappable element. Each is converted once with nh1.c and kept in its own field
 * for later calls. r() insets the platform object and wraps the result with oy4.c, while z()
 * ignores its argument.
 */
package unnamed;

import android.view.WindowInsets;

public class gy4 extends fy4 {
  /**
   * A null field means the value has not been computed yet. Both constructors start with all three
   * null, so the copy constructor does not carry caches over.
   */
  public nh1 t = null;
  public nh1 u = null;
  public nh1 v = null;

  public gy4(oy4 windowInsetsCompat, WindowInsets windowInsets) {
    super(windowInsetsCompat, windowInsets);
  }

  public gy4(oy4 windowInsetsCompat, gy4 other) {
    super(windowInsetsCompat, other);
  }

  @Override
  public void z(nh1 insets) {
  }

  @Override
  public nh1 k() {
    nh1 insets2 = this.u;
    if (insets2 != null) {
      return insets2;
    }
    // Caching assumes c does not change after construction, since a stored value is never
    // refreshed.
    nh1 of = nh1.c(this.c.getMandatorySystemGestureInsets());
    this.u = of;
    return of;
  }

  @Override
  public nh1 m() {
    nh1 insets2 = this.t;
    if (insets2 != null) {
      return insets2;
    }
    nh1 of = nh1.c(this.c.getSystemGestureInsets());
    this.t = of;
    return of;
  }

  @Override
  public nh1 o() {
    nh1 insets2 = this.v;
    if (insets2 != null) {
      return insets2;
    }
    nh1 of = nh1.c(this.c.getTappableElementInsets());
    this.v = of;
    return of;
  }

  @Override
  public oy4 r(int i, int i2, int i3, int i4) {
    return oy4.c(this.c.inset(i, i2, i3, i4), null);
  }
}
