/*
 * A Kotlin Function whose apply takes three objects and returns one.
 */
package unnamed;

import kotlin.Function;

public interface TriFunction extends Function {
   Object apply(Object first, Object second, Object third);
}
