// Stand-in for w10 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class w10 {
    // compose stand-in: begin
    public static Object J = null;

    public static aq4 j0 = standin.compose.Dflt.of(aq4.class);

    public static o60 r = null;

    public static o60 s = null;

    public static Object t = null;

    public static Object y = null;

    public static ComposeContext v(Object p0) {
        return standin.compose.Runtime.rememberScroll(p0);
    }

    public static s62 w(Object p0, Object p1, boolean p2) {
        return (s62) standin.compose.Mods.orNull("w10.w", p0, p1, p2);
    }

    public static standin.compose.AnyModifier z(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }
    // compose stand-in: end

    /** Modifier.focusRequester(requester). */
    public static standin.compose.AnyModifier m(Object modifier, Object focusRequester) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("focusRequester", modifier, focusRequester);
    }
}
