/*
 * Snapshot controller for three long fields: save writes s0, s1 and inc to the shared stream after
 * beginWrite, and restore reads them back and clears pending.
 */
package unnamed;

public final class LongSnapshotState extends ControllerBase {
   public long s0;
   public long s1;
   public long inc;

   @Override
   public final void save() {
      this.beginWrite();
      this.stream.writeLong(this.s0);
      this.stream.writeLong(this.s1);
      this.stream.writeLong(this.inc);
   }

   @Override
   public final void restore() {
      // The read order must match the write order in save.
      this.s0 = this.stream.readLong();
      this.s1 = this.stream.readLong();
      this.inc = this.stream.readLong();
      this.pending = false;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void reset() {
      this.pending = false;
   }

   public LongSnapshotState(ArrayBackedBuffer componentContext) {
      super(componentContext);
   }
}
