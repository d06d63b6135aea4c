/*
 * Pairs a mutable offset with a StateLock that is created for each instance.
 */
package unnamed;

public final class SpanState {
   public int offset;
   public final StateLock state = new StateLock();
}
