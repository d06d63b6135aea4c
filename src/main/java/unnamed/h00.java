/*
 * Value type of three parts, which toString labels alignment, size and animationSpec, with clip
 * always shown as true. Equality compares a with equals and b and c with nn.k.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class h00 {
  public final mt a;
  public final Function1 b;
  public final tx0 c;

  public h00(mt a, Function1 b, tx0 c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof h00)) return false;
    h00 o = (h00) other;
    return a.equals(o.a)
        && nn.k(b, o.b)
        && nn.k(c, o.c);
  }

  public final int hashCode() {
    int hash = a.hashCode();
    hash = hash * 31 + b.hashCode();
    hash = hash * 31 + c.hashCode();
    // Folding in 1231, the hash code of Boolean true, matches the fixed clip=true in toString.
    return hash * 31 + 1231;
  }

  public final String toString() {
    return "ChangeSize(alignment="
        + a
        + ", size="
        + b
        + ", animationSpec="
        + c
        + ", clip=true)";
  }
}
