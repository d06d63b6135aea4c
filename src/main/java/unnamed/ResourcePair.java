/*
 * Plain holder pairing a MutatePriority with a JobKey; it defines no equals or hashCode.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

public final class ResourcePair {
   public final MutatePriority resource;
   public final JobKey descriptor;

   public ResourcePair(MutatePriority resource, JobKey descriptor) {
      this.resource = resource;
      this.descriptor = descriptor;
   }
}
