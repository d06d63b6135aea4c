// Stand-in for HandlerModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class HandlerModifier implements standin.compose.AnyModifier {
    /** The handler the element installs (null for the bare element). */
    public final Object handler;

    public HandlerModifier() {
        this(null);
    }

    public HandlerModifier(Object handler) {
        this.handler = handler;
    }
}
