/*
 * Draws a menu entry's option as one line of text. The label is picked by kind, and any other kind
 * falls back to String.valueOf; when the composer's check fails, the code skips to the end of its
 * group instead of drawing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Text of a menu entry for an option: kind 15 a terminal font (its id), 21 a special key (its key name). */
public final class OptionText implements Function2 {
    public final Object option;
    public final byte kind;

    public OptionText(Object option, byte kind) {
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second flag is false only when the low two bits of changed are exactly 2. For
        // example, changed 2 gives false, while 3 or 0 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label;
            switch (this.kind) {
                case 15:
                    label = ((TerminalFont) this.option).id;
                    break;
                case 21:
                    label = ((SpecialKey) this.option).key;
                    break;
                default:
                    label = String.valueOf(this.option);
                    break;
            }
            TextField.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
