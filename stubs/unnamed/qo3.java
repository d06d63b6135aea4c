// Stand-in for qo3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface qo3 {
    /** SoftwareKeyboardController.show() (the stand-in has no keyboard to show). */
    default void show() {
    }

    /** SoftwareKeyboardController.hide() (nothing is shown to hide). */
    default void hide() {
    }
}
