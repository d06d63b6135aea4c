/*
 * A Kotlin Function with one apply method taking two objects.
 */
package unnamed;

import kotlin.Function;

public interface BinaryFunction extends Function {
    Object apply(Object first, Object second);
}
