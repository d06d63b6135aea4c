/*
 * Renders the body of one host editor tab from the draft and lists captured at construction, and
 * sends every edit back through the controller. invoke branches on the tab. The main tab gets the
 * identity fields and one row per other tab; the row's summary comes from summary() unless
 * invalidTabs flags that tab. Every other tab goes through the shared policy section, and only the
 * connection tab adds a compression switch. Each group started on the composer is closed before
 * invoke returns, so the caller's group stack stays balanced.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import website.sung.mangossh.R;

/**
 * The host editor's per-tab content (AnimatedContent(tab) { ... }): it gets the editor, whether the connection tab
 * shows Mosh, whether the main tab is on show, the draft, the lists to pick from, the finished set of invalid tabs
 * and the focus manager. The main tab holds the name, host, port and user fields (HostEditorFields) and a row per
 * other tab with its summary, or "Needs attention" while the tab holds a value that can't be saved; a row opens its
 * tab. The other tabs are HostEditorKt.renderPolicySection's. Compression, which the editor's tabs have no
 * control for, is a plain switch at the end of the connection tab (SSH only).
 */
public final class TabContentLambdas implements Function4<Object, Object, Object, Object, Object> {
    public final HostEditorController state;
    public final boolean onMoshConnection;
    public final boolean onMainTab;
    public final HostEditorState draft;
    public final List<?> servers;
    public final HostCatalog catalog;
    public final List<?> keys;
    public final List<?> workspaces;
    public final List<?> accounts;
    /**
     * Read as a TabSet: a tab needs attention exactly when it is a key of its backing map.
     */
    public final Object invalidTabs;
    public final FocusManagerRef focusManager;

