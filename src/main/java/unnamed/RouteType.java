package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The network route of a host profile: straight to the address, through the device's Tailscale
 * VPN, or through the tailnet node embedded in the app.
 */
public enum RouteType {
    DIRECT,
    TAILNET,
    TSNET;

    public static final List<RouteType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
