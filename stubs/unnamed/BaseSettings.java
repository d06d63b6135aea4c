// Stand-in for BaseSettings (outside code): the socket library's options, a map of values.
package unnamed;

import java.util.HashMap;

public class BaseSettings {
    public final Object values;

    public BaseSettings(HashMap<?, ?> values) {
        this.values = values;
    }
}
