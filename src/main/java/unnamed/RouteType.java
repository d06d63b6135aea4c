package unnamed;

/**
 * The network route of a host profile: straight to the address, through the device's Tailscale
 * VPN, or through the tailnet node embedded in the app.
 */
public enum RouteType {
    DIRECT,
    TAILNET,
    EMBEDDED
}
