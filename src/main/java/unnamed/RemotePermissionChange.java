/*
 * Value object describing a permission change: file and directory modes, optional special bits,
 * and whether to apply the change recursively. The constructor checks ranges, and equals, hashCode
 * and toString cover all four fields.
 */
package unnamed;

public final class RemotePermissionChange {
   public final int fileMode;
   public final int directoryMode;
   public final Integer specialBits;
   public final boolean recursive;

   public RemotePermissionChange(int fileMode, int directoryMode, Integer specialBits, boolean recursive) {
      this.fileMode = fileMode;
      this.directoryMode = directoryMode;
      this.specialBits = specialBits;
      this.recursive = recursive;
      // Each mode must fit in nine bits, 0 to 511 (octal 0 to 777), and specialBits must be null
      // or 0 to 7. For example, fileMode 420 (octal 644) passes and 512 does not; anything else
      // goes to Preconditions2.fail.
      if (!(this.fileMode < 0) && !(this.fileMode >= 512) && !(this.directoryMode < 0) && !(this.directoryMode >= 512) && (this.specialBits == null || !(this.specialBits < 0) && !(this.specialBits >= 8))) {
      } else {
         Preconditions2.fail("Failed requirement.");
      }

   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemotePermissionChange)) {
         return false;
      } else {
         RemotePermissionChange that = (RemotePermissionChange)other;
         if (this.fileMode != that.fileMode) {
            return false;
         } else if (this.directoryMode != that.directoryMode) {
            return false;
         } else if (!Objects2.equal(this.specialBits, that.specialBits)) {
            return false;
         } else {
            return this.recursive == that.recursive;
         }
      }
   }

   /**
    * Combines the fields with multiplier 31, and a null specialBits contributes 0. For example,
    * modes 0 and 0 with null bits and recursive false hash to Boolean.hashCode(false), which is
    * 1237.
    */
   public int hashCode() {
      var result = Integer.hashCode(this.fileMode);
      result = result * 31 + Integer.hashCode(this.directoryMode);
      var bits = this.specialBits;
      int bitsHash;
      if (bits == null) {
         bitsHash = 0;
      } else {
         bitsHash = bits;
      }

      bitsHash = (result * 31 + bitsHash) * 31;
      return bitsHash + Boolean.hashCode(this.recursive);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RemotePermissionChange(fileMode=");
      builder.append(this.fileMode);
      builder.append(", directoryMode=");
      builder.append(this.directoryMode);
      builder.append(", specialBits=");
      builder.append(this.specialBits);
      builder.append(", recursive=");
      builder.append(this.recursive);
      builder.append(')');
      return builder.toString();
   }
}
