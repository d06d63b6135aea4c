package unnamed;

/** The host editor's Mosh command check, and Modifier.focusable(enabled, interactionSource) under the same merged name. */
public final class ValidationHelpers {
    private ValidationHelpers() {
    }

    /** Whether a Mosh server command can be used (see HostEditorModel.isValidMoshCommand). */
    public static boolean isValidMosh(String command) {
        return HostEditorModel.isValidMoshCommand(command);
    }

    public static UiModifier scrollable(Object modifier, boolean enabled, Object interactionSource) {
        return (UiModifier) standin.compose.Mods.orNull("focusable", modifier, enabled, interactionSource);
    }
}
