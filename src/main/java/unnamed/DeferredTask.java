/*
 * Runs one of three actions chosen by the kind byte, each using the stored target and long value.
 * Kind 0 flushes a pending-task store, but only if the store's version still matches. Kind 1
 * reports whether a session view model is idle at a captured generation. Any other kind passes the
 * value to a LongHandler.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredTask implements Function0 {
   /**
    * Value 0 selects the store flush and 1 the idle check; any other value selects the handler
    * call.
    */
   public final byte kind;
   public final Object target;
   public final long expectedVersion;

   public DeferredTask(Object target, long expectedVersion, byte kind) {
      this.kind = kind;
      this.target = target;
      this.expectedVersion = expectedVersion;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            PendingTaskStore store = (PendingTaskStore)this.target;
            long version = this.expectedVersion;
            Object lock = store.lock;
            flush: {
               Iterable tasks;
               synchronized (lock) {
                  // Only flush if no newer version was scheduled meanwhile.
                  if (version != store.version) {
                     break flush;
                  }

                  // The tasks are copied and the map is reset under the lock, and the version is
                  // bumped. A later flush that captured the old version then does nothing. For
                  // example, expected 5 and store 5 runs the flush and leaves the store at 6.
                  Collection collection = store.pending.values();
                  tasks = CollectionUtils.toList((Iterable)collection);
                  store.pending.clear();
                  store.scheduled = null;
                  store.nextDeadline = Long.MAX_VALUE;
                  store.version += 1L;
               }

               // Tasks run after the lock is released, so a task that schedules new work can take
               // the lock again.
               for (Function0 task : (Iterable<Function0>)tasks) {
                  task.invoke();
               }
            }

            return Unit.INSTANCE;
         }
         case 1: {
            SessionViewModel viewModel = (SessionViewModel)this.target;
            long version = this.expectedVersion;
            // True only when busy is false and the generation still equals the captured value.
            return !(Boolean)viewModel.session.status.busy.getValue() && version == viewModel.session.status.generation;
         }
         default:
            LongHandler handler = (LongHandler)this.target;
            return handler.handle(this.expectedVersion);
      }
   }
}
