package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A filter lambda: invoked with an element, it answers whether the element is kept.
 */
public interface FilterCallback extends Function1<Object, Object> {
}
