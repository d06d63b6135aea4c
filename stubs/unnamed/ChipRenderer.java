// Stand-in for ChipRenderer (outside code): Material 3's Slider as the UI code calls it; a widget node holding the change handler and enabled flag (no track is drawn).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChipRenderer {
    private ChipRenderer() {
    }

    public static void render(float value, Function1 onValueChange, UiModifier modifier, boolean enabled, ColorPalette colors, ErrorHandler interactionSource, byte steps, ButtonColorSet thumb, ButtonColorSet track, ChipExtras valueRange, ComposeContext composer, int changed, int defaults) {
        standin.compose.Widgets.call("Slider", value, onValueChange, modifier, enabled, composer);
    }
}
