/*
 * Listener contract whose defaults report enabled, not interactive and not selected. Implementers
 * only have to supply setListener.
 */
package unnamed;

public interface SelectionListener extends Listener2 {
    default boolean isEnabled() {
        return true;
    }

    default boolean isInteractive() {
        return false;
    }

    default boolean isSelected() {
        return false;
    }

    void setListener(SemanticsReceiver listener);
}
