/*
 * Re-runs ComposeUtilsKt.ConnectionTabContent with the arguments of an earlier call, including the
 * current and template records. The constructor stores these together with the caller's changed
 * flags. invoke passes all of them back, with bit 0 of the flags set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.ConnectionTabContent (the host editor dialog).
 */
public final class HostEditorRestart implements Function2<Object, Object, Unit> {
    public final java.util.List<?> servers;
    public final HostCatalog catalog;
    public final SessionRecord current;
    public final java.util.List<?> keys;
    public final java.util.List<?> workspaces;
    public final Function0<Object> onClose;
    public final Function2<Object, Object, Object> onSave;
    public final SessionRecord template;
    public final java.util.List<?> accounts;
    /**
     * Only bit 0 is added on a re-run, so flags of 4 arrive as 5 and flags of 5 stay 5.
     */
    public final int changed;

    public HostEditorRestart(java.util.List<?> servers, HostCatalog catalog, SessionRecord current, java.util.List<?> keys, java.util.List<?> workspaces, Function0<Object> onClose, Function2<Object, Object, Object> onSave, SessionRecord template, java.util.List<?> accounts, int changed) {
        this.servers = servers;
        this.catalog = catalog;
        this.current = current;
        this.keys = keys;
        this.workspaces = workspaces;
        this.onClose = onClose;
        this.onSave = onSave;
        this.template = template;
        this.accounts = accounts;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The composer is cast to UiComposer, so any other type throws; the second argument of
        // invoke is not read.
        ComposeUtilsKt.ConnectionTabContent(servers, catalog, current, keys, workspaces, onClose, onSave, template, accounts, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
