/*
 * Function reference object that unwraps a coroutine result. invoke null-checks its first argument
 * as a CoroutineJob and ignores the second. When the third argument is a Result.Failure, it throws
 * the exception that failure carries; otherwise it returns the third argument unchanged. Callers
 * share the single INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Result;

public final class AwaitResultFunction extends FunctionReferenceImpl implements Function3 {
   public static final AwaitResultFunction INSTANCE = new AwaitResultFunction(3, CoroutineJob.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

   public AwaitResultFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      try {
         CoroutineJob job = (CoroutineJob) p0;
         int flags = CoroutineJob.flags;
         job.getClass();
         if (p2 instanceof Result.Failure) {
            throw ((Result.Failure) p2).exception;
         }
         return p2;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so it never throws ClassCastException, and the
      // original throwable propagates unchanged.
      throw (T) thrown;
   }
}
