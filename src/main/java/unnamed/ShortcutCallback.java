/*
 * Listener told either of a confirmed shortcut with its result or of a cancel.
 */
package unnamed;

public interface ShortcutCallback extends Listener2 {

    void onConfirm(Interceptor shortcut, ShortcutResult result);

    void onCancel();
}
