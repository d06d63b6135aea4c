// Stand-in for AccessMode (outside code): whether a library task runs shared or alone.
package unnamed;

public enum AccessMode {
    SHARED,
    EXCLUSIVE
}
