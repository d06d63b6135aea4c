// Stand-in for SwitchControl (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SwitchControl {
    private SwitchControl() {
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, containerColor, tonalElevation, content): the content shows only while expanded. */
    public static void show(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest, Object modifier, Object offset, Object scrollState, Object properties, long containerColor, float tonalElevation, Object content, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("DropdownMenu", onDismissRequest, modifier, expanded ? content : null, composer);
    }
}
