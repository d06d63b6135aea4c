/*
 * Value object for one shortcut entry: an id, its action, an optional label override and a
 * visibility flag, with equality and hashing over all four.
 */
package unnamed;

public final class TerminalShortcutItem {
   public final String id;
   public final ShortcutAction action;
   public final String labelOverride;
   public final boolean visible;

   public TerminalShortcutItem(String id, ShortcutAction action, String labelOverride, boolean visible) {
      // id and action are required, because getClass throws NullPointerException when either is
      // null.
      id.getClass();
      action.getClass();
      this.id = id;
      this.action = action;
      this.labelOverride = labelOverride;
      this.visible = visible;
   }

   public TerminalShortcutItem(String id, ShortcutAction action, String labelOverride, int mask) {
      // Bit 4 of mask drops the given label override to null, and visible is always true here.
      this(id, action, (mask & 4) != 0 ? null : labelOverride, true);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TerminalShortcutItem)) {
         return false;
      } else {
         TerminalShortcutItem item = (TerminalShortcutItem) other;
         if (!Objects2.equal(this.id, item.id)) {
            return false;
         } else if (!Objects2.equal(this.action, item.action)) {
            return false;
         } else if (!Objects2.equal(this.labelOverride, item.labelOverride)) {
            return false;
         } else if (this.visible != item.visible) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null label override contributes 0, and the visibility flag is added after the final
      // multiply by 31.
      int partial = ((this.id.hashCode() * 31 + this.action.hashCode()) * 31 + (this.labelOverride == null ? 0 : this.labelOverride.hashCode())) * 31;
      return partial + Boolean.hashCode(this.visible);
   }

   @Override
   public final String toString() {
      return "TerminalShortcutItem(id="
         + this.id
         + ", action="
         + this.action
         + ", labelOverride="
         + this.labelOverride
         + ", visible="
         + this.visible
         + ')';
   }
}
