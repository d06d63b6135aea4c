// Stand-in for ActionModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ActionModifier implements standin.compose.AnyModifier {
    /** The action the element carries (null for the bare element). */
    public final Object action;

    public ActionModifier() {
        this(null);
    }

    public ActionModifier(Object action) {
        this.action = action;
    }
}
