package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * kind 2: the card of the app's connection settings the host overrides (c, the editor, takes the draft d with the
 * override changed): connect timeout, keep-alive interval and background keep-alive multiplier, each "Default"
 * (the app's value from a, shown) or one of the values offered (HostEditorKt.renderPolicyOverride), and the
 * terminal type, the app's or one of the types. b holds the overrides the draft has.
 */
public final class vq1 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public vq1(Object a, Object b, Object c, Object d, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 2 && args.length >= 2) {
            standin.compose.ComposerImpl composer = composer(args);
            ConnectionSettings defaults = (ConnectionSettings) a;
            HostConnectionOverrides overrides = (HostConnectionOverrides) b;
            HostEditorController editor = (HostEditorController) c;
            HostEditorState state = (HostEditorState) d;
            HostEditorKt.renderPolicyOverride(R.string.host_editor_connect_timeout, defaults.connectTimeoutSeconds, overrides.connectTimeoutSeconds,
                    ConnectionSettings.timeoutOptions, "connect_timeout", set(editor, state, 0), composer, 0);
            HostEditorKt.renderPolicyOverride(R.string.host_editor_keepalive, defaults.keepaliveSeconds, overrides.keepaliveSeconds,
                    ConnectionSettings.keepAliveOptions, "keepalive", set(editor, state, 1), composer, 0);
            HostEditorKt.renderPolicyOverride(R.string.host_editor_background_keepalive, defaults.backgroundKeepaliveMultiplier,
                    overrides.backgroundMultiplier, ConnectionSettings.bgKeepAliveOptions, "background_keepalive", set(editor, state, 2), composer, 0);
            List<Object> types = new ArrayList<>();
            types.add(null);
            types.addAll(TerminalType.all);
            LabelResolver typeLabel = new LabelResolver((byte) 24);
            ys1.o(StringResources.getString(R.string.host_editor_terminal_type, composer), (String) typeLabel.invoke(overrides.terminalType, composer, 0),
                    overrides.terminalType, types, typeLabel, set(editor, state, 3), "host_editor_terminal_type", false, false, false,
                    null, composer, 1572864, 1920);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }

    /** The setter of one override (0 connect timeout, 1 keep-alive, 2 background multiplier, 3 terminal type); null is the app's value. */
    private static Function1 set(HostEditorController editor, HostEditorState state, int which) {
        return value -> {
            HostConnectionOverrides o = state.overrides;
            editor.update(state.withOverrides(new HostConnectionOverrides(which == 0 ? (Integer) value : o.connectTimeoutSeconds,
                    which == 1 ? (Integer) value : o.keepaliveSeconds, which == 2 ? (Integer) value : o.backgroundMultiplier,
                    which == 3 ? (TerminalType) value : o.terminalType)));
            return Unit.INSTANCE;
        };
    }
}
