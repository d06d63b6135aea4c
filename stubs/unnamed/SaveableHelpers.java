// Stand-in for SaveableHelpers: Compose runtime rememberSaveable under a renamed holder (outside code).
package unnamed;

public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    // compose stand-in: begin
    public static Object rememberSaveable(Object[] inputs, Object init, Object composer, int changed) { return standin.compose.Runtime.rememberSaveable(inputs, init, composer); }

    public static Object rememberSaveableWith(Object[] inputs, Object saver, Object init, Object composer, int changed) { return standin.compose.Runtime.rememberSaveable(inputs, init, composer); }
    // compose stand-in: end
}
