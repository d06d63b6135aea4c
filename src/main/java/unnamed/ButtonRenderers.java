package unnamed;

/** A button's inside as ContentLambda draws it. */
public final class ButtonRenderers {
    private ButtonRenderers() {
    }

    /** Shows the button's [content] (its label row); [config] carries nothing this part reads. */
    public static void ButtonRenderer(ButtonConfig config, ButtonColors content, Composer caller, int changed) {
        caller.startReplaceGroup(-1208323830);
        content.invoke(null, caller, 0);
        caller.end(false);
    }
}
