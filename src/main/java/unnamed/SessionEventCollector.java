/*
 * Reacts to values emitted by a session's flows and changes the shared view model to match; a byte
 * chosen at construction decides what happens. One case clears the editor and file maps when true
 * is emitted, another posts a password-save failure, and the default case tears down one ended
 * connection. For that teardown the pending request is dropped, a browser tied to that session is
 * marked with an error, and the id is removed from the registry and from the pending-entries map.
 * All state changes go through the view model's collections and state flows, and the collector
 * itself keeps only the case byte and the view model.
 */
package unnamed;

import java.util.Map;

import website.sung.mangossh.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class SessionEventCollector implements FlowCollector {
    /**
     * Set once in the constructor; 0 and 1 have their own handling and any other value treats
     * emitted items as connection events.
     */
    public final byte caseIndex;
    public final SessionViewModel viewModel;

    public SessionEventCollector(SessionViewModel sessionViewModel, byte b) {
        this.caseIndex = b;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        SessionViewModel sessionViewModel = this.viewModel;
        switch (b) {
            case 0:
                // False leaves the three maps untouched; only true clears them.
                if (((Boolean) obj).booleanValue()) {
                    sessionViewModel.editorTexts.clear();
                    sessionViewModel.pendingEdits.clear();
                    sessionViewModel.fileSessions.clear();
                }
                return unit;
            case 1: {
                Unit received = (Unit) obj;
                StateController connectionErrorFlow = sessionViewModel.connectionErrorFlow;
                Object[] elements = new Object[0];
                // The failure has an empty argument list because the message resource takes no
                // format arguments.
                ConnectionFailure failure = new ConnectionFailure(R.string.authentication_password_save_failed, ArrayHelpers.asListOf(elements));
                connectionErrorFlow.getClass();
                connectionErrorFlow.update(null, failure);
                return unit;
            }
            default: {
                ConnectionEvent connectionEvent = (ConnectionEvent) obj;
                Map pendingRequests = sessionViewModel.pendingRequests;
                String id = connectionEvent.id;
                pendingRequests.remove(id);
                kotlinx.coroutines.flow.MutableStateFlow reviewStateFlow = sessionViewModel.browserState;
                // Compare-and-set loop: if another writer changes the state between the read and
                // the set, the loop reads again and retries until its update lands.
                while (true) {
                    Object result = reviewStateFlow.getValue();
                    RemoteBrowserState old = (RemoteBrowserState) result;
                    // Only a browser state whose session id matches the event is changed, marked
                    // with the event's failure, or a generic connection failure when there is
                    // none; any other state, including null, is written back unchanged.
                    if (Objects2.equalsSafe(old != null ? old.sessionId : null, id)) {
                        ConnectionFailure from = CoroutineScope2.failureFrom(connectionEvent);
                        if (from == null) {
                            Object[] elements = new Object[0];
                            from = new ConnectionFailure(R.string.session_ended_connection_failed, ArrayHelpers.asListOf(elements));
                        }
                        old = RemoteBrowserState.copy(old, null, null, null, false, false, from, null, null, null, java.util.Collections.emptySet(), null, null, 81215);
                    }
                    if (reviewStateFlow.compareAndSet(result, old)) {
                        break;
                    }
                }
                sessionViewModel.sessionRegistry.remove(id);
                StateController pendingEntries = sessionViewModel.pendingEntries;
                // Same retry pattern, so the id is removed from the latest map even when other
                // writers are updating it at the same time.
                while (true) {
                    Object expected = pendingEntries.getValue();
                    if (pendingEntries.compareAndSet(expected, MapHelpers.minusKey((Map) expected, id))) {
                        break;
                    }
                }
                return unit;
            }
        }
    }
}
