/*
 * Keeps a source object together with a state value built from it once, at construction.
 */
package unnamed;

public final class SourceHolder {
   public final cs1 source;
   public final yh0 lazyState;


   public SourceHolder(cs1 s) {
      this.source = s;
      this.lazyState = on3.b(new SourceLambda(s, (byte) 0));
   }
}
