package unnamed;

import java.util.List;

/** The host editor's diff view, and the paste icon of the terminal shortcut bar, built once. */
public final class DiffViews {
    private DiffViews() {
    }

    /** Outlined.ContentPaste, built on first use. */
    public static IconSet pasteIconCache;

    public static void renderDiffView(List diff, Modifier modifier, Composer composer, int changed) {
        HostEditorKt.renderDiffView(diff, (s62) modifier, composer, changed);
    }
}
