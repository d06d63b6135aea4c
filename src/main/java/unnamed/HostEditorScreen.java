package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * The host editor, shown by MainScreen in the main screen's place while the hosts screen has a host
 * open for editing (MainScreen's hostsState): the host's name, address, port and user, its protocol
 * (with Mosh's server command), saved authentication, network route, compression, jump hosts, startup
 * snippet, tmux workspace, security policies (re-authentication, agent forwarding with its keys and lifetime,
 * legacy algorithms) and the connection settings it overrides (connect timeout, keep-alive, background
 * keep-alive, terminal type), bound to a remembered HostEditorController. Save checks the host against
 * the vault (the first tab that blocks it is named), stores it through the view model and closes the editor once stored; Cancel
 * closes it.
 */
final class HostEditorScreen implements Function3 {
    final SessionViewModel viewModel;
    final SessionRecord host;
    final VaultSnapshot vault;
    final MutableValue editing;

    HostEditorScreen(SessionViewModel viewModel, SessionRecord host, VaultSnapshot vault, MutableValue editing) {
        this.viewModel = viewModel;
        this.host = host;
        this.vault = vault;
        this.editing = editing;
    }

    @Override
    public Object invoke(Object padding, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // Each host opened gets an editor of its own.
        composer.startMovableGroup(-1208323640, this.host);
        HostEditorController controller = (HostEditorController) ScreenRows.remember(new HostEditorController(HostEditorState.of(this.host)), composer).getValue();
        // Whether a save was refused: from then on the tab that blocks saving is named.
        MutableValue refused = ScreenRows.remember(false, composer);
        MutableValue operation = ScreenRows.remember(null, composer);
        HostEditorState state = (HostEditorState) StateCollection.collectAsState(controller.state, composer).getValue();

        boolean stored = false;
        for (Object item : this.vault.profiles) {
            stored |= ((SessionRecord) item).id.equals(this.host.id);
        }
        ScreenRows.text(StringResources.stringResource(stored ? R.string.ui_edit_server : R.string.ui_new_server, composer), "host_editor_title", composer);
        field(R.string.ui_name, "host_editor_name", state.name, text -> controller.getState().withText(text, controller.getState().host, controller.getState().port, controller.getState().username), controller, composer);
        field(R.string.ui_host, "host_editor_host", state.host, text -> controller.getState().withText(controller.getState().name, text, controller.getState().port, controller.getState().username), controller, composer);
        field(R.string.ui_port, "host_editor_port", state.port, text -> controller.getState().withText(controller.getState().name, controller.getState().host, text, controller.getState().username), controller, composer);
        field(R.string.ui_username, "host_editor_username", state.username, text -> controller.getState().withText(controller.getState().name, controller.getState().host, controller.getState().port, text), controller, composer);

        // Connection: the protocol, with Mosh's server command (empty for the default), and the saved authentication.
        ScreenRows.text(StringResources.stringResource(R.string.ui_protocol, composer), "host_editor_protocol_label", composer);
        for (ConnectionProtocol protocol : ConnectionProtocol.ENTRIES) {
            option(protocol == ConnectionProtocol.SSH ? "SSH" : "Mosh", protocol == state.protocol, "host_editor_protocol_" + protocol.name().toLowerCase(Locale.ROOT),
                    current -> current.withConnection(protocol, current.authMethod, current.moshServerCommand), controller, composer);
        }
        ScreenRows.part(-1208323644, state.protocol == ConnectionProtocol.MOSH, () -> {
            field(R.string.host_editor_mosh_server_command, "host_editor_mosh_server_command", state.moshServerCommand == null ? "" : state.moshServerCommand,
                    text -> controller.getState().withConnection(controller.getState().protocol, controller.getState().authMethod, text.isBlank() || text.equals("mosh-server new -s -c 256 -l LANG=C.UTF-8") ? null : text), controller, composer);
            boolean valid = HostEditorModel.isValidMoshCommand(state.moshServerCommand);
            ScreenRows.text(StringResources.stringResource(valid ? R.string.host_editor_mosh_server_command_help : R.string.host_editor_mosh_server_command_error, composer),
                    "host_editor_mosh_server_command_hint", composer);
        }, composer);
        ScreenRows.text(StringResources.stringResource(R.string.ui_authentication, composer), "host_editor_authentication_label", composer);
        option(StringResources.stringResource(R.string.authentication_no_key, composer), state.authMethod == null, "host_editor_authentication_none",
                current -> current.withConnection(current.protocol, null, current.moshServerCommand), controller, composer);
        for (Object item : this.vault.authentications) {
            TrackRef account = (TrackRef) item;
            composer.startMovableGroup(-1208323645, account.id);
            option(account.name, account.id.equals(state.authMethod), "host_editor_authentication_" + account.id,
                    current -> current.withConnection(current.protocol, account.id, current.moshServerCommand), controller, composer);
            composer.end(false);
        }
        // The network route, with what the tailnet routes do; compression only for SSH.
        ScreenRows.text(StringResources.stringResource(R.string.ui_network_route, composer), "host_editor_route_label", composer);
        for (RouteType route : RouteType.ENTRIES) {
            int label = route == RouteType.DIRECT ? R.string.host_editor_route_direct
                    : route == RouteType.TAILNET ? R.string.host_editor_route_tailnet : R.string.host_editor_route_tsnet;
            option(StringResources.stringResource(label, composer), route == state.routingMode, "host_editor_route_" + route.name().toLowerCase(Locale.ROOT),
                    current -> current.withRoute(route), controller, composer);
        }
        ScreenRows.part(-1208323649, state.routingMode != RouteType.DIRECT, () -> ScreenRows.text(StringResources.stringResource(state.routingMode == RouteType.TAILNET
                ? R.string.ui_tailnet_routing_reaches_the_target_through_the_device_s_enabled_tailscal
                : R.string.ui_embedded_tailscale_proxies_only_this_profile_s_ssh_and_mosh_traffic_tail, composer), "host_editor_route_hint", composer), composer);
        ScreenRows.part(-1208323650, state.protocol == ConnectionProtocol.SSH, () -> option(StringResources.stringResource(R.string.host_editor_compression, composer),
                state.compression, "host_editor_compression", current -> current.withPolicies(!current.compression, current.agent, current.securityOverride,
                        current.legacyAlgorithms), controller, composer), composer);

        // Jumps: each other saved SSH host, added at the end of the route or taken out of it; the chosen ones show their place.
        ScreenRows.text(StringResources.stringResource(R.string.host_editor_jumps, composer), "host_editor_jumps_label", composer);
        ScreenRows.part(-1208323646, state.protocol == ConnectionProtocol.MOSH, () -> ScreenRows.text(StringResources.stringResource(R.string.host_policy_mosh_jumps, composer),
                "host_editor_jumps_mosh", composer), composer);
        for (Object item : this.vault.profiles) {
            SessionRecord server = (SessionRecord) item;
            composer.startMovableGroup(-1208323647, server.id);
            if (server.protocol == ConnectionProtocol.SSH && !server.id.equals(state.id)) {
                int place = state.jumpHosts.indexOf(server.id);
                option(place >= 0 ? (place + 1) + ". " + server.name : server.name, place >= 0, "host_editor_jump_" + server.id, current -> {
                    List<String> jumps = new ArrayList<>(current.jumpHosts);
                    if (!jumps.remove(server.id)) {
                        jumps.add(server.id);
                    }
                    return current.withJumpHosts(jumps);
                }, controller, composer);
            }
            composer.end(false);
        }

        // Startup: the saved snippet run after connecting, or none.
        ScreenRows.text(StringResources.stringResource(R.string.ui_run_after_connection, composer), "host_editor_startup_label", composer);
        option(StringResources.stringResource(R.string.ui_do_not_run, composer), state.snippetId == null, "host_editor_startup_none",
                current -> current.withSnippet(null), controller, composer);
        for (Object item : this.vault.snippets) {
            SnippetEntry snippet = (SnippetEntry) item;
            composer.startMovableGroup(-1208323648, snippet.id);
            option(snippet.name, snippet.id.equals(state.snippetId), "host_editor_startup_" + snippet.id, current -> current.withSnippet(snippet.id), controller, composer);
            composer.end(false);
        }
        // The tmux workspace the session starts in, and its name while one is chosen.
        ScreenRows.text(StringResources.stringResource(R.string.host_policy_workspace, composer), "host_editor_workspace_label", composer);
        for (TmuxMode mode : TmuxMode.ALL) {
            int label = mode == TmuxMode.DISABLED ? R.string.host_policy_disabled : mode == TmuxMode.CREATE ? R.string.workspace_create
                    : mode == TmuxMode.ATTACH ? R.string.workspace_attach : R.string.workspace_create_or_attach;
            option(StringResources.stringResource(label, composer), mode == state.tmux.mode, "host_editor_workspace_" + mode.name().toLowerCase(Locale.ROOT),
                    current -> current.withTmux(new HostOptions(mode, current.tmux.sessionName, current.tmux.attachSessionName)), controller, composer);
        }
        ScreenRows.part(-1208323651, state.tmux.mode != TmuxMode.DISABLED, () -> field(R.string.workspace_name, "host_editor_workspace_name",
                state.tmux.sessionName == null ? "" : state.tmux.sessionName, text -> controller.getState().withTmux(new HostOptions(controller.getState().tmux.mode,
                        text.isEmpty() ? null : text, controller.getState().tmux.attachSessionName)), controller, composer), composer);

        // Security: re-authentication (the app default, on or off), agent forwarding with its confirmation, and legacy algorithms.
        ScreenRows.text(StringResources.stringResource(R.string.host_policy_reauthenticate, composer), "host_editor_reauthenticate_label", composer);
        option(StringResources.stringResource(R.string.host_policy_inherit, composer), state.securityOverride == null, "host_editor_reauthenticate_default",
                current -> current.withPolicies(current.compression, current.agent, null, current.legacyAlgorithms), controller, composer);
        option(StringResources.stringResource(R.string.host_policy_enabled, composer), Boolean.TRUE.equals(state.securityOverride), "host_editor_reauthenticate_on",
                current -> current.withPolicies(current.compression, current.agent, true, current.legacyAlgorithms), controller, composer);
        option(StringResources.stringResource(R.string.host_policy_disabled, composer), Boolean.FALSE.equals(state.securityOverride), "host_editor_reauthenticate_off",
                current -> current.withPolicies(current.compression, current.agent, false, current.legacyAlgorithms), controller, composer);
        option(StringResources.stringResource(R.string.ui_enable_ssh_agent_forwarding, composer), state.agent.agentForwarding, "host_editor_agent_forwarding",
                current -> current.withPolicies(current.compression, new OptionsHolder(!current.agent.agentForwarding, current.agent.agentKeys,
                        current.agent.agentLifetimeSeconds, current.agent.confirmSignatures), current.securityOverride, current.legacyAlgorithms), controller, composer);
        ScreenRows.part(-1208323652, state.agent.agentForwarding, () -> {
            option(StringResources.stringResource(R.string.host_policy_confirm_signature, composer), state.agent.confirmSignatures, "host_editor_confirm_signatures",
                    current -> current.withPolicies(current.compression, new OptionsHolder(current.agent.agentForwarding, current.agent.agentKeys,
                            current.agent.agentLifetimeSeconds, !current.agent.confirmSignatures), current.securityOverride, current.legacyAlgorithms), controller, composer);
            ScreenRows.text(StringResources.stringResource(R.string.host_policy_agent_scope_note, composer), "host_editor_agent_note", composer);
            // The saved keys the forwarded agent offers; a listed key the vault no longer holds shows as missing, to be taken out.
            ScreenRows.text(StringResources.stringResource(R.string.host_policy_agent, composer), "host_editor_agent_keys_label", composer);
            List<String> saved = new ArrayList<>();
            for (Object item : this.vault.keys) {
                KeyEntry key = (KeyEntry) item;
                saved.add(key.id);
                composer.startMovableGroup(-1208323653, key.id);
                option(key.name, state.agent.agentKeys.contains(key.id), "host_editor_agent_key_" + key.id, current -> withAgentKey(current, key.id), controller, composer);
                composer.end(false);
            }
            for (String keyId : state.agent.agentKeys) {
                composer.startMovableGroup(-1208323654, keyId);
                if (!saved.contains(keyId)) {
                    option(StringResources.stringResource(R.string.host_editor_missing_key, composer), true, "host_editor_agent_key_" + keyId,
                            current -> withAgentKey(current, keyId), controller, composer);
                }
                composer.end(false);
            }
            // How long the forwarded agent lives: the whole connection (0) or a number of seconds.
            ScreenRows.text(StringResources.stringResource(R.string.host_policy_agent_lifetime, composer), "host_editor_agent_lifetime_label", composer);
            for (Integer seconds : withCurrent(AGENT_LIFETIMES, state.agent.agentLifetimeSeconds)) {
                option(seconds == 0 ? StringResources.stringResource(R.string.host_editor_this_connection, composer)
                        : StringResources.formatted(R.string.settings_connection_timeout_value, new Object[]{seconds}, composer),
                        seconds == state.agent.agentLifetimeSeconds, "host_editor_agent_lifetime_" + seconds,
                        current -> current.withPolicies(current.compression, new OptionsHolder(current.agent.agentForwarding, current.agent.agentKeys,
                                seconds, current.agent.confirmSignatures), current.securityOverride, current.legacyAlgorithms), controller, composer);
            }
        }, composer);
        option(StringResources.stringResource(R.string.host_legacy_ssh_algorithms, composer), state.legacyAlgorithms, "host_editor_legacy_algorithms",
                current -> current.withPolicies(current.compression, current.agent, current.securityOverride, !current.legacyAlgorithms), controller, composer);

        // Advanced: the app's connection settings this host overrides; Default keeps the app's value, shown with it.
        ScreenRows.text(StringResources.stringResource(R.string.host_policy_snapshot, composer), "host_editor_overrides_note", composer);
        ConnectionSettings defaults = (ConnectionSettings) StateCollection.collectAsState(this.viewModel.terminalRepository.state, composer).getValue();
        HostConnectionOverrides overrides = state.overrides;
        ScreenRows.text(StringResources.stringResource(R.string.host_editor_connect_timeout, composer), "host_editor_connect_timeout_label", composer);
        option(inherited(StringResources.formatted(R.string.settings_connection_timeout_value, new Object[]{defaults.connectTimeoutSeconds}, composer), composer),
                overrides.connectTimeoutSeconds == null, "host_editor_connect_timeout_default",
                current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, null, null, 14)), controller, composer);
        for (Integer seconds : withCurrent(ConnectionSettings.timeoutOptions, overrides.connectTimeoutSeconds)) {
            option(StringResources.formatted(R.string.settings_connection_timeout_value, new Object[]{seconds}, composer), seconds.equals(overrides.connectTimeoutSeconds),
                    "host_editor_connect_timeout_" + seconds, current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, seconds, null, null, null, 14)),
                    controller, composer);
        }
        ScreenRows.text(StringResources.stringResource(R.string.host_editor_keepalive, composer), "host_editor_keepalive_label", composer);
        option(inherited(SettingsScreen.keepaliveLabel(defaults.keepaliveSeconds, composer), composer), overrides.keepaliveSeconds == null, "host_editor_keepalive_default",
                current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, null, null, 13)), controller, composer);
        for (Integer seconds : withCurrent(ConnectionSettings.keepAliveOptions, overrides.keepaliveSeconds)) {
            option(SettingsScreen.keepaliveLabel(seconds, composer), seconds.equals(overrides.keepaliveSeconds), "host_editor_keepalive_" + seconds,
                    current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, seconds, null, null, 13)), controller, composer);
        }
        // The background interval only matters while the host's keep-alive is on.
        int keepalive = overrides.keepaliveSeconds != null ? overrides.keepaliveSeconds : defaults.keepaliveSeconds;
        ScreenRows.part(-1208323655, keepalive > 0, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.host_editor_background_keepalive, composer), "host_editor_background_keepalive_label", composer);
            option(inherited(SettingsScreen.backgroundLabel(keepalive, defaults.backgroundKeepaliveMultiplier, composer), composer), overrides.backgroundMultiplier == null,
                    "host_editor_background_keepalive_default",
                    current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, null, null, 11)), controller, composer);
            for (Integer times : withCurrent(ConnectionSettings.bgKeepAliveOptions, overrides.backgroundMultiplier)) {
                option(SettingsScreen.backgroundLabel(keepalive, times, composer), times.equals(overrides.backgroundMultiplier), "host_editor_background_keepalive_" + times,
                        current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, times, null, 11)), controller, composer);
            }
        }, composer);
        ScreenRows.text(StringResources.stringResource(R.string.host_editor_terminal_type, composer), "host_editor_terminal_type_label", composer);
        option(inherited(StringResources.stringResource(SettingsScreen.terminalTypeLabel(defaults.terminalType), composer), composer), overrides.terminalType == null,
                "host_editor_terminal_type_default",
                current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, null, null, 7)), controller, composer);
        for (TerminalType type : TerminalType.all) {
            option(StringResources.stringResource(SettingsScreen.terminalTypeLabel(type), composer), type == overrides.terminalType, "host_editor_terminal_type_" + type.id,
                    current -> current.withOverrides(HostConnectionOverrides.copy$default(current.overrides, null, null, null, type, 7)), controller, composer);
        }

        Set invalid = HostEditorModel.invalidTabs(state, this.vault.profiles, this.vault.keys, this.vault.snippets, this.vault.authentications);
        ScreenRows.part(-1208323641, Boolean.TRUE.equals(refused.getValue()) && !invalid.isEmpty(), () -> ScreenRows.text(StringResources.getString(R.string.host_editor_save_blocked,
                new Object[]{ComposeUtilsKt.getTabTitle(controller.getSection(), composer)}, composer), "host_editor_save_error", composer), composer);
        ScreenRows.saveOutcome(-1208323642, operation, "host_editor_failure", () -> this.editing.setValue(null), composer);

        ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "host_editor_save", true, () -> {
            SessionRecord record = controller.save(this.vault.profiles, this.vault.keys, this.vault.snippets, this.vault.authentications);
            refused.setValue(record == null);
            if (record != null) {
                EditorSaveOperation next = new EditorSaveOperation();
                operation.setValue(next);
                this.viewModel.saveHost(record, next);
            }
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "host_editor_cancel", true, () -> {
            EditorSaveOperation running = (EditorSaveOperation) operation.getValue();
            if (running != null) {
                running.cancel();
            }
            this.editing.setValue(null);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
        return Unit.INSTANCE;
    }

    /** The agent lifetimes offered, in seconds; 0 keeps the agent for the whole connection. */
    private static final List<Integer> AGENT_LIFETIMES = Arrays.asList(0, 30, 60, 300);

    /** [options] with [current] among them in order, so a value set elsewhere still shows as chosen. */
    private static List<Integer> withCurrent(List<Integer> options, Integer current) {
        List<Integer> all = new ArrayList<>(options);
        if (current != null && !all.contains(current)) {
            all.add(current);
            Collections.sort(all);
        }
        return all;
    }

    /** The app default's choice, with the value it stands for. */
    private static String inherited(String value, UiComposer composer) {
        return StringResources.formatted(R.string.host_editor_default_value, new Object[]{value}, composer);
    }

    /** [current] with the saved key [keyId] added to the forwarded agent's keys, or taken out when listed. */
    private static HostEditorState withAgentKey(HostEditorState current, String keyId) {
        List<String> keys = new ArrayList<>(current.agent.agentKeys);
        if (!keys.remove(keyId)) {
            keys.add(keyId);
        }
        return current.withPolicies(current.compression, new OptionsHolder(current.agent.agentForwarding, keys, current.agent.agentLifetimeSeconds,
                current.agent.confirmSignatures), current.securityOverride, current.legacyAlgorithms);
    }

    /** One choice: the chosen one is marked; a click makes the controller's state what [edit] makes of it. */
    private static void option(String label, boolean chosen, String tag, Function1<HostEditorState, HostEditorState> edit, HostEditorController controller, UiComposer composer) {
        ScreenRows.button((chosen ? "● " : "") + label, tag, true, () -> {
            controller.update(edit.invoke(controller.getState()));
            return Unit.INSTANCE;
        }, composer);
    }

    /** A text field under its label showing [value]; each edit becomes the controller's state [edit] returns. */
    private static void field(int label, String tag, String value, Function1<String, HostEditorState> edit, HostEditorController controller, UiComposer composer) {
        ScreenRows.text(StringResources.stringResource(label, composer), tag + "_label", composer);
        Function1 onChange = text -> {
            controller.update(edit.invoke((String) text));
            return Unit.INSTANCE;
        };
        ScreenRows.field(value, onChange, tag, true, 1, composer);
    }
}
