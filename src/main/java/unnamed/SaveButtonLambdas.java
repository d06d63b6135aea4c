/*
 * Draws the host editor's save button content: a progress indicator while the probe is busy,
 * followed by the Save label. A null probe counts as not busy, and only kind 0 is handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/** The content of the host editor's save button (kind 0): Save, with a progress indicator while the save (probe) runs. */
public final class SaveButtonLambdas implements Function3<Object, Object, Object, Object> {
    public final ProbeState probe;
    public final byte kind;

    public SaveButtonLambdas(ProbeState probe, byte kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        if (kind != 0) {
            throw new IllegalStateException("SaveButtonLambdas kind " + kind);
        }
        UiComposer c = (UiComposer) composer;
        boolean busy = probe != null && probe.isBusy();
        // The group key changes with busy, so the indicator's group is swapped out rather than
        // reused when a save starts or ends.
        c.startReplaceGroup(busy ? -707943224 : -707943225);
        if (busy) {
            standin.compose.Widgets.call("CircularProgressIndicator", c);
        }
        c.endGroup(false);
        standin.compose.Widgets.text(c, StringResources.getString(R.string.editor_save, c), null);
        return Unit.INSTANCE;
    }
}
