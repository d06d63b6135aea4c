/*
 * Wraps a list so that two instances are equal, and hash alike, exactly when their lists are
 * equal; toString prints the list after trusted=.
 */
package unnamed;

import java.util.ArrayList;

public final class NewKeyType {
  public final ArrayList trustedKeys;

  public NewKeyType(ArrayList trustedKeys) {
    this.trustedKeys = trustedKeys;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof NewKeyType) {
      NewKeyType other = (NewKeyType) obj;
      return trustedKeys.equals(other.trustedKeys);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return trustedKeys.hashCode();
  }

  @Override
  public String toString() {
    return "NewKeyType(trusted=" + trustedKeys + ")";
  }
}
