/*
 * Value pairing an accessibility action label with the zero-argument function that runs for it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CustomAccessibilityAction {
    public final String label;
    public final Function0 action;

    public CustomAccessibilityAction(String str, Function0 task) {
        this.label = str;
        this.action = task;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomAccessibilityAction)) {
            return false;
        }
        CustomAccessibilityAction customAccessibilityAction = (CustomAccessibilityAction) other;
        // The label is compared through Objects2.k but the action only by reference. Two wrappers
        // of equal-looking lambdas therefore differ unless they share one function object.
        return Objects2.k(this.label, customAccessibilityAction.label) && this.action == customAccessibilityAction.action;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each.
        return this.action.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CustomAccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
