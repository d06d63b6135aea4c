package unnamed;

public final class ResourcePair {
   public final InputType resource;
   public final JobKey descriptor;

   /**
    * Neither field is checked for null; both are stored exactly as given.
    */
   public ResourcePair(InputType resource, JobKey descriptor) {
      this.resource = resource;
      this.descriptor = descriptor;
   }
}
