// Stand-in for Compose UI (outside code): the semantics properties a semantics { } block writes (SemanticsPropertyReceiver).
package standin.compose;

import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsMap implements unnamed.SemanticsReceiver {
    public final Map<String, Object> props = new LinkedHashMap<>();

    public void set(String key, Object value) {
        props.put(key, value);
    }

    /** SemanticsPropertyReceiver.set(key, value): keyed by the property key's name. */
    @Override
    public void set(Object key, Object value) {
        props.put(key instanceof String ? (String) key : String.valueOf(key), value);
    }

    public Object get(String key) {
        return props.get(key);
    }
}
