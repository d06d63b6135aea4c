// Stand-in for ProviderPolicy (outside code): the crypto library's switch that limits digests to the platform's providers.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProviderPolicy {
    private ProviderPolicy() {
    }

    public static final AtomicBoolean strict = new AtomicBoolean(false);
}
