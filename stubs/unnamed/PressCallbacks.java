// Stand-in for PressCallbacks (outside code): the Compose gesture node part holding the suspend onPress callback (offset, continuation).
package unnamed;

import kotlin.jvm.functions.Function2;

public class PressCallbacks {
    public Function2<Object, Object, Object> onPress;
}
