/*
 * An SftpResult carrying an error message. Equality and hash depend only on the message text, and
 * toString wraps the text as ProtocolError(message=...).
 */
package unnamed;

public final class ProtocolError implements SftpResult {
   public final String message;

   public ProtocolError(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProtocolError)) {
         return false;
      } else if (!this.message.equals(((ProtocolError)other).message)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return InlineHelpers.wrapString("ProtocolError(message=", this.message, ")");
   }
}
