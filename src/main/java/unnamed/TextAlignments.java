/*
 * Resolves two Layout.Alignment constants once, at class load, by searching the enum's values by
 * name.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment START_ALIGNMENT;
    public static final Layout.Alignment END_ALIGNMENT;

    static {
        Layout.Alignment[] values = Layout.Alignment.values();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment alignment2 = alignment;
        // ALIGN_LEFT becomes START_ALIGNMENT and ALIGN_RIGHT becomes END_ALIGNMENT. A name that is
        // not found leaves its field at ALIGN_NORMAL, and END_ALIGNMENT defaults to it too.
        for (int i = 0; i < values.length; i++) {
            Layout.Alignment alignment3 = values[i];
            if (Objects2.areEqual(alignment3.name(), "ALIGN_LEFT")) {
                alignment = alignment3;
            } else if (Objects2.areEqual(alignment3.name(), "ALIGN_RIGHT")) {
                alignment2 = alignment3;
            }
        }
        START_ALIGNMENT = alignment;
        END_ALIGNMENT = alignment2;
    }
}
