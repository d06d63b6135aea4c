/*
 * Two-value enum, STOPPED and UNCONFIRMED, whose constructor does nothing.
 */
package unnamed;

public enum ConfirmationState {
    STOPPED,
    UNCONFIRMED;

    ConfirmationState() {
    }
}
