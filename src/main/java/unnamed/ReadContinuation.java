/*
 * Saves the state of a suspended CachedByteSource.read call. L$0, the J$ fields and I$0 hold saved
 * values, and label records where read left off. invokeSuspend stores the resumed result, marks
 * label and re-enters read with this object as its continuation.
 */
package unnamed;

import java.io.InterruptedIOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {
  public byte[] L$0;
  public long J$0;
  public long J$1;
  public long J$2;
  public int I$0;
  public Object result;
  public int label;
  public final CachedByteSource this$0;

  public ReadContinuation(CachedByteSource source, Continuation continuation) {
    super(continuation);
    this.this$0 = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit leaves the low bits of label intact while letting read tell this
    // re-entry apart from a fresh call.
    this.label |= Integer.MIN_VALUE;
    try {
      return this.this$0.read(0L, null, 0, this);
    } catch (InterruptedIOException e) {
      // Kotlin declares it with @Throws; it passes on unchanged, as from the Kotlin caller.
      throw sneakyThrow(e);
    }
  }

  /**
   * Because of erasure the cast to T is unchecked, so the checked exception leaves unchanged
   * without a throws clause. The RuntimeException return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
