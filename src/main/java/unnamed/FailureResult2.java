/*
 * Failed authentication result that carries the set of methods still allowed; equality, hash and
 * text all come from that set alone.
 */
package unnamed;

import java.util.Set;

public final class FailureResult2 implements AuthResult {
  public final Set allowedMethods;

  public FailureResult2(Set allowedMethods) {
    // getClass() throws on a null set, so the field is never null and hashCode can use it
    // directly.
    allowedMethods.getClass();
    this.allowedMethods = allowedMethods;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FailureResult2)) {
      return false;
    } else {
      FailureResult2 f = (FailureResult2)other;
      return Objects2.equal(allowedMethods, f.allowedMethods);
    }
  }

  @Override
  public final int hashCode() {
    return allowedMethods.hashCode();
  }

  @Override
  public final String toString() {
    return "Failure(allowedMethods=" + allowedMethods + ")";
  }
}
