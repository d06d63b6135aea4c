/*
 * Adapts a two-argument save callback plus the connection probe into the one-argument save that
 * ComposeUtilsKt.HostEditorContent takes. It draws that content only when the composer says to
 * run, and skips the group otherwise. The constructor only stores its arguments; invoke does the
 * work on each call.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The host editor dialog's content: ComposeUtilsKt.HostEditorContent for the screen state, saving through
 * onSave(draft, connection check). wide tells a window at least 600dp across (the content has one layout here).
 */
public final class HostEditorLayout implements Function2<Object, Object, Object> {
    public final boolean wide;
    public final HostEditorController state;
    public final List<?> servers;
    public final HostCatalog catalog;
    public final List<?> keys;
    public final List<?> workspaces;
    public final Function0<Object> onClose;
    public final Function2<Object, Object, Object> onSave;
    public final ProbeState probe;
    public final List<?> accounts;

    public HostEditorLayout(boolean wide, HostEditorController state, List<?> servers, HostCatalog catalog, List<?> keys,
            List<?> workspaces, Function0<Object> onClose, Function2<Object, Object, Object> onSave, ProbeState probe, List<?> accounts) {
        this.wide = wide;
        this.state = state;
        this.servers = servers;
        this.catalog = catalog;
        this.keys = keys;
        this.workspaces = workspaces;
        this.onClose = onClose;
        this.onSave = onSave;
        this.probe = probe;
        this.accounts = accounts;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        // changed must be an Integer or the cast throws. Its bit 0, and whether its low two bits
        // differ from 2, go to shouldExecute: changed 2 gives (0, false), and changed 3 gives (1,
        // true).
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            // Each saved draft is paired with the probe captured here, so onSave receives the same
            // ProbeState that the content was drawn with.
            Function1<Object, Object> save = draft -> onSave.invoke(draft, probe);
            ComposeUtilsKt.HostEditorContent(state, servers, catalog, keys, workspaces, onClose, save, EmptyModifier.instance, probe,
                    accounts, c, 0);
        } else {
            // When not executing, nothing is drawn and the composer skips to the end of this
            // group.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
