/*
 * An immutable value describing one entry in a remote directory listing. Equality and hashing
 * cover all six fields, and size, modification time and permissions may each be null. toString
 * lists every field by name.
 */
package unnamed;

public final class RemoteFileEntry {
   public final String name;
   public final String path;
   public final FileKind kind;
   public final Long sizeBytes;
   public final Long modifiedEpochSeconds;
   public final String permissions;

   public RemoteFileEntry(String name, String path, FileKind kind, Long sizeBytes, Long modifiedEpochSeconds, String permissions) {
      this.name = name;
      this.path = path;
      this.kind = kind;
      this.sizeBytes = sizeBytes;
      this.modifiedEpochSeconds = modifiedEpochSeconds;
      this.permissions = permissions;
   }

   /**
    * A same-instance check returns true at once. name and path use equals, so they must be
    * non-null on this side. kind is compared by identity, and the nullable fields go through
    * Strings.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RemoteFileEntry) {
            RemoteFileEntry entry = (RemoteFileEntry)other;
            if (this.name.equals(entry.name) && this.path.equals(entry.path) && this.kind == entry.kind
                  && Strings.areEqual(this.sizeBytes, entry.sizeBytes)
                  && Strings.areEqual(this.modifiedEpochSeconds, entry.modifiedEpochSeconds)
                  && Strings.areEqual(this.permissions, entry.permissions)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // HashUtils.combine mixes the path into 31 times the name hash. Each later field is added,
      // then the running total is multiplied by 31, with null fields counting as 0. The last field
      // is added without a final multiply.
      int mixed = HashUtils.combine(this.name.hashCode() * 31, 31, this.path);
      int result = (this.kind.hashCode() + mixed) * 31;
      Long sizeBytes = this.sizeBytes;
      result = (result + (sizeBytes == null ? 0 : sizeBytes.hashCode())) * 31;
      Long modifiedEpochSeconds = this.modifiedEpochSeconds;
      result = (result + (modifiedEpochSeconds == null ? 0 : modifiedEpochSeconds.hashCode())) * 31;
      String permissions = this.permissions;
      return result + (permissions != null ? permissions.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Checks.builder starts a StringBuilder from the first five pieces, and the remaining labels
      // and values are appended in field order.
      return Checks.builder("RemoteFileEntry(name=", this.name, ", path=", this.path, ", kind=").append(this.kind)
            .append(", sizeBytes=").append(this.sizeBytes).append(", modifiedEpochSeconds=").append(this.modifiedEpochSeconds)
            .append(", permissions=").append(this.permissions).append(")").toString();
   }
}
