package unnamed;

/**
 * How the host name of a profile is resolved.
 */
public enum ConnectMode {
    AUTOMATIC
}
