// Stand-in for ProbeSettings (outside code): the socket library's client options.
package unnamed;

import java.util.HashMap;

public class ProbeSettings extends BaseSettings {
    public ProbeSettings(HashMap<?, ?> values) {
        super(values);
    }
}
