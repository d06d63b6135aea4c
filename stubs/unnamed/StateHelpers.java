// Stand-in for StateHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static standin.compose.AnyModifier testTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    /** kotlinx.coroutines' unboxState: the value inside an incomplete-state box, else the state itself. */
    public static Object unbox(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    @SuppressWarnings("unchecked")
    public static <T> T withRequester(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("StateHelpers.withRequester", p0, p1);
    }
}
