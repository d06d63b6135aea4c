package unnamed;

/**
 * The kind of a port forward: local (-L), remote (-R) or dynamic SOCKS (-D).
 */
public enum ProxyType {
    LOCAL,
    REMOTE,
    DYNAMIC
}
