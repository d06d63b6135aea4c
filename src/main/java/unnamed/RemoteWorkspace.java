/*
 * Value type pairing an id with a name. Equality uses both strings, and the hash is 31 times the
 * id's hash plus the name's hash.
 */
package unnamed;

public final class RemoteWorkspace {
  public final String id;
  public final String name;

  public RemoteWorkspace(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RemoteWorkspace)) {
      return false;
    }
    RemoteWorkspace other = (RemoteWorkspace) obj;
    // A null id or name throws NullPointerException here and in hashCode.
    return this.id.equals(other.id) && this.name.equals(other.name);
  }

  public final int hashCode() {
    return (this.id.hashCode() * 31) + this.name.hashCode();
  }

  public final String toString() {
    return gp3.h("RemoteWorkspace(id=", this.id, ", name=", this.name, ")");
  }
}
