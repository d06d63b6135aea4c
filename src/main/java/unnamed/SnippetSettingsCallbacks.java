/*
 * Holds the save and remove snippet callbacks as a value object. equals and hashCode compare both
 * function fields, so two instances with equal callbacks are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class SnippetSettingsCallbacks {
   public final Function5 onSaveSnippet;
   public final Function1 onRemoveSnippet;

   public SnippetSettingsCallbacks(Function5 onSaveSnippet, Function1 onRemoveSnippet) {
      this.onSaveSnippet = onSaveSnippet;
      this.onRemoveSnippet = onRemoveSnippet;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SnippetSettingsCallbacks) {
            SnippetSettingsCallbacks callbacks = (SnippetSettingsCallbacks)other;
            if (this.onSaveSnippet.equals(callbacks.onSaveSnippet) && this.onRemoveSnippet.equals(callbacks.onRemoveSnippet)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Gives the remove callback's hash plus 31 times the save callback's hash. Both fields are
      // dereferenced, so a null callback makes this throw NullPointerException.
      return this.onRemoveSnippet.hashCode() + this.onSaveSnippet.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "SnippetSettingsCallbacks(onSaveSnippet=" + this.onSaveSnippet + ", onRemoveSnippet=" + this.onRemoveSnippet + ")";
   }
}
