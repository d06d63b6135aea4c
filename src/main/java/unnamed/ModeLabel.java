package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of a navigation button, chosen by kind: 0 the label (the screen's name), 1 the icon slot,
 * which the screens leave empty.
 */
public final class ModeLabel implements Function2 {
    public final ScreenMode mode;
    public final byte kind;

    public ModeLabel(ScreenMode mode, byte kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (this.kind == 0 && composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = StringResources.stringResource(this.mode.labelRes, composer);
            TextField.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
