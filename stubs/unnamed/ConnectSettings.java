// Stand-in for ConnectSettings (outside code): the socket library's TCP client options: no-delay, linger, timeout.
package unnamed;

import java.util.HashMap;

public class ConnectSettings extends BaseSettings {
    public boolean enabled;
    public int limit;
    public long deadline;

    public ConnectSettings(HashMap<?, ?> values) {
        super(values);
    }
}
