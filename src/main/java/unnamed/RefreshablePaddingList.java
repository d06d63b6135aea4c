package unnamed;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/** The main screens that AppContent switches between by ScreenMode. */
public final class RefreshablePaddingList {
    private RefreshablePaddingList() {
    }

    /**
     * The port forwards screen (ScreenMode 2): the saved rules with the state of their running
     * forwards, a form to add or edit a rule, and start and stop for each rule.
     *
     * @param hosts the host profiles (SessionRecord); a rule belongs to one of them
     * @param sessions the app's sessions (LiveSession); a rule starts on an open one of its host
     * @param rules the saved rules (PortForwardRule)
     * @param forwards the forwards running or last run (ForwardEntry), by session and rule
     * @param save savePortForward(rule, operation)
     * @param onSession selects a session, as the other screens' session callbacks do
     * @param start startPortForward(sessionId, rule)
     * @param startOnNewConnection startPortForwardOnNewConnection(host, rule)
     * @param stop stopPortForward(sessionId, ruleId)
     * @param refresh refreshPortForwardActivity(): fresh counters, taken when the screen opens
     */
    public static void PortForwardsScreen(List hosts, List sessions, List rules, List forwards, Function2 save,
            Function1 onSession, Function2 start, Function2 startOnNewConnection, Function2 stop, Function0 refresh,
            Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323590);
        Object refreshed = composer.rememberedValue();
        if (refreshed == ComposeStatics.EMPTY) {
            composer.updateRememberedValue(Boolean.TRUE);
            refresh.invoke();
        }
        // The rule being edited, a new one included; null while the list shows.
        Object editingSlot = composer.rememberedValue();
        if (editingSlot == ComposeStatics.EMPTY) {
            editingSlot = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(editingSlot);
        }
        MutableValue editing = (MutableValue) editingSlot;
        PortForwardRule edited = (PortForwardRule) editing.getValue();
        if (hosts.isEmpty()) {
            composer.startReplaceGroup(-1208323596);
            ScreenRows.text(StringResources.stringResource(R.string.ui_create_a_host_profile_before_adding_a_port_forward, composer), "port_forward_no_hosts", composer);
            composer.end(false);
        } else if (edited != null) {
            PortForwardForm.render(edited, hosts, save, editing, composer);
        } else {
            composer.startReplaceGroup(-1208323597);
            SessionRecord firstHost = (SessionRecord) hosts.get(0);
            ScreenRows.button(StringResources.stringResource(R.string.port_forward_add, composer), "port_forward_add", true,
                    () -> {
                        editing.setValue(new PortForwardRule(UUID.randomUUID().toString(), firstHost.id, ProxyType.LOCAL, "127.0.0.1", 0, null, null, false));
                        return Unit.INSTANCE;
                    }, composer);
            ScreenRows.part(-1208323598, rules.isEmpty(), () -> ScreenRows.text(StringResources.stringResource(R.string.ui_no_port_forwarding_rules_yet_a_rule_can_start_automatically_after_connec, composer), "port_forward_empty", composer), composer);
            for (Object item : rules) {
                PortForwardRule rule = (PortForwardRule) item;
                composer.startMovableGroup(-1208323591, rule.id);
                ruleRow(rule, hostOf(hosts, rule.hostId), sessions, forwards, onSession, start, startOnNewConnection, stop, editing, composer);
                composer.end(false);
            }
            composer.end(false);
        }
        composer.end(false);
    }

    private static void ruleRow(PortForwardRule rule, SessionRecord host, List sessions, List forwards, Function1 onSession,
            Function2 start, Function2 startOnNewConnection, Function2 stop, MutableValue editing, UiComposer composer) {
        String tag = "port_forward_" + rule.id;
        ScreenRows.text(summary(rule), tag, composer);
        ScreenRows.text(host == null ? StringResources.stringResource(R.string.port_forward_select_host, composer) : host.name, tag + "_host", composer);
        ForwardEntry running = null;
        for (Object item : forwards) {
            ForwardEntry entry = (ForwardEntry) item;
            if (entry.getId().equals(rule.id) && entry.getStatus() != ForwardStatus.STOPPED) {
                running = entry;
            }
        }
        composer.startReplaceGroup(running != null ? -1208323599 : -1208323589);
        if (running != null) {
            ForwardEntry entry = running;
            String state = entry.getStatus() == ForwardStatus.ACTIVE
                    ? StringResources.stringResource(R.string.port_forward_listening, composer) + (entry.getAddress() == null ? "" : " " + entry.getAddress())
                    : entry.getMessage() != null ? entry.getMessage() : entry.getStatus().name();
            ScreenRows.text(state, tag + "_status", composer);
            PortForwardActivity activity = entry.getActivity();
            ScreenRows.text(StringResources.formatted(R.string.port_forward_activity, new Object[]{activity.activeConnections, activity.totalConnections}, composer), tag + "_activity", composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_open, composer), tag + "_session", true, () -> {
                onSession.invoke(entry.getSessionId());
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.port_forward_stop, composer), tag + "_stop", entry.getStatus() != ForwardStatus.STOPPING, () -> {
                stop.invoke(entry.getSessionId(), rule.id);
                return Unit.INSTANCE;
            }, composer);
        } else {
            LiveSession open = null;
            for (Object item : sessions) {
                LiveSession session = (LiveSession) item;
                if (session.getHostId().equals(rule.hostId) && session.getState() == SessionState.OPEN) {
                    open = session;
                    break;
                }
            }
            composer.startReplaceGroup(-1208323588);
            if (open != null) {
                String sessionId = open.getId();
                ScreenRows.button(StringResources.stringResource(R.string.port_forward_start, composer), tag + "_start", true, () -> {
                    start.invoke(sessionId, rule);
                    return Unit.INSTANCE;
                }, composer);
            }
            composer.end(false);
            ScreenRows.button(StringResources.stringResource(R.string.common_connect, composer), tag + "_start_new", host != null, () -> {
                startOnNewConnection.invoke(host, rule);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.end(false);
        ScreenRows.button(StringResources.stringResource(R.string.common_edit, composer), tag + "_edit", true, () -> {
            editing.setValue(rule);
            return Unit.INSTANCE;
        }, composer);
    }

    /** "L 127.0.0.1:8080 → db:5432", "R …", "D 127.0.0.1:1080". */
    static String summary(PortForwardRule rule) {
        String bind = rule.bindAddress + ":" + rule.port;
        switch (rule.type) {
            case LOCAL:
                return "L " + bind + " → " + rule.targetHost + ":" + rule.remotePort;
            case REMOTE:
                return "R " + bind + " → " + rule.targetHost + ":" + rule.remotePort;
            default:
                return "D " + bind;
        }
    }

    static SessionRecord hostOf(List hosts, String id) {
        for (Object item : hosts) {
            if (((SessionRecord) item).id.equals(id)) {
                return (SessionRecord) item;
            }
        }
        return null;
    }
}
