package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the value one host editor control picked and hands the editor the draft with it, the other fields as
 * they are. kind: 0 the Mosh server command, 3 the network route, 4 how the host name is resolved, 5 the saved
 * authentication (null for none), 6 agent forwarding, 7 the forwarded agent's keys, 8 confirming each signature,
 * 9 the agent's lifetime in seconds, 10 re-authentication (null for the app default), 11 the snippet run after
 * connecting (null for none), 12 the tmux workspace mode, 13 its session name and 14 the session attached to (a
 * blank name for none). Built with the draft first, it sets the protocol.
 */
public final class HostFieldCallback implements Function1 {
    public final HostEditorController editor;
    public final HostEditorState host;
    public final byte kind;

    public HostFieldCallback(HostEditorController editor, HostEditorState host, byte kind) {
        this.editor = editor;
        this.host = host;
        this.kind = kind;
    }

    /** The protocol's setter. */
    public HostFieldCallback(HostEditorState host, HostEditorController editor) {
        this(editor, host, (byte) 1);
    }

    @Override
    public Object invoke(Object value) {
        HostEditorState host = this.host;
        OptionsHolder agent = host.agent;
        HostOptions tmux = host.tmux;
        HostEditorState next;
        switch (this.kind) {
            case 0:
                next = host.withConnection(host.protocol, host.authMethod, (String) value);
                break;
            case 1:
                next = host.withConnection((ConnectionProtocol) value, host.authMethod, host.moshServerCommand);
                break;
            case 3:
                next = host.withRoute((RouteType) value);
                break;
            case 4:
                next = host.withConnectMode((ConnectMode) value);
                break;
            case 5:
                next = host.withConnection(host.protocol, (String) value, host.moshServerCommand);
                break;
            case 6:
                next = withAgent(new OptionsHolder((Boolean) value, agent.agentKeys, agent.agentLifetimeSeconds, agent.confirmSignatures));
                break;
            case 7:
                next = withAgent(new OptionsHolder(agent.agentForwarding, (List<String>) value, agent.agentLifetimeSeconds, agent.confirmSignatures));
                break;
            case 8:
                next = withAgent(new OptionsHolder(agent.agentForwarding, agent.agentKeys, agent.agentLifetimeSeconds, (Boolean) value));
                break;
            case 9:
                next = withAgent(new OptionsHolder(agent.agentForwarding, agent.agentKeys, (Integer) value, agent.confirmSignatures));
                break;
            case 10:
                next = host.withPolicies(host.compression, agent, (Boolean) value, host.legacyAlgorithms);
                break;
            case 11:
                next = host.withSnippet((String) value);
                break;
            case 12:
                next = host.withTmux(new HostOptions((TmuxMode) value, tmux.sessionName, tmux.attachSessionName));
                break;
            case 13:
                next = host.withTmux(new HostOptions(tmux.mode, orNull((String) value), tmux.attachSessionName));
                break;
            case 14:
                next = host.withTmux(new HostOptions(tmux.mode, tmux.sessionName, orNull((String) value)));
                break;
            default:
                throw new IllegalArgumentException("no host field " + this.kind);
        }
        this.editor.update(next);
        return Unit.INSTANCE;
    }

    private HostEditorState withAgent(OptionsHolder agent) {
        return this.host.withPolicies(this.host.compression, agent, this.host.securityOverride, this.host.legacyAlgorithms);
    }

    private static String orNull(String text) {
        return text.trim().isEmpty() ? null : text;
    }
}
