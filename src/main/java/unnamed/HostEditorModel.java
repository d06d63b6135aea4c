package unnamed;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The host editor's rules: which tabs hold a value that cannot be saved. Saving needs all tabs
 * valid; the first invalid tab in HostEditorTab order is the one named to the user.
 */
public final class HostEditorModel {
    private HostEditorModel() {
    }

    /**
     * servers are the saved profiles, keys the saved keys, snippets the saved snippets and accounts
     * the saved authentications; references are by id.
     */
    public static Set<HostEditorTab> invalidTabs(HostEditorState state, List<SessionRecord> servers, List<KeyEntry> keys,
            List<SnippetEntry> snippets, List<TrackRef> accounts) {
        Set<HostEditorTab> invalid = EnumSet.noneOf(HostEditorTab.class);
        // Main: host name and user are needed, and the port must be a number in 1..65535.
        Integer port = null;
        try {
            port = Integer.valueOf(state.port.trim());
        } catch (NumberFormatException e) {
            // Stays null: not a port.
        }
        if (state.host.trim().isEmpty() || state.username.trim().isEmpty() || port == null || port < 1 || port > 65535) {
            invalid.add(HostEditorTab.MAIN);
        }
        // Connection: a chosen authentication must exist; Mosh needs a command that splits.
        if (state.authMethod != null && !containsAccount(accounts, state.authMethod)) {
            invalid.add(HostEditorTab.CONNECTION);
        }
        if (state.protocol == ConnectionProtocol.MOSH && !isValidMoshCommand(state.moshServerCommand)) {
            invalid.add(HostEditorTab.CONNECTION);
        }
        // Startup: a valid workspace; a snippet must exist and cannot be combined with a workspace.
        if (!state.tmux.isValid() || (state.snippetId != null
                && (!containsSnippet(snippets, state.snippetId) || state.tmux.mode != TmuxMode.DISABLED))) {
            invalid.add(HostEditorTab.STARTUP);
        }
        // Jumps: at most four, no repeats, none for Mosh; each another saved SSH host without jumps.
        List<String> jumps = state.jumpHosts;
        boolean jumpsValid = jumps.size() <= 4 && new HashSet<>(jumps).size() == jumps.size()
                && (state.protocol != ConnectionProtocol.MOSH || jumps.isEmpty());
        for (String jump : jumps) {
            boolean found = false;
            for (SessionRecord server : servers) {
                if (server.id.equals(jump) && !server.id.equals(state.id) && server.protocol == ConnectionProtocol.SSH
                        && server.jumpHosts.isEmpty()) {
                    found = true;
                    break;
                }
            }
            jumpsValid &= found;
        }
        if (!jumpsValid) {
            invalid.add(HostEditorTab.JUMPS);
        }
        // Security: valid agent settings, and every forwarded agent key must be a saved key.
        boolean agentValid = state.agent.isValid();
        for (String keyId : state.agent.agentKeys) {
            boolean found = false;
            for (KeyEntry key : keys) {
                found |= key.id.equals(keyId);
            }
            agentValid &= found;
        }
        if (!agentValid) {
            invalid.add(HostEditorTab.SECURITY);
        }
        if (!state.overrides.isValid()) {
            invalid.add(HostEditorTab.ADVANCED);
        }
        return invalid;
    }

    /**
     * A Mosh server command is valid when it is unset (the default runs) or splits into words: no
     * line breaks, every quote closed and no trailing backslash.
     */
    public static boolean isValidMoshCommand(String command) {
        if (command == null) {
            return true;
        }
        char quote = 0;
        boolean escaped = false;
        boolean words = false;
        for (int i = 0; i < command.length(); i++) {
            char ch = command.charAt(i);
            if (ch == '\n' || ch == '\r' || ch == 0) {
                return false;
            }
            if (escaped) {
                escaped = false;
                words = true;
            } else if (ch == '\\' && quote != '\'') {
                escaped = true;
            } else if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                }
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
                words = true;
            } else if (!Character.isWhitespace(ch)) {
                words = true;
            }
        }
        return words && quote == 0 && !escaped;
    }

    private static boolean containsAccount(List<TrackRef> accounts, String id) {
        for (TrackRef account : accounts) {
            if (account.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsSnippet(List<SnippetEntry> snippets, String id) {
        for (SnippetEntry snippet : snippets) {
            if (snippet.id.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
