// Stand-in for EventSlot (outside code): Compose's MutableVector as the text context menu builder scope keeps its components in; post adds at the end.
package unnamed;

import java.util.ArrayList;

public class EventSlot {
    public final ArrayList<Object> items = new ArrayList<>();

    public void post(Object item) {
        this.items.add(item);
    }
}
