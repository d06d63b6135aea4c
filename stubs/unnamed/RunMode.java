// Stand-in for RunMode (outside code): a library run option's mode.
package unnamed;

public enum RunMode {
    ENABLED,
    DISABLED
}
