// Stand-in for StateRenderer (outside code): composes content with the current value of a produced state (or with the given value when it is not a state).
package unnamed;

public final class StateRenderer {
    private StateRenderer() {
    }

    public static void render(Object state, Object content, Object composer, int changed) {
        Object value = state instanceof q92 ? ((q92) state).getValue() : state;
        standin.compose.Fn.call(content, value, composer, changed);
    }
}
