/*
 * Deferred session action bound to a SessionViewModel and a SessionRecord. Opcode 0 opens the
 * remote browser for the record, and opcode 1 opens a host session directly. Any other opcode
 * first calls requireAuth, handing it a copy of this task as the follow-up, and opens the session
 * only when that call returns true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ErrorReportTask implements Function0 {
    public final byte opcode;

    public final SessionViewModel owner;

    public final SessionRecord item;

    public ErrorReportTask(SessionViewModel sessionViewModel, SessionRecord sessionRecord, byte opcode) {
        this.opcode = opcode;
        this.owner = sessionViewModel;
        this.item = sessionRecord;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        SessionRecord sessionRecord = this.item;
        SessionViewModel sessionViewModel = this.owner;
        switch (opcode) {
            case 0:
                sessionViewModel.openRemoteBrowserForProfile(sessionRecord);
                return unit;
            case 1: {
                // A non-null result is published as an OpenSessionRequest. Null publishes nothing.
                String requireAuth = sessionViewModel.openHostSession(sessionRecord);
                if (requireAuth != null) {
                    MutableStateFlow stateFlow = sessionViewModel.navigationRequests;
                    OpenSessionRequest event = new OpenSessionRequest(requireAuth);
                    stateFlow.getClass();
                    // compareAndSet from null publishes only when no request is pending, so an
                    // unconsumed request is never overwritten and the new one is dropped instead.
                    stateFlow.compareAndSet(null, event);
                }
                return unit;
            }
            default: {
                SessionViewModel sessionViewModel2 = this.owner;
                SessionRecord sessionRecord2 = this.item;
                String requireAuth;
                // The callback is a new task with opcode 2, which comes back into this default
                // branch.
                if (!sessionViewModel2.requireAuth(sessionRecord2.requiresAuth, null, new ErrorReportTask(sessionViewModel2, sessionRecord2, (byte) 2))) {
                    requireAuth = null;
                } else {
                    // Here the record is opened through the view model's stream rather than
                    // through openHostSession.
                    requireAuth = sessionViewModel2.stream.openSession(sessionRecord2);
                }
                // The same publishing rule as opcode 1.
                if (requireAuth != null) {
                    MutableStateFlow stateFlow2 = sessionViewModel2.navigationRequests;
                    OpenSessionRequest event2 = new OpenSessionRequest(requireAuth);
                    stateFlow2.getClass();
                    stateFlow2.compareAndSet(null, event2);
                }
                return unit;
            }
        }
    }
}