    public TabContentLambdas(HostEditorController state, boolean onMoshConnection, boolean onMainTab, HostEditorState draft,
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

    /**
     * Only tab and composer are read. The two branches use different group keys, so moving between
     * the main tab and another one replaces the content instead of reusing it.
     */
    @Override
    public Object invoke(Object scope, Object tab, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        if (tab == HostEditorTab.MAIN) {
            c.startReplaceGroup(-330928180);
            // Every field edit hands the whole new draft to the controller, which owns the state
            // this lambda was built from.
            Function1<Object, Object> onChange = next -> {
                state.update((HostEditorState) next);
                return Unit.INSTANCE;
            };
            ComposeUtilsKt.HostEditorFields(draft, onChange, c, 0);
            // The loop walks every entry, including MAIN, but MAIN draws nothing inside its group,
            // because the main tab does not link to itself.
            for (HostEditorTab section : HostEditorTab.entriesList) {
                // Keyed by the tab, so each row's group follows its tab and not its position in
                // the list.
                c.startMovableGroup(-330928181, section);
                if (section != HostEditorTab.MAIN) {
                    boolean needsAttention = ((TabSet) invalidTabs).backingMap.containsKey(section);
                    // A flagged tab shows the attention text in place of its summary, so summary()
                    // only runs for tabs whose values can be saved.
                    String summary = needsAttention ? StringResources.getString(R.string.host_editor_needs_attention, c) : summary(section, c);
                    // Focus is cleared before the tab switches, so no main-tab field keeps focus
                    // once its tab is gone.
                    Function0<Object> open = () -> {
                        focusManager.clearFocus(false);
                        state.select(section);
                        return Unit.INSTANCE;
                    };
                    // The test tag ends in the enum name, for example host_editor_open_CONNECTION.
                    ys1.q(ComposeUtilsKt.getTabTitle(section, c), summary, open, ModifierFactory.testTag(null, "host_editor_open_" + section.name()),
                            needsAttention, null, false, null, c, 0, 224);
                }
                c.endGroup(false);
            }
            c.endGroup(false);
        } else {
            c.startReplaceGroup(-330928182);
            HostEditorKt.renderPolicySection(state, servers, catalog.connectionDefaults(), keys, workspaces, accounts, c, 0);
            // Mosh drafts and every tab other than CONNECTION get no compression switch.
            boolean compression = tab == HostEditorTab.CONNECTION && draft.protocol == ConnectionProtocol.SSH;
            // The two keys make the switch's group appear and disappear as a unit when the
            // protocol or tab changes.
            c.startReplaceGroup(compression ? -330928183 : -330928184);
            if (compression) {
                Function1<Object, Object> onCompression = on -> {
                    // withPolicies takes all four policies, so the other three are copied
                    // unchanged from the draft and only compression takes the new value.
                    state.update(draft.withPolicies((Boolean) on, draft.agent, draft.securityOverride, draft.legacyAlgorithms));
                    return Unit.INSTANCE;
                };
                ComposeUtilsKt.SubtitleText(StringResources.getString(R.string.host_editor_compression, c), draft.compression, onCompression,
                        ModifierFactory.testTag(null, "host_editor_compression"), null, true, c, 0, 48);
            }
            c.endGroup(false);
            c.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    /** What a tab holds, in a line (EditorContent's summaries, a file out of the build). */
    private String summary(HostEditorTab section, UiComposer c) {
        HostEditorState d = this.draft;
        switch (section) {
            case CONNECTION:
                // Protocol label and route label joined by a middle dot.
                return d.protocol.label + " \u00b7 " + ComposeUtilsKt.routeLabel(d.routingMode, c);
            case JUMPS:
                // For a Mosh draft the jumps are reported unavailable whatever jumpHosts holds.
                if (d.protocol == ConnectionProtocol.MOSH) {
                    return StringResources.getString(R.string.host_editor_mosh_unavailable, c);
                }
                // An empty list reads as not configured; otherwise the plural string gets the
                // count, for example 2 jump hosts.
                return d.jumpHosts.isEmpty() ? StringResources.getString(R.string.host_editor_not_configured, c)
                        : StringResources.getQuantityString(R.plurals.host_editor_jump_count, d.jumpHosts.size(), new Object[]{d.jumpHosts.size()}, c);
            case STARTUP:
                // With tmux on, the line shows the policy label and a session name:
                // attachSessionName in ATTACH mode, sessionName in any other mode.
                if (d.tmux.mode != TmuxMode.DISABLED) {
                    return "tmux \u00b7 " + ComposeUtilsKt.workspacePolicyLabel(d.tmux.mode, c) + " \u00b7 "
                            + (d.tmux.mode == TmuxMode.ATTACH ? d.tmux.attachSessionName : d.tmux.sessionName);
                }
                // The snippet is looked up by id in the workspaces list and its name is returned;
                // with no id, or no entry with that id, the line falls back to the do-not-run
                // text.
                if (d.snippetId != null) {
                    for (Object item : workspaces) {
                        if (((SnippetEntry) item).id.equals(d.snippetId)) {
                            return ((SnippetEntry) item).name;
                        }
                    }
                }
                return StringResources.getString(R.string.ui_do_not_run, c);
            case SECURITY: {
                // Agent forwarding only counts as enabled over SSH, so a Mosh draft shows it
                // disabled even if the flag is set.
                boolean forwarding = d.protocol == ConnectionProtocol.SSH && d.agent.agentForwarding;
                // securityOverride has three states: null inherits, true forces it on, false
                // forces it off.
                int reauth = d.securityOverride == null ? R.string.host_policy_inherited
                        : d.securityOverride ? R.string.host_policy_enabled : R.string.host_policy_disabled;
                return StringResources.getFormattedString(R.string.host_editor_security_summary, new Object[]{
                        StringResources.getString(forwarding ? R.string.host_policy_enabled : R.string.host_policy_disabled, c),
                        StringResources.getString(reauth, c)}, c);
            }
            // Every remaining tab is summarised by how many of the four overrides are set. For
            // example, a timeout and a keepalive give 2 and the plural override text; none gives
            // the inherit text.
            default: {
                HostConnectionOverrides o = d.overrides;
                int count = (o.connectTimeoutSeconds != null ? 1 : 0) + (o.keepaliveSeconds != null ? 1 : 0)
                        + (o.backgroundMultiplier != null ? 1 : 0) + (o.terminalType != null ? 1 : 0);
                return count == 0 ? StringResources.getString(R.string.host_policy_inherit, c)
                        : StringResources.getQuantityString(R.plurals.host_editor_override_count, count, new Object[]{count}, c);
            }
        }
    }
}
