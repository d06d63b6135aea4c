// Stand-in for ActionRenderer (outside code): Material 3's SliderDefaults; render is its Thumb(interactionSource, modifier, colors, enabled, thumbSize), a node holding the modifier (no thumb is drawn).
package unnamed;

public class ActionRenderer {
    public void render(ErrorHandler interactionSource, Modifier modifier, ColorPalette colors, boolean enabled, long thumbSize, Composer composer, int changed) {
        standin.compose.Widgets.call("SliderThumb", modifier, composer);
    }
}
