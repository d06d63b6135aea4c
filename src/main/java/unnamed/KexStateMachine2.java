/*
 * Runs one of six coroutine bodies, chosen by kind, as a Kotlin SuspendLambda over up to four
 * captured values plus a receiver. invoke asks create for a fresh instance bound to the argument
 * and runs invokeSuspend on it at once; each body first rethrows a failed resume result. Kind 0
 * launches two transport tasks. Kinds 1 and 2 register the key-exchange states for the reply phase
 * and the NEW_KEYS phase on a state channel. Kind 3 logs a telemetry error for a stale stream,
 * kind 4 closes a resource and signals its lease, and kind 5 runs a mosh session until it exits
 * and then finishes it.
 */
package unnamed;

import android.util.Log;

import java.util.Set;

import website.sung.mangossh.session.MoshSession;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class KexStateMachine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the bundled coroutine bodies this instance runs.
    public final byte kind;
    /**
     * Captured values whose types depend on kind; the casts in create list them per kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Set by create to the invoke argument, a CoroutineScope or a StateChannel. Kind 3 is the
     * exception: here it holds the StreamRepository given to its constructor.
     */
    public Object receiver;

    /**
     * Kind-3 constructor: the repository goes straight into receiver, and the session id, state,
     * request and error fill the four captured slots.
     */
    public KexStateMachine2(StreamRepository repository, String sessionId, ChannelState state, FetchRequest request, Throwable error, Continuation continuation) {
        kind = 3;
        receiver = repository;
        first = sessionId;
        second = state;
        third = request;
        fourth = error;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kind 0 returns what invokeSuspend returns, which is the result of its second launch. The
        // other kinds discard the body's result and return Unit.
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) value;
                    return ((KexStateMachine2) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                }
            case 1:
                {
                    StateChannel channel = (StateChannel) value;
                    ((KexStateMachine2) create(channel, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    StateChannel channel = (StateChannel) value;
                    ((KexStateMachine2) create(channel, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) value;
                    ((KexStateMachine2) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) value;
                    ((KexStateMachine2) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) value;
                    ((KexStateMachine2) create(scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object newReceiver, Continuation continuation) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    KexStateMachine2 next = new KexStateMachine2((Transport) first, (HostKey) second, (KeyMaterial) third, (TaskRunner) fourth, continuation, (byte) 0);
                    next.receiver = newReceiver;
                    return next;
                }
            case 1:
                {
                    KexStateMachine2 next = new KexStateMachine2((KexStateMachine) first, (KexParams) second, (StateChannel) third, (StateChannel) fourth, continuation, (byte) 1);
                    next.receiver = newReceiver;
                    return next;
                }
            case 2:
                {
                    KexStateMachine2 next = new KexStateMachine2((KexStateMachine) first, (KexParams) second, (StateChannel) third, (ResultHolder) fourth, continuation, (byte) 2);
                    next.receiver = newReceiver;
                    return next;
                }
            case 3:
                // Kind 3 ignores newReceiver and carries its existing repository receiver into the
                // copy.
                return new KexStateMachine2((StreamRepository) receiver, (String) first, (ChannelState) second, (FetchRequest) third, (Throwable) fourth, continuation);
            case 4:
                {
                    KexStateMachine2 next = new KexStateMachine2((StreamRepository) first, (Lease) second, (Completable) third, (Resource) fourth, continuation, (byte) 4);
                    next.receiver = newReceiver;
                    return next;
                }
            default:
                {
                    KexStateMachine2 next = new KexStateMachine2((StreamRepository) first, (String) second, (MoshSession) third, (ChannelState) fourth, continuation, (byte) 5);
                    next.receiver = newReceiver;
                    return next;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                {
                    // throwOnFailure rethrows the failure if the coroutine was resumed with one;
                    // every body starts with this check.
                    CoreUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) receiver;
                    Transport transport = (Transport) this.first;
                    // Both tasks are launched into the same scope, one after the other, and
                    // neither is awaited. The first gets the host key and key material, the second
                    // gets the task runner.
                    Launcher.launch(scope, null, null, new TaskContinuation(transport, (HostKey) second, (KeyMaterial) this.third, null, (byte) 13), 3);
                    return Launcher.launch(scope, null, null, new ResumableLambda(transport, (TaskRunner) this.fourth, null, (byte) 8), 3);
                }
            case 1:
                {
                    StateChannel replyOwner = (StateChannel) this.third;
                    // The receiver is the StateChannel passed to invoke. It serves as the handler
                    // host and, cast to ChannelBase below, as the channel each state is built on.
                    HandlerHost host = (StateChannel) receiver;
                    CoreUtils.throwOnFailure(result);
                    KexStateMachine machine = (KexStateMachine) this.first;
                    // The handler and adapter are installed, both with variant 2 over this
                    // machine, before any state is added.
                    host.install(new KexStateHandler(host, machine, (byte) 2));
                    host.install(new KexStateAdapter(host, machine, (byte) 2));

                    KexState rejectState = KexState.REJECT_NON_KEX_WAIT_KEX;
                    KexParams params = (KexParams) second;
                    // The reject state's condition is strictKex and not rekeying, so it applies
                    // only to a strict initial exchange and never during a rekey.
                    AndCondition rejectCondition = CoreUtils.and(machine.strictKex, CoreUtils.not(machine.rekeying));
                    Set rejectTypes = machine.parsedPacketTypes;
                    TransportEvent[] rejectEvents = new TransportEvent[2];
                    // Both events are kept in locals so the UNEXPECTED_KEX_INIT_WAIT_KEX state
                    // below reuses the same protocol-error and disconnect events.
                    TransportEvent protocolError = rejectEvents[0] = TransportEvent.SEND_PROTOCOL_ERROR;
                    TransportEvent disconnect = rejectEvents[1] = TransportEvent.DISCONNECT;
                    Set rejectEventSet = SetUtils.setOf(rejectEvents);
                    KexStep rejectStep = new KexStep(machine, null, (byte) 1);
                    // StateSpec arguments are: the state, the handler class, the owner id (null
                    // when there is no owner), whether the owner is a HistoryChannel, the
                    // condition, the parsed packet types, the events, and a trailing null.
                    StateSpec rejectSpec = new StateSpec(rejectState, ClassRefs.of(RejectNonKexHandler.class), params != null ? params.id : null, false, rejectCondition, rejectTypes, rejectEventSet, null);
                    ChannelBase channel = (ChannelBase) host;
                    // Every state here follows the same steps. Build it with the channel and the
                    // state name, then set a numbered parser, the owner and the spec. Attach a
                    // guard only when the condition is not TrueCondition, then add the state with
                    // an EnterHandler for its step.
                    StateBuilder rejectBuilder = new StateBuilder(channel, "REJECT_NON_KEX_WAIT_KEX");
                    PacketParser rejectParser = new PacketParser((byte) 7);
                    ClassRefs.of(RejectNonKexHandler.class);
                    rejectBuilder.parser = rejectParser;
                    rejectBuilder.owner = params;
                    rejectBuilder.spec = rejectSpec;
                    TrueCondition always = TrueCondition.INSTANCE;
                    if (!rejectCondition.equals(always)) {
                        // The guard is an AndGuard over the same condition and this machine.
                        rejectBuilder.guard = new AndGuard(rejectCondition, machine, null, (byte) 2);
                    }
                    host.addState(rejectBuilder.build()).onEnter(new EnterHandler(rejectStep));

                    KexState dhReplyState = KexState.RECEIVE_KEX_DH_REPLY;
                    Set dhReplyTypes = machine.parsedPacketTypes;
                    TransportEvent[] dhReplyEvents = new TransportEvent[3];
                    dhReplyEvents[0] = TransportEvent.RECEIVE_KEX_DH_REPLY;
                    // The host-key and transcript verification events are kept in locals so the
                    // ECDH reply state reuses them.
                    TransportEvent verifyHostKey = dhReplyEvents[1] = TransportEvent.VERIFY_HOST_KEY_POSSESSION;
                    TransportEvent verifyTranscript = dhReplyEvents[2] = TransportEvent.VERIFY_KEX_TRANSCRIPT;
                    Set dhReplyEventSet = SetUtils.setOf(dhReplyEvents);
                    KexStep dhReplyStep = new KexStep(machine, null, (byte) 2);
                    // Both reply states take the third captured channel as owner, and record
                    // whether that owner is a HistoryChannel.
                    boolean replyOwnerIsHistory = replyOwner instanceof HistoryChannel;
                    StateSpec dhReplySpec = new StateSpec(dhReplyState, ClassRefs.of(DhReplyHandler.class), replyOwner != null ? ((ChannelBase) replyOwner).id : null, replyOwnerIsHistory, always, dhReplyTypes,
                            dhReplyEventSet, null);
                    StateBuilder dhReplyBuilder = new StateBuilder(channel, "RECEIVE_KEX_DH_REPLY");
                    PacketParser dhReplyParser = new PacketParser((byte) 8);
                    ClassRefs.of(DhReplyHandler.class);
                    dhReplyBuilder.parser = dhReplyParser;
                    dhReplyBuilder.owner = replyOwner;
                    dhReplyBuilder.spec = dhReplySpec;
                    if (!always.equals(always)) {
                        dhReplyBuilder.guard = new KexTransition(machine, null, (byte) 5);
                    }
                    host.addState(dhReplyBuilder.build()).onEnter(new EnterHandler(dhReplyStep));

                    KexState ecdhReplyState = KexState.RECEIVE_KEX_ECDH_REPLY;
                    Set ecdhReplyTypes = machine.parsedPacketTypes;
                    // The ECDH reply state differs from the DH one only in its first event,
                    // handler class, parser number and step variant.
                    Set ecdhReplyEventSet = SetUtils.setOf(new TransportEvent[]{TransportEvent.RECEIVE_KEX_ECDH_REPLY, verifyHostKey, verifyTranscript});
                    KexStep ecdhReplyStep = new KexStep(machine, null, (byte) 3);
                    StateSpec ecdhReplySpec = new StateSpec(ecdhReplyState, ClassRefs.of(EcdhReplyHandler.class), replyOwner != null ? ((ChannelBase) replyOwner).id : null, replyOwnerIsHistory, always, ecdhReplyTypes, ecdhReplyEventSet, null);
                    StateBuilder ecdhReplyBuilder = new StateBuilder(channel, "RECEIVE_KEX_ECDH_REPLY");
                    PacketParser ecdhReplyParser = new PacketParser((byte) 9);
                    ClassRefs.of(EcdhReplyHandler.class);
                    ecdhReplyBuilder.parser = ecdhReplyParser;
                    ecdhReplyBuilder.owner = replyOwner;
                    ecdhReplyBuilder.spec = ecdhReplySpec;
                    if (!always.equals(always)) {
                        ecdhReplyBuilder.guard = new KexTransition(machine, null, (byte) 6);
                    }
                    host.addState(ecdhReplyBuilder.build()).onEnter(new EnterHandler(ecdhReplyStep));

                    KexState groupState = KexState.RECEIVE_KEX_DH_GEX_GROUP;
                    // The GEX group state is owned by the fourth captured channel and has only
                    // SEND_KEX_DH_GEX_INIT as its event. Its step is a KexGroupStep rather than a
                    // KexStep.
                    StateChannel groupOwner = (StateChannel) this.fourth;
                    Set groupTypes = machine.parsedPacketTypes;
                    Set groupEventSet = SingleSets.of(TransportEvent.SEND_KEX_DH_GEX_INIT);
                    KexGroupStep groupStep = new KexGroupStep(machine, null, (byte) 5);
                    StateSpec groupSpec = new StateSpec(groupState, ClassRefs.of(DhGexGroupHandler.class), groupOwner != null ? ((ChannelBase) groupOwner).id : null, groupOwner instanceof HistoryChannel, always, groupTypes,
                            groupEventSet, null);
                    StateBuilder groupBuilder = new StateBuilder(channel, "RECEIVE_KEX_DH_GEX_GROUP");
                    PacketParser groupParser = new PacketParser((byte) 10);
                    ClassRefs.of(DhGexGroupHandler.class);
                    groupBuilder.parser = groupParser;
                    groupBuilder.owner = groupOwner;
                    groupBuilder.spec = groupSpec;
                    if (!always.equals(always)) {
                        groupBuilder.guard = new KexTransition(machine, null, (byte) 7);
                    }
                    host.addState(groupBuilder.build()).onEnter(new EnterHandler(groupStep));

                    KexState unexpectedState = KexState.UNEXPECTED_KEX_INIT_WAIT_KEX;
                    Set unexpectedTypes = machine.parsedPacketTypes;
                    Set unexpectedEventSet = SetUtils.setOf(new TransportEvent[]{protocolError, disconnect});
                    KexStep unexpectedStep = new KexStep(machine, null, (byte) 4);
                    // Unlike the reject state, this state's condition is TrueCondition, yet it has
                    // the same two events and the same params owner.
                    StateSpec unexpectedSpec = new StateSpec(unexpectedState, ClassRefs.of(UnexpectedKexInitHandler.class), params != null ? params.id : null, false, always, unexpectedTypes, unexpectedEventSet, null);
                    StateBuilder unexpectedBuilder = new StateBuilder(channel, "UNEXPECTED_KEX_INIT_WAIT_KEX");
                    PacketParser unexpectedParser = new PacketParser((byte) 11);
                    ClassRefs.of(UnexpectedKexInitHandler.class);
                    unexpectedBuilder.parser = unexpectedParser;
                    unexpectedBuilder.owner = params;
                    unexpectedBuilder.spec = unexpectedSpec;
                    if (!always.equals(always)) {
                        unexpectedBuilder.guard = new KexTransition(machine, null, (byte) 4);
                    }
                    host.addState(unexpectedBuilder.build()).onEnter(new EnterHandler(unexpectedStep));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    HandlerHost host = (StateChannel) receiver;
                    CoreUtils.throwOnFailure(result);
                    KexStateMachine machine = (KexStateMachine) this.first;
                    // Same setup as kind 1, but with handler and adapter variant 5 and the states
                    // for waiting on NEW_KEYS.
                    host.install(new KexStateHandler(host, machine, (byte) 5));
                    host.install(new KexStateAdapter(host, machine, (byte) 5));

                    KexState rejectState = KexState.REJECT_NON_KEX_WAIT_NEW_KEYS;
                    KexParams params = (KexParams) second;
                    Flag strictKex = machine.strictKex;
                    Flag rekeying = machine.rekeying;
                    // The same strictKex-and-not-rekeying condition as in kind 1, here for the
                    // REJECT_NON_KEX_WAIT_NEW_KEYS state.
                    AndCondition rejectCondition = CoreUtils.and(strictKex, CoreUtils.not(rekeying));
                    Set rejectTypes = machine.parsedPacketTypes;
                    TransportEvent[] rejectEvents = new TransportEvent[2];
                    TransportEvent protocolError = rejectEvents[0] = TransportEvent.SEND_PROTOCOL_ERROR;
                    TransportEvent disconnect = rejectEvents[1] = TransportEvent.DISCONNECT;
                    Set rejectEventSet = SetUtils.setOf(rejectEvents);
                    KexStep rejectStep = new KexStep(machine, null, (byte) 11);
                    StateSpec rejectSpec = new StateSpec(rejectState, ClassRefs.of(RejectNonKexHandler.class), params != null ? params.id : null, false, rejectCondition, rejectTypes, rejectEventSet, null);
                    ChannelBase channel = (ChannelBase) host;
                    StateBuilder rejectBuilder = new StateBuilder(channel, "REJECT_NON_KEX_WAIT_NEW_KEYS");
                    PacketParser rejectParser = new PacketParser((byte) 18);
                    ClassRefs.of(RejectNonKexHandler.class);
                    rejectBuilder.parser = rejectParser;
                    rejectBuilder.owner = params;
                    rejectBuilder.spec = rejectSpec;
                    TrueCondition always = TrueCondition.INSTANCE;
                    if (!rejectCondition.equals(always)) {
                        rejectBuilder.guard = new AndGuard(rejectCondition, machine, null, (byte) 5);
                    }
                    host.addState(rejectBuilder.build()).onEnter(new EnterHandler(rejectStep));

                    KexState initialState = KexState.RECEIVE_INITIAL_NEW_KEYS;
                    StateChannel initialOwner = (StateChannel) this.third;
                    // The initial NEW_KEYS state's condition is not rekeying, and the rekey
                    // state's condition below is rekeying itself. Exactly one of the two
                    // conditions holds at any time.
                    NotCondition initialCondition = CoreUtils.not(rekeying);
                    Set initialTypes = machine.parsedPacketTypes;
                    TransportEvent[] newKeysEvents = new TransportEvent[6];
                    TransportEvent receiveNewKeys = newKeysEvents[0] = TransportEvent.RECEIVE_NEW_KEYS;
                    TransportEvent activateInbound = newKeysEvents[1] = TransportEvent.ACTIVATE_INBOUND_PROTECTION;
                    TransportEvent resetInbound = newKeysEvents[2] = TransportEvent.RESET_INBOUND_SEQUENCE;
                    TransportEvent activateEncryption = newKeysEvents[3] = TransportEvent.ACTIVATE_ENCRYPTION;
                    // Only the initial state's event set goes on to send the client extension info
                    // and the service request. The rekey state's event set ends with
                    // REKEY_COMPLETE instead.
                    newKeysEvents[4] = TransportEvent.SEND_CLIENT_EXT_INFO;
                    newKeysEvents[5] = TransportEvent.SEND_SERVICE_REQUEST;
                    Set initialEventSet = SetUtils.setOf(newKeysEvents);
                    NewKeysStep initialStep = new NewKeysStep(machine, null, (byte) 4);
                    StateSpec initialSpec = new StateSpec(initialState, ClassRefs.of(NewKeysHandler.class), initialOwner != null ? ((ChannelBase) initialOwner).id : null, initialOwner instanceof HistoryChannel, initialCondition, initialTypes, initialEventSet,
                            null);
                    StateBuilder initialBuilder = new StateBuilder(channel, "RECEIVE_INITIAL_NEW_KEYS");
                    PacketParser initialParser = new PacketParser((byte) 19);
                    ClassRefs.of(NewKeysHandler.class);
                    initialBuilder.parser = initialParser;
                    initialBuilder.owner = initialOwner;
                    initialBuilder.spec = initialSpec;
                    if (!initialCondition.equals(always)) {
                        initialBuilder.guard = new NotGuard(initialCondition, machine, null, (byte) 2);
                    }
                    host.addState(initialBuilder.build()).onEnter(new EnterHandler(initialStep));

                    KexState rekeyState = KexState.RECEIVE_REKEY_NEW_KEYS;
                    // The rekey state's owner is the postAuthHistory channel in the fourth
                    // captured ResultHolder. It must be set before this body runs; otherwise the
                    // body throws here.
                    Object history = ((ResultHolder) this.fourth).value;
                    if (history == null) {
                        Checks.throwUninitialized("postAuthHistory");
                        throw null;
                    }
                    HistoryChannel historyChannel = (HistoryChannel) history;
                    Flag rekeyCondition = machine.rekeying;
                    Set rekeyTypes = machine.parsedPacketTypes;
                    Set rekeyEventSet = SetUtils.setOf(new TransportEvent[]{receiveNewKeys, activateInbound, resetInbound, activateEncryption, TransportEvent.REKEY_COMPLETE});
                    KexTransition rekeyStep = new KexTransition(machine, null, (byte) 12);
                    // The owner flag is passed as true, matching the HistoryChannel cast above,
                    // and the owner id comes from that channel.
                    StateSpec rekeySpec = new StateSpec(rekeyState, ClassRefs.of(NewKeysHandler.class), historyChannel.id, true, rekeyCondition, rekeyTypes, rekeyEventSet, null);
                    StateBuilder rekeyBuilder = new StateBuilder(channel, "RECEIVE_REKEY_NEW_KEYS");
                    PacketParser rekeyParser = new PacketParser((byte) 20);
                    ClassRefs.of(NewKeysHandler.class);
                    rekeyBuilder.parser = rekeyParser;
                    rekeyBuilder.owner = historyChannel;
                    rekeyBuilder.spec = rekeySpec;
                    if (!rekeyCondition.equals(always)) {
                        // The condition is the rekeying flag itself, so the guard is a FlagGuard
                        // rather than a NotGuard.
                        rekeyBuilder.guard = new FlagGuard(rekeyCondition, machine, null, (byte) 1);
                    }
                    host.addState(rekeyBuilder.build()).onEnter(new EnterHandler(rekeyStep));

                    KexState unexpectedState = KexState.UNEXPECTED_KEX_INIT_WAIT_NEW_KEYS;
                    Set unexpectedTypes = machine.parsedPacketTypes;
                    Set unexpectedEventSet = SetUtils.setOf(new TransportEvent[]{protocolError, disconnect});
                    KexStep unexpectedStep = new KexStep(machine, null, (byte) 12);
                    StateSpec unexpectedSpec = new StateSpec(unexpectedState, ClassRefs.of(UnexpectedKexInitHandler.class), params != null ? params.id : null, false, always, unexpectedTypes, unexpectedEventSet, null);
                    StateBuilder unexpectedBuilder = new StateBuilder(channel, "UNEXPECTED_KEX_INIT_WAIT_NEW_KEYS");
                    PacketParser unexpectedParser = new PacketParser((byte) 21);
                    ClassRefs.of(UnexpectedKexInitHandler.class);
                    unexpectedBuilder.parser = unexpectedParser;
                    unexpectedBuilder.owner = params;
                    unexpectedBuilder.spec = unexpectedSpec;
                    if (!always.equals(always)) {
                        unexpectedBuilder.guard = new KexTransition(machine, null, (byte) 13);
                    }
                    host.addState(unexpectedBuilder.build()).onEnter(new EnterHandler(unexpectedStep));
                    return Unit.INSTANCE;
                }
            case 3:
                CoreUtils.throwOnFailure(result);
                // The captured error is logged under MOSH_COMPANION_SSH_DISCONNECTED only when the
                // repository reports this session id, state and request as stale. Otherwise
                // nothing happens.
                if (((StreamRepository) receiver).isStale((String) this.first, (ChannelState) second, (FetchRequest) this.third)) {
                    Telemetry.logError(AnalyticsEvent.MOSH_COMPANION_SSH_DISCONNECTED, (Throwable) this.fourth);
                }
                return Unit.INSTANCE;
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoreUtils.throwOnFailure(result);
                    Resource resource = (Resource) this.fourth;
                    try {
                        // The stream is closed first. Any failure is swallowed so the lease can
                        // still be signalled.
                        resource.stream().close();
                    } catch (Throwable e) {
                        // Closing is best effort.
                    }
                    RequestManager manager = ((StreamRepository) this.first).requestManager();
                    Lease lease = (Lease) second;
                    Completable signal = (Completable) this.third;
                    // Under the manager's lock, the signal completes only if the lease is still
                    // the one registered for its request key and still waits on this signal. A
                    // lease that has been replaced or given a new waiter is left alone.
                    synchronized (manager.lock) {
                        if (manager.leases.get(lease.request.key) == lease) {
                            Unit unit = Unit.INSTANCE;
                            if (lease.waiter == signal) {
                                signal.complete(unit);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExitReason remoteExit = ExitReason.REMOTE_EXIT;
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope scope = (CoroutineScope) receiver;
                    CoreUtils.throwOnFailure(result);
                    // openSession runs first and the sessions map is read afterwards. The exit
                    // handling below runs only if the captured state is still the current entry,
                    // compared by identity, and is a terminal session.
                    OpenResult opened = ((StreamRepository) this.first).openSession((String) second, ((MoshSession) this.third).input);
                    Object current = ((StreamRepository) this.first).sessions.get((String) second);
                    ChannelState state = (ChannelState) this.fourth;
                    if (current == state && state.type == SessionType.TERMINAL) {
                        MoshSession session = (MoshSession) this.third;
                        Object exit;
                        try {
                            // A failure from waitForExit is wrapped as a Result.Failure instead of
                            // propagating, so the session is still finished.
                            exit = session.waitForExit();
                        } catch (Throwable e) {
                            exit = new Result.Failure(e);
                        }
                        Integer exitCode = (Integer) (exit instanceof Result.Failure ? null : exit);
                        ExitReason reason;
                        // Exit code 0 maps to REMOTE_EXIT; a non-zero code, a missing code or a
                        // failure maps to CONNECTION_LOST. For example, exit 0 gives REMOTE_EXIT
                        // and exit 255 gives CONNECTION_LOST.
                        if (exitCode != null && exitCode.intValue() == 0) {
                            reason = remoteExit;
                        } else {
                            reason = ExitReason.CONNECTION_LOST;
                        }
                        if (reason == remoteExit) {
                            Log.i("MangoSSH", "mosh.process.stopped");
                        }
                        // The error is the waitForExit failure if there was one, else the cause
                        // from a FailedState open result, else null.
                        Throwable error = Results.exceptionOrNull(exit);
                        if (error == null) {
                            FailedState failed;
                            if (opened instanceof FailedState) {
                                failed = (FailedState) opened;
                            } else {
                                failed = null;
                            }
                            if (failed != null) {
                                error = failed.cause;
                            } else {
                                error = null;
                            }
                        }
                        // The error reaches finish only for CONNECTION_LOST; a remote exit is
                        // finished with a null error.
                        StreamRepository.finish((StreamRepository) this.first, (String) second, (ChannelState) this.fourth, reason, reason != remoteExit ? error : null, null, 112);
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor used by create. kind picks the body, and the four values must match that
     * kind's casts.
     */
    public KexStateMachine2(Object first, Object second, Object third, Object fourth, Continuation continuation, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        super(2, continuation);
    }
}
