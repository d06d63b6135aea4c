package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/** The input panel part ContentLambda shows for a text field's PanelState. */
public final class PanelSections {
    private PanelSections() {
    }

    /** A done button that hands [panelState] back to [onDone], which closes the panel it stands for. */
    public static void renderPanel(PanelState panelState, Function1 onDone, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323820);
        ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "panel_done", true, () -> {
            onDone.invoke(panelState);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
    }
}
