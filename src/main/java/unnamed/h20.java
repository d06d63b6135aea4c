/*
 * tk1 subclass linked to a dl1 j. d() and getParent() both work on l(), and n() ignores its
 * Throwable and passes l() to j.G.
 */
package unnamed;

public final class h20 extends tk1 implements g20 {
  public final dl1 j;

  public h20(dl1 j) {
    this.j = j;
  }

  @Override
  public final boolean d(Throwable th) {
    return l().M(th);
  }

  @Override
  public final qk1 getParent() {
    return l();
  }

  @Override
  public final void n(Throwable th) {
    this.j.G(l());
  }
}
