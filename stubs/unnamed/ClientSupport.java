// Stand-in for ClientSupport (outside code): the socket library's step from a builder to its options.
package unnamed;

import java.util.HashMap;

public final class ClientSupport {
    private ClientSupport() {
    }

    public static ClientOptions resolve(ProbeClient client) {
        return new ClientOptions(client, new ProbeSettings(new HashMap<>()));
    }
}
