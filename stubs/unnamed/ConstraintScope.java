// Stand-in for ConstraintScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ConstraintScope {
    default Object width() {
        return null;
    }
}
