// Stand-in for StateHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static standin.compose.AnyModifier testTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    @SuppressWarnings("unchecked")
    public static <T> T unbox(Object p0) {
        return (T) standin.compose.Mods.orNull("StateHelpers.unbox", p0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T withRequester(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("StateHelpers.withRequester", p0, p1);
    }
}
