// Stand-in for Compose UI (outside code): semantics helpers shared by the modifiers and the tree reader.
package standin.compose;

public final class Semantics {
    private Semantics() {
    }

    /** The receiver a semantics { } block runs against. */
    static Object receiver(SemanticsMap m) {
        return m;
    }

    /** Runs an accessibility action: a function of no arguments, or an action holding one. */
    static void runAction(Object action) {
        Fn.call(action);
    }

    /** The value to hand to onValueChange: a String, unless the field holds another kind of text value. */
    static Object textValueLike(Object current, String text) {
        return text;
    }
}
