// Stand-in for PemUtils: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class PemUtils {
    private PemUtils() {
    }

    // compose stand-in: begin
    /** rememberScrollState(): its callers hand it to verticalScroll. */
    public static ComposeContext composeContext(Object p0) {
        return standin.compose.Runtime.rememberScroll(p0);
    }

    public static standin.compose.AnyModifier tagged(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    public static standin.compose.AnyModifier testTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }
    // compose stand-in: end

    /** Modifier.verticalScroll(state, enabled). */
    public static standin.compose.AnyModifier modifierWith(Object modifier, ComposeContext state, boolean enabled) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("verticalScroll", modifier, state, enabled);
    }

    /** Modifier.verticalScroll(state, enabled). */
    public static standin.compose.AnyModifier withDensity(Object modifier, ComposeContext state, boolean enabled) {
        return modifierWith(modifier, state, enabled);
    }

    /** rememberScrollState(). */
    public static ComposeContext rememberDensity(Object composer) {
        return standin.compose.Runtime.rememberScroll(composer);
    }

    /** Modifier.testTag(tag). */
    public static standin.compose.AnyModifier labelModifier(Object modifier, String tag) {
        return testTag(modifier, tag);
    }
}
