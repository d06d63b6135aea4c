package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * The host editor's per-tab content (AnimatedContent(tab) { ... }): it gets the screen state, whether the
 * connection tab shows Mosh, whether the main tab is on show, the draft, the lists to pick from, the finished
 * set of invalid tabs and the focus manager. Its body is not in the recovered sources.
 */
public final class TabContentLambdas implements Function4<Object, Object, Object, Object, Object> {
    public final HostEditorScreenState state;
    public final boolean onMoshConnection;
    public final boolean onMainTab;
    public final HostEditorState draft;
    public final List<?> servers;
    public final HostCatalog catalog;
    public final List<?> keys;
    public final List<?> workspaces;
    public final List<?> accounts;
    public final Object invalidTabs;
    public final FocusManagerRef focusManager;

    public TabContentLambdas(HostEditorScreenState state, boolean onMoshConnection, boolean onMainTab, HostEditorState draft,
            List<?> servers, HostCatalog catalog, List<?> keys, List<?> workspaces, List<?> accounts, Object invalidTabs,
            FocusManagerRef focusManager) {
        this.state = state;
        this.onMoshConnection = onMoshConnection;
        this.onMainTab = onMainTab;
        this.draft = draft;
        this.servers = servers;
        this.catalog = catalog;
        this.keys = keys;
        this.workspaces = workspaces;
        this.accounts = accounts;
        this.invalidTabs = invalidTabs;
        this.focusManager = focusManager;
    }

    @Override
    public Object invoke(Object scope, Object tab, Object composer, Object changed) {
        throw new IllegalStateException("TabContentLambdas for " + tab + ": body not recovered");
    }
}
