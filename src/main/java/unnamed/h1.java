/*
 * Declares two abstract operations on a g1: a boolean check and one returning a Continuation
 * array.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class h1 {
  public abstract boolean a(g1 flow);

  public abstract Continuation[] b(g1 flow);
}
