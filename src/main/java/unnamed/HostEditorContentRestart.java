/*
 * Re-runs ComposeUtilsKt.HostEditorContent with the exact arguments of an earlier call. The
 * constructor captures the editor controller, the lists, the callbacks, the modifier, the probe
 * and the caller's changed flags. invoke passes all of them back unchanged, except that bit 0 of
 * the flags is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block of ComposeUtilsKt.HostEditorContent.
 */
public final class HostEditorContentRestart implements Function2<Object, Object, Unit> {
    public final HostEditorController state;
    public final java.util.List<?> servers;
    public final HostCatalog catalog;
    public final java.util.List<?> keys;
    public final java.util.List<?> workspaces;
    public final Function0<Object> onClose;
    public final Function1<Object, Object> onSave;
    public final UiModifier modifier;
    public final ProbeState probe;
    public final java.util.List<?> accounts;
    /**
     * These are the changed bits of the captured call. invoke only ORs in bit 0, so every other
     * bit reaches the re-run as it was: for example, 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public HostEditorContentRestart(HostEditorController state, java.util.List<?> servers, HostCatalog catalog, java.util.List<?> keys, java.util.List<?> workspaces, Function0<Object> onClose, Function1<Object, Object> onSave, UiModifier modifier, ProbeState probe, java.util.List<?> accounts, int changed) {
        this.state = state;
        this.servers = servers;
        this.catalog = catalog;
        this.keys = keys;
        this.workspaces = workspaces;
        this.onClose = onClose;
        this.onSave = onSave;
        this.modifier = modifier;
        this.probe = probe;
        this.accounts = accounts;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The first argument must be a UiComposer or the cast throws; the second argument of
        // invoke is never read.
        ComposeUtilsKt.HostEditorContent(state, servers, catalog, keys, workspaces, onClose, onSave, modifier, probe, accounts, (UiComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
