/*
 * Insertion-ordered map of entries whose values are long timestamps, tied to an AppState and a
 * LockAction. containsActiveTask is true only when the app is unlocked and some stored value
 * equals AppState's current timestamp; entries stored under any other timestamp do not count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class TaskRegistry {
   public final AppState state;
   public final LockAction callback;
   public final LinkedHashMap entries;

   public TaskRegistry(final AppState state, final LockAction callback) {
      state.getClass();
      this.state = state;
      this.callback = callback;
      this.entries = new LinkedHashMap();
   }

   public final boolean containsActiveTask() {
      boolean locked = (Boolean)this.state.locked.getValue();
      boolean found = false;
      if (!locked) {
         Iterable values = (Iterable)this.entries.values();
         if (!(values instanceof Collection) || !((Collection)values).isEmpty()) {
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
               // Each value is cast to Number, so a non-numeric value throws ClassCastException.
               if (((Number)iterator.next()).longValue() == this.state.timestamp) {
                  found = true;
                  break;
               }
            }
         }
      }

      return found;
   }
}
