/*
 * Forwards down and up events carrying an int value to static handlers on PointerHost, passing
 * along the owner it was built with.
 */
package unnamed;

public class PointerAdapter extends NetworkHelper {

   public final PointerHost owner;

   public PointerAdapter(PointerHost owner) {
      super(owner, (byte)7);
      this.owner = owner;
   }

   @Override
   public final void dispatchDown(int value) {
      PointerHost.onDown(this.owner, value);
   }

   @Override
   public final void dispatchUp(int value) {
      PointerHost.onUp(this.owner, value);
   }
}
