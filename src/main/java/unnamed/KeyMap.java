package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A lambda that maps a key to its value; used as a predicate it answers a Boolean.
 */
public interface KeyMap extends Function1<Object, Object> {
}
