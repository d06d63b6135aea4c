// Stand-in for Coordinates (outside code): Compose's bounds provider, a () -> Rect? giving a child's rectangle in its own coordinates.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Coordinates extends Function0 {
}
