// Stand-in for GestureNode (outside code): a Compose modifier node with its parent, traverse key and coroutine scope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class GestureNode extends PressCallbacks {
    public GestureNode parent;
    public Object traverseKey;
    public CoroutineScope coroutineScope;

    public CoroutineScope scope() {
        return coroutineScope;
    }
}
