package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the host editor holds while a profile is edited: the profile's fields, with the port as
 * typed. id is null for a new host. The usage fields are carried through unchanged.
 */
public final class HostEditorState {
    public final String id;
    public final String name;
    public final String host;
    public final String port;
    public final String username;
    public final ConnectionProtocol protocol;
    public final RouteType routingMode;
    public final ConnectMode connectionMode;
    public final String authMethod;
    public final String snippetId;
    public final boolean compression;
    public final HostConnectionOverrides overrides;
    public final OptionsHolder agent;
    public final Boolean securityOverride;
    public final HostOptions tmux;
    public final List<String> jumpHosts;
    public final boolean legacyAlgorithms;
    public final String moshServerCommand;
    public final boolean favorite;
    public final int position;
    public final long lastUsed;
    public final int useCount;

    public HostEditorState(String id, String name, String host, String port, String username, ConnectionProtocol protocol,
            RouteType routingMode, ConnectMode connectionMode, String authMethod, String snippetId, boolean compression,
            HostConnectionOverrides overrides, OptionsHolder agent, Boolean securityOverride, HostOptions tmux,
            List<String> jumpHosts, boolean legacyAlgorithms, String moshServerCommand, boolean favorite, int position,
            long lastUsed, int useCount) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.protocol = protocol;
        this.routingMode = routingMode;
        this.connectionMode = connectionMode;
        this.authMethod = authMethod;
        this.snippetId = snippetId;
        this.compression = compression;
        this.overrides = overrides;
        this.agent = agent;
        this.securityOverride = securityOverride;
        this.tmux = tmux;
        this.jumpHosts = jumpHosts;
        this.legacyAlgorithms = legacyAlgorithms;
        this.moshServerCommand = moshServerCommand;
        this.favorite = favorite;
        this.position = position;
        this.lastUsed = lastUsed;
        this.useCount = useCount;
    }

    /** A new SSH host on port 22 with every policy left to the app defaults. */
    public static HostEditorState empty() {
        return new HostEditorState(null, "", "", "22", "", ConnectionProtocol.SSH, RouteType.DIRECT, ConnectMode.AUTOMATIC,
                null, null, false, new HostConnectionOverrides(null, null, 3), new OptionsHolder(), null,
                new HostOptions(null, null, null, 7), Collections.emptyList(), false, null, false, 0, 0L, 0);
    }

    public static HostEditorState of(SessionRecord r) {
        return new HostEditorState(r.id, r.name, r.host, String.valueOf(r.port), r.user, r.protocol, r.route, r.connectMode,
                r.authenticationId, r.snippetId, r.compression, r.overrides, r.agent, r.requiresAuth, r.startup,
                r.jumpHosts, r.legacyAlgorithms, r.moshCommand, r.favorite, r.position, r.lastUsed, r.useCount);
    }

    /**
     * The profile to store, or null when the port is not a number. A new host gets newId.
     * Compression is kept only for SSH.
     */
    public final SessionRecord toRecord(String newId) {
        Integer portNumber;
        try {
            portNumber = Integer.valueOf(this.port.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return new SessionRecord(this.id != null ? this.id : newId, this.name.trim(), this.host.trim(), portNumber,
                this.username.trim(), this.protocol, this.routingMode, this.connectionMode, this.authMethod, this.snippetId,
                this.protocol == ConnectionProtocol.SSH && this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, new ArrayList<>(this.jumpHosts), this.favorite, this.position,
                this.lastUsed, this.useCount, this.legacyAlgorithms, this.moshServerCommand);
    }

    /** This state with the editable text fields replaced. */
    public final HostEditorState withText(String name, String host, String port, String username) {
        return new HostEditorState(this.id, name, host, port, username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the protocol, the saved authentication (null for none) and the Mosh server command replaced. */
    public final HostEditorState withConnection(ConnectionProtocol protocol, String authMethod, String moshServerCommand) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, protocol, this.routingMode,
                this.connectionMode, authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the jump hosts (saved host ids, in the order they are passed) replaced. */
    public final HostEditorState withJumpHosts(List<String> jumpHosts) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the snippet run after connecting (null for none) replaced. */
    public final HostEditorState withSnippet(String snippetId) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the way the host name is resolved replaced. */
    public final HostEditorState withConnectMode(ConnectMode connectionMode) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the network route replaced. */
    public final HostEditorState withRoute(RouteType routingMode) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /**
     * This state with the host's policies replaced: compression, agent forwarding, re-authentication
     * (null for the app default) and legacy algorithms.
     */
    public final HostEditorState withPolicies(boolean compression, OptionsHolder agent, Boolean securityOverride, boolean legacyAlgorithms) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, compression, this.overrides, agent,
                securityOverride, this.tmux, this.jumpHosts, legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the connection overrides (connect timeout, keep-alive, background multiplier, terminal type) replaced. */
    public final HostEditorState withOverrides(HostConnectionOverrides overrides) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** This state with the tmux workspace replaced. */
    public final HostEditorState withTmux(HostOptions tmux) {
        return new HostEditorState(this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount);
    }

    /** Two drafts are equal when every field is, so a field changed back leaves the draft unedited. */
    @Override
    public final boolean equals(Object other) {
        return other instanceof HostEditorState && Arrays.equals(fields(), ((HostEditorState) other).fields());
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(fields());
    }

    private Object[] fields() {
        return new Object[] {this.id, this.name, this.host, this.port, this.username, this.protocol, this.routingMode,
                this.connectionMode, this.authMethod, this.snippetId, this.compression, this.overrides, this.agent,
                this.securityOverride, this.tmux, this.jumpHosts, this.legacyAlgorithms, this.moshServerCommand,
                this.favorite, this.position, this.lastUsed, this.useCount};
    }
}
