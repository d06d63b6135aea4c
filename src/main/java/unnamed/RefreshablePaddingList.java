package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
     * The hosts screen (ScreenMode 0): the hosts shown, each with its name and address, whether it
     * is connecting and its sessions, and connect, file browser and edit for each host; open and
     * stop for each session; in the manual order, moving hosts; removing a host, or the hosts chosen together;
     * removing the ended terminals.
     *
     * @param sessions the app's sessions (LiveSession), listed under their hosts
     * @param hasHosts whether any host is saved (the shown hosts may be fewer: the search applies)
     * @param biometric whether the device can unlock with biometrics now (unused here)
     * @param forwards the forwards running or last run (ForwardEntry), shown under their sessions
     * @param settings the sort mode (only the manual order lets hosts move) and the lock
     * @param onEdit opens the host editor on a host, or on a new one for null
     * @param onSession selects a session, as the other screens' session callbacks do; given a host's id, or the
     *     ids of the hosts chosen, it asks the root to confirm their removal
     * @param onConnect connects to a host (after the notification permission is asked)
     * @param onBrowse openRemoteBrowserForProfile(host)
     * @param onOpened sets the connection the root waits on; null when a session was opened by hand
     * @param disconnect disconnect(sessionId)
     * @param reorder reorderHosts(ids): the shown hosts' ids in their new order
     * @param move moveHost(hostId, offset)
     * @param moveToTop moveHostToTop(hostId)
     * @param hosts the hosts to show (SessionRecord), the search and sort applied
     * @param clearEnded clearEndedTerminals()
     * @param connecting the session still connecting of each host (LiveSession), by host id
     */
    public static void HostsScreen(List sessions, boolean hasHosts, boolean biometric, List forwards, SettingsState settings,
            Function1 onEdit, Function1 onSession, Function1 onConnect, Function1 onBrowse, Function1 onOpened,
            Function1 disconnect, Function1 reorder, Function2 move, Function1 moveToTop, List hosts, Function0 clearEnded,
            Map connecting, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323610);
        // The host picked up to be placed at another host's position; null while none is.
        MutableValue moving = ScreenRows.remember(null, composer);
        ScreenRows.button(StringResources.stringResource(R.string.ui_new_server, composer), "hosts_add", true, () -> {
            onEdit.invoke(null);
            return Unit.INSTANCE;
        }, composer);
        boolean anyEnded = false;
        for (Object item : sessions) {
            if (((LiveSession) item).getState() == SessionState.ENDED) {
                anyEnded = true;
            }
        }
        ScreenRows.part(-1208323611, anyEnded, () -> ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), "hosts_clear_ended", true, () -> {
            clearEnded.invoke();
            return Unit.INSTANCE;
        }, composer), composer);
        if (!hasHosts) {
            // The empty state: with no host saved, the new server button stands alone.
            composer.startReplaceGroup(-1208323612);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1208323613);
            boolean manual = settings.sortMode == HostSortMode.MANUAL;
            String movingId = manual ? (String) moving.getValue() : null;
            // The hosts chosen to be removed together (their ids), of those shown.
            MutableValue chosen = ScreenRows.remember(new ArrayList(), composer);
            List chosenIds = new ArrayList();
            for (int index = 0; index < hosts.size(); index++) {
                SessionRecord host = (SessionRecord) hosts.get(index);
                composer.startMovableGroup(-1208323614, host.id);
                boolean picked = ((List) chosen.getValue()).contains(host.id);
                if (picked) {
                    chosenIds.add(host.id);
                }
                ScreenRows.button(picked ? "☑" : "☐", "host_" + host.id + "_select", true, () -> {
                    List next = new ArrayList((List) chosen.getValue());
                    if (!next.remove(host.id)) {
                        next.add(host.id);
                    }
                    chosen.setValue(next);
                    return Unit.INSTANCE;
                }, composer);
                hostRow(host, index, hosts, sessions, forwards, (LiveSession) connecting.get(host.id), manual, movingId, moving,
                        onEdit, onSession, onConnect, onBrowse, onOpened, disconnect, reorder, move, moveToTop, composer);
                composer.end(false);
            }
            // The selection bar: how many hosts are chosen, and their removal, which the root asks about.
            ScreenRows.part(-1208323617, !chosenIds.isEmpty(), () -> ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer)
                    + " (" + chosenIds.size() + ")", "hosts_remove_selected", true, () -> {
                onSession.invoke(chosenIds);
                chosen.setValue(new ArrayList());
                return Unit.INSTANCE;
            }, composer), composer);
            composer.end(false);
        }
        composer.end(false);
    }

    private static void hostRow(SessionRecord host, int index, List hosts, List sessions, List forwards, LiveSession pending,
            boolean manual, String movingId, MutableValue moving, Function1 onEdit, Function1 onSession, Function1 onConnect,
            Function1 onBrowse, Function1 onOpened, Function1 disconnect, Function1 reorder, Function2 move, Function1 moveToTop,
            UiComposer composer) {
        String tag = "host_" + host.id;
        ScreenRows.text(host.name, tag, composer);
        String user = host.user == null || host.user.isEmpty() ? "" : host.user + "@";
        ScreenRows.text(user + host.host + ":" + host.port, tag + "_address", composer);
        List own = new ArrayList();
        int open = 0;
        for (Object item : sessions) {
            LiveSession session = (LiveSession) item;
            if (session.getHostId().equals(host.id)) {
                own.add(session);
                if (session.getState() == SessionState.OPEN) {
                    open++;
                }
            }
        }
        composer.startReplaceGroup(-1208323615);
        if (pending != null) {
            ScreenRows.text(StringResources.stringResource(pending.getState() == SessionState.RECONNECTING ? R.string.transfer_awaiting_reconnect : R.string.fm_waiting, composer), tag + "_connecting", composer);
        } else if (open > 0) {
            ScreenRows.text(StringResources.plural(R.plurals.ui_connection_count, open, new Object[]{open}, composer), tag + "_live", composer);
        } else if (host.lastUsed == 0L) {
            ScreenRows.text(StringResources.stringResource(R.string.ui_never_connected, composer), tag + "_never", composer);
        }
        composer.end(false);
        ScreenRows.button(StringResources.stringResource(R.string.common_connect, composer), tag + "_connect", pending == null, () -> {
            onConnect.invoke(host);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.remote_file_actions, composer), tag + "_files", true, () -> {
            onBrowse.invoke(host);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_edit, composer), tag + "_edit", true, () -> {
            onEdit.invoke(host);
            return Unit.INSTANCE;
        }, composer);
        // The root asks before the host goes (onSession takes the id of a saved item as a removal to confirm).
        ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), tag + "_remove", true, () -> {
            onSession.invoke(host.id);
            return Unit.INSTANCE;
        }, composer);
        composer.startReplaceGroup(-1208323616);
        if (manual) {
            int last = hosts.size() - 1;
            ScreenRows.button("↑", tag + "_up", index > 0, () -> {
                move.invoke(host.id, -1);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button("↓", tag + "_down", index < last, () -> {
                move.invoke(host.id, 1);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button("⤒", tag + "_top", index > 0, () -> {
                moveToTop.invoke(host.id);
                return Unit.INSTANCE;
            }, composer);
            // Pick a host up, then place it at another host's position: the shown order is saved.
            boolean picked = host.id.equals(movingId);
            ScreenRows.button((picked ? "● " : "") + "↕", tag + "_pick", true, () -> {
                moving.setValue(picked ? null : host.id);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.part(-1208323617, movingId != null && !picked, () -> ScreenRows.button("↦", tag + "_place", true, () -> {
                List ids = new ArrayList();
                for (Object item : hosts) {
                    ids.add(((SessionRecord) item).id);
                }
                ids.remove(movingId);
                ids.add(index, movingId);
                moving.setValue(null);
                reorder.invoke(ids);
                return Unit.INSTANCE;
            }, composer), composer);
        }
        composer.end(false);
        for (Object item : own) {
            LiveSession session = (LiveSession) item;
            composer.startMovableGroup(-1208323618, session.getId());
            sessionRow(session, forwards, onSession, onOpened, disconnect, composer);
            composer.end(false);
        }
    }

    private static void sessionRow(LiveSession session, List forwards, Function1 onSession, Function1 onOpened, Function1 disconnect,
            UiComposer composer) {
        String tag = "session_" + session.getId();
        SessionState state = session.getState();
        ScreenRows.text(session.getName(), tag, composer);
        composer.startReplaceGroup(-1208323619);
        if (state == SessionState.ENDED && session.getError() != null) {
            ScreenRows.text(StringResources.stringResource(R.string.session_ended_connection_failed, composer), tag + "_ended", composer);
        } else if (state == SessionState.RECONNECTING) {
            ScreenRows.text(StringResources.stringResource(R.string.transfer_awaiting_reconnect, composer), tag + "_reconnecting", composer);
        }
        composer.end(false);
        for (Object item : forwards) {
            ForwardEntry entry = (ForwardEntry) item;
            if (entry.getSessionId().equals(session.getId()) && entry.getStatus() == ForwardStatus.ACTIVE) {
                composer.startMovableGroup(-1208323620, entry.getId());
                ScreenRows.text(StringResources.stringResource(R.string.port_forward_listening, composer) + (entry.getAddress() == null ? "" : " " + entry.getAddress()), tag + "_forward_" + entry.getId(), composer);
                composer.end(false);
            }
        }
        ScreenRows.button(StringResources.stringResource(R.string.common_open, composer), tag + "_open", state != SessionState.CONNECTING, () -> {
            onOpened.invoke(null);
            onSession.invoke(session.getId());
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323621, state != SessionState.ENDED, () -> ScreenRows.button(StringResources.stringResource(R.string.port_forward_stop, composer), tag + "_disconnect", true, () -> {
            disconnect.invoke(session.getId());
            return Unit.INSTANCE;
        }, composer), composer);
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
     * @param onSession opens a session by its id; given a rule's id, it asks the root to confirm the rule's removal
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
        MutableValue editing = ScreenRows.remember(null, composer);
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
        ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), tag + "_remove", true, () -> {
            onSession.invoke(rule.id);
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
