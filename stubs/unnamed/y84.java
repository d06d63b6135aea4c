// Stand-in for y84 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class y84 {
    private y84() {
    }
    /** A tooltip anchor modifier on the state with its handler; the stand-in has no pointer input, so the modifier as given. */
    public static s62 a(s62 modifier, Object state, Object handler) {
        return modifier;
    }
}
