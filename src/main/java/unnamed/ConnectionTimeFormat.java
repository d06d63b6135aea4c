package unnamed;

/** How a host's last connection is shown: never, relative within a week, else as a date. */
public enum ConnectionTimeFormat {
    NEVER,
    RELATIVE,
    ABSOLUTE
}
