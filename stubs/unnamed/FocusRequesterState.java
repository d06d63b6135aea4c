// Stand-in for the static holder FocusRequesterState (outside code): Compose's FocusRequester.requestFocus under the name the UI code calls it.
package unnamed;

public final class FocusRequesterState {
    private FocusRequesterState() {
    }

    // Requests focus for requester; the stand-in has no focus tree, so nothing moves.
    public static void visitChildren(Object requester) {
    }

    // FocusRequester.requestFocus(requester); as above, the stand-in has no focus tree.
    public static void requestFocus(Object requester) {
    }
}
