/*
 * Draws a text field's label by looking up one string resource and showing it as text, or skips
 * drawing when the composer allows it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A text field's label: the text of one string resource.
 */
public final class FieldLabel implements Function2 {
    public final int labelRes;

    public FieldLabel(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Passes bit 0 of changed and whether its low two bits differ from 2; when this answers
        // false, nothing is drawn and the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = StringResources.stringResource(this.labelRes, composer);
            TextField.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
