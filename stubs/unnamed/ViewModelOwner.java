// Stand-in for ViewModelOwner (outside code): androidx lifecycle's ViewModel with its tag bag (getTag).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ViewModelOwner {
    public final Map<String, Object> tags = new HashMap<>();

    public Object getTag(String key) {
        synchronized (tags) {
            return tags.get(key);
        }
    }
}
