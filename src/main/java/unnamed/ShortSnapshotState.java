/*
 * Snapshot controller for one short: save writes savedValue after beginWrite, restore reads it
 * back and clears pending, and reset only clears pending.
 */
package unnamed;

public final class ShortSnapshotState extends ControllerBase {
   public short savedValue;

   @Override
   public final void restore() {
      this.savedValue = (short) this.stream.readShort();
      this.pending = false;
   }

   @Override
   public final void save() {
      this.beginWrite();
      this.stream.writeShort(this.savedValue);
   }

   @Override
   public final void release() {
   }

   @Override
   public final void reset() {
      this.pending = false;
   }

   public ShortSnapshotState(ArrayBackedBuffer context) {
      super(context);
   }
}
