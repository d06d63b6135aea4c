// Stand-in for SegmentedButtons (outside code): Material 3's SingleChoiceSegmentedButtonRow and SegmentedButton as the UI code calls them; a clickable node that shows whether it is selected and holds its icon and label.
package unnamed;

import standin.compose.ComposerImpl;
import standin.compose.Node;
import standin.compose.Widgets;

public final class SegmentedButtons {
    private SegmentedButtons() {
    }

    /** The single-choice row: a node whose content (buttons) gets the row's scope. */
    public static void row(Object content, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1319452046);
        c.emit("SegmentedButtonRow", (kotlin.jvm.functions.Function2<Object, Object, Object>) (cc, ch) -> {
            Widgets.content(c, content);
            return null;
        });
        c.end(false);
    }

    /** One button of a single-choice row: selected, its click, its label and icon content. */
    public static void item(Object scope, boolean selected, Object onClick, Object label, Object modifier, boolean p5, Object icon, boolean p7, Object p8, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(-1474290380);
        // Each slot composes in a group of its own, as a composable lambda does: a slot that skips (the empty icon
        // slot) skips only its own group, not the label's, whose old nodes would otherwise be kept again each time.
        Node n = c.emit("SegmentedButton", (kotlin.jvm.functions.Function2<Object, Object, Object>) (cc, ch) -> {
            c.startReplaceGroup(-1474290381);
            Widgets.content(c, icon);
            c.end(false);
            c.startReplaceGroup(-1474290382);
            Widgets.content(c, label);
            c.end(false);
            return null;
        });
        n.checked = selected;
        n.onClick = onClick;
        if (modifier != null) {
            n.modifier = modifier;
        }
        c.end(false);
    }
}
