/*
 * Holds five unrelated coroutine bodies in one suspend-lambda class, chosen by the variant byte
 * given at construction. The coroutine machinery calls invoke. invoke calls create to build a
 * fresh copy bound to the new continuation, then runs that copy's invokeSuspend once with Unit.
 * Every body returns Unit without suspending. The four Object fields carry each body's captured
 * values and are cast back to concrete types in create and invokeSuspend, so a caller must pass
 * objects of the types that variant expects or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

public final class AuthFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the body: 0 starts a collector and a consumer, 1 handles the local-network
     * permission, 2 submits a PIN once it is long enough, 3 registers authentication transitions,
     * and any other value installs a key listener.
     */
    public final byte variant;
    /**
     * Not final because variants 0 and 3 set it after construction to the value passed to create.
     * Variants 1, 2 and 4 get it through the six-argument constructor, and create carries it into
     * the copy.
     */
    public Object target;
    public final Object subject;
    public final Object factory;
    public final Object listener;

    /**
     * Fixes target at construction. create uses this form for variants 1, 2 and the default,
     * passing this.target on unchanged.
     */
    public AuthFlowCoroutine(Object target, Object subject, Object factory, Object listener, Continuation continuation, byte variant) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.target = target;
        this.subject = subject;
        this.factory = factory;
        this.listener = listener;
    }

    /**
     * Leaves target null. For variants 0 and 3, create fills it in right after construction.
     */
    public AuthFlowCoroutine(Object subject, Object factory, Object listener, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.subject = subject;
        this.factory = factory;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // All branches differ only in the cast: variant 3 treats the scope as a ProducerScope and
        // the rest as a CoroutineScope. Each branch creates a fresh instance, runs its body with
        // Unit, discards what the body returns and returns Unit.
        switch (variant) {
            case 0:
                ((AuthFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                ((AuthFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((AuthFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((AuthFlowCoroutine) create((ProducerScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((AuthFlowCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte variant = this.variant;
        Object listener = this.listener;
        Object factory = this.factory;
        Object subject = this.subject;
        // Builds a new instance with the same captured values so each run gets its own
        // continuation. Variants 0 and 3 store the passed value as target, while 1, 2 and the
        // default reuse this.target and ignore value.
        switch (variant) {
            case 0:
                AuthFlowCoroutine authFlowCoroutine = new AuthFlowCoroutine((EventSource) subject, (EventSink) factory, (EventConsumer) listener, continuation, (byte) 0);
                authFlowCoroutine.target = value;
                return authFlowCoroutine;
            case 1:
                return new AuthFlowCoroutine((Context) this.target, (Function1) subject, (LauncherEventSender) factory, (MutableValue) listener, continuation, (byte) 1);
            case 2:
                return new AuthFlowCoroutine((Integer) this.target, (MutableValue) subject, (Function1) factory, (MutableValue) listener, continuation, (byte) 2);
            case 3:
                AuthFlowCoroutine authFlowCoroutine2 = new AuthFlowCoroutine((KexStateMachine) subject, (ProducerScope) factory, (TaggedSource) listener, continuation, (byte) 3);
                authFlowCoroutine2.target = value;
                return authFlowCoroutine2;
            default:
                // Any variant byte other than 0 to 3 lands here, and the copy is always given
                // variant 4.
                return new AuthFlowCoroutine((KeyInputHandler) this.target, (TerminalScreen) subject, (CoroutineScope) factory, (Session3) listener, continuation, (byte) 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object listener = this.listener;
        Object factory = this.factory;
        Object subject = this.subject;
        switch (variant) {
            case 0: {
                // Rethrows when the incoming result holds a failure, so the body runs only on a
                // normal start. Every branch does this first, except variant 3, which reads target
                // before the check.
                ResultUtils.rethrowFailure(result);
                CoroutineScope scope = (CoroutineScope) this.target;
                EventSource eventSource = (EventSource) subject;
                EventSink eventSink = (EventSink) factory;
                // The collector is started before the consumer. Both are started in the same scope
                // with StartMode.UNDISPATCHED and the trailing argument 1.
                CollectBlock collectBlock = new CollectBlock(eventSource, eventSink, null, (byte) 0);
                StartMode startMode = StartMode.UNDISPATCHED;
                CoroutineLauncher.start(scope, null, startMode, collectBlock, 1);
                EventConsumer eventConsumer = (EventConsumer) listener;
                CoroutineLauncher.start(scope, null, startMode, new ConsumeBlock(eventSource, eventConsumer, null, (byte) 16), 1);
                return unit;
            }
            case 1: {
                ResultUtils.rethrowFailure(result);
                // The flag makes the request one-shot: it is set true before acting, so a later
                // run that finds it already true does nothing.
                MutableValue requested = (MutableValue) listener;
                if (!((Boolean) requested.getValue()).booleanValue()) {
                    requested.setValue(Boolean.TRUE);
                    // Below API level 37 the callback runs at once with an empty iterable. At 37
                    // or above, a 0 result from checkPermission counts as granted; otherwise the
                    // permission is requested through the launcher and the callback is not called
                    // here.
                    if (Build.VERSION.SDK_INT < 37 || Objects2.checkPermission((Context) this.target, "android.permission.ACCESS_LOCAL_NETWORK") == 0) {
                        ((Function1) subject).invoke(EmptyIterable.INSTANCE);
                    } else {
                        ((LauncherEventSender) factory).request("android.permission.ACCESS_LOCAL_NETWORK");
                    }
                }
                return unit;
            }
            case 2: {
                ResultUtils.rethrowFailure(result);
                MutableValue pin = (MutableValue) subject;
                ThemeKey2 digitCell = PinEntryKt.DigitCell;
                int length = ((String) pin.getValue()).length();
                Integer expectedLength = (Integer) this.target;
                // Submits only on an exact match. For example, with an expected length of 4 and a
                // 4-character value, submitPinIfComplete runs; with 3 characters, or a null
                // expected length, nothing happens.
                if (expectedLength != null && length == expectedLength.intValue()) {
                    PinEntryKt.submitPinIfComplete(expectedLength, (Function1) factory, pin, (MutableValue) listener);
                }
                return unit;
            }
            case 3: {
                // target is the value handed to create. It is used here as the handler registry
                // and is cast to KexGroup below for the request builders.
                HandlerRegistry registry = (HandlerRegistry) this.target;
                ResultUtils.rethrowFailure(result);
                KexStateMachine connectionStateMachine = (KexStateMachine) subject;
                // Two state handlers are registered on the registry before any transition is
                // added.
                registry.register(new KexStateHandler(registry, connectionStateMachine, (byte) 8));
                registry.register(new KexStateHandler(registry, connectionStateMachine, (byte) 9));
                AuthState state = AuthState.AUTH_REQUEST_PENDING;
                FactEvaluator eventPredicate = new FactEvaluator(state);
                // The first transition is guarded by a StateGuard over AUTH_REQUEST_PENDING. Its
                // guard lambda is attached further down only if this guard is not equal to
                // ProtocolMatcher.NONE.
                StateGuard matcher = new StateGuard(eventPredicate);
                // Only this transition takes localCommandTypes as its required set; the later five
                // use parsedPacketTypes.
                Set requiredStates = connectionStateMachine.localCommandTypes;
                Set events = CoroutineScope2.singletonSet(AuthEventType.SEND_USERAUTH_REQUEST);
                AuthAction action = new AuthAction(connectionStateMachine, null, (byte) 25);
                ClassRef eventType = ReflectionHolder.getOrCreateKotlinClass(EventMatcherB.class);
                // The spec arguments are, in order: transition name, event class, optional name
                // string, final-step flag, matcher, required set and event set.
                TransitionSpec spec = new TransitionSpec(TransitionName.REPEAT_BEGIN_AUTHENTICATION, eventType, null, false, matcher, requiredStates, events, null);
                KexGroup group = (KexGroup) registry;
                // Every transition follows this pattern: a RequestBuilder on the group named after
                // the transition, its own ByteTagKey (4 to 8 here and below, 3 for the last),
                // optional data, then the spec, before build.
                RequestBuilder requestBuilder = new RequestBuilder(group, "REPEAT_BEGIN_AUTHENTICATION");
                ByteTagKey tag = new ByteTagKey((byte) 4);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherB.class);
                requestBuilder.tag = tag;
                requestBuilder.data = null;
                requestBuilder.spec = spec;
                ProtocolMatcher protocolMatcher = ProtocolMatcher.NONE;
                if (!matcher.equals(protocolMatcher)) {
                    requestBuilder.matcher = new GuardLambda(matcher, connectionStateMachine, null, (byte) 4);
                }
                // transition registers the built request, and handle binds the matching action
                // through an ActionAdapter.
                registry.transition(requestBuilder.build()).handle(new ActionAdapter(action));
                // The captured producer scope becomes the success transition's data. If it is
                // null, the spec gets a null name and finalStep is false. Otherwise the name comes
                // from a KexGroup cast, and finalStep is true only when it is a FinalStep.
                ProducerScope event = (ProducerScope) factory;
                Set requiredStates2 = connectionStateMachine.parsedPacketTypes;
                Set events2 = CoroutineScope2.singletonSet(AuthEventType.AUTHENTICATION_SUCCESS);
                AuthAction action2 = new AuthAction(connectionStateMachine, null, (byte) 26);
                ClassRef eventType2 = ReflectionHolder.getOrCreateKotlinClass(EventMatcherE.class);
                String eventName = event != null ? ((KexGroup) event).name : null;
                boolean finalStep = event instanceof FinalStep;
                TransitionSpec spec2 = new TransitionSpec(TransitionName.AUTHENTICATION_SUCCESS, eventType2, eventName, finalStep, protocolMatcher, requiredStates2, events2, null);
                RequestBuilder requestBuilder2 = new RequestBuilder(group, "AUTHENTICATION_SUCCESS");
                ByteTagKey tag2 = new ByteTagKey((byte) 5);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherE.class);
                requestBuilder2.tag = tag2;
                requestBuilder2.data = event;
                requestBuilder2.spec = spec2;
                if (!protocolMatcher.equals(protocolMatcher)) {
                    requestBuilder2.matcher = new ScopeLambda(connectionStateMachine, null, (byte) 1);
                }
                registry.transition(requestBuilder2.build()).handle(new ActionAdapter(action2));
                // The failure transition takes listener as its data and its name as the spec name;
                // a null marker gives a null name.
                TaggedSource failureMarker = (TaggedSource) listener;
                Set requiredStates3 = connectionStateMachine.parsedPacketTypes;
                Set events3 = CoroutineScope2.singletonSet(AuthEventType.AUTHENTICATION_FAILURE);
                AuthAction action3 = new AuthAction(connectionStateMachine, null, (byte) 27);
                ClassRef eventType3 = ReflectionHolder.getOrCreateKotlinClass(EventMatcherF.class);
                String failureName = failureMarker != null ? failureMarker.name : null;
                TransitionSpec spec3 = new TransitionSpec(TransitionName.AUTHENTICATION_FAILURE, eventType3, failureName, false, protocolMatcher, requiredStates3, events3, null);
                RequestBuilder requestBuilder3 = new RequestBuilder(group, "AUTHENTICATION_FAILURE");
                ByteTagKey tag3 = new ByteTagKey((byte) 6);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherF.class);
                requestBuilder3.tag = tag3;
                requestBuilder3.data = failureMarker;
                requestBuilder3.spec = spec3;
                if (!protocolMatcher.equals(protocolMatcher)) {
                    requestBuilder3.matcher = new ScopeLambda(connectionStateMachine, null, (byte) 2);
                }
                registry.transition(requestBuilder3.build()).handle(new ActionAdapter(action3));
                Set requiredStates4 = connectionStateMachine.parsedPacketTypes;
                Set events4 = CoroutineScope2.singletonSet(AuthEventType.RECEIVE_USERAUTH_INFO_REQUEST);
                // The info-request and banner transitions bind AuthReceiveAction rather than
                // AuthAction.
                AuthReceiveAction action4 = new AuthReceiveAction(connectionStateMachine, null, (byte) 3);
                ClassRef eventType4 = ReflectionHolder.getOrCreateKotlinClass(EventMatcherG.class);
                TransitionSpec spec4 = new TransitionSpec(TransitionName.RECEIVE_USERAUTH_INFO_REQUEST, eventType4, null, false, protocolMatcher, requiredStates4, events4, null);
                RequestBuilder requestBuilder4 = new RequestBuilder(group, "RECEIVE_USERAUTH_INFO_REQUEST");
                ByteTagKey tag4 = new ByteTagKey((byte) 7);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherG.class);
                requestBuilder4.tag = tag4;
                requestBuilder4.data = null;
                requestBuilder4.spec = spec4;
                if (!protocolMatcher.equals(protocolMatcher)) {
                    requestBuilder4.matcher = new ScopeLambda(connectionStateMachine, null, (byte) 3);
                }
                registry.transition(requestBuilder4.build()).handle(new ActionAdapter(action4));
                Set requiredStates5 = connectionStateMachine.parsedPacketTypes;
                Set events5 = CoroutineScope2.singletonSet(AuthEventType.RECEIVE_USERAUTH_BANNER);
                AuthReceiveAction action5 = new AuthReceiveAction(connectionStateMachine, null, (byte) 4);
                ClassRef eventType5 = ReflectionHolder.getOrCreateKotlinClass(EventMatcherC.class);
                // The banner transition's spec and builder name carry the AUTHENTICATING suffix,
                // but it fires on the plain RECEIVE_USERAUTH_BANNER event.
                TransitionSpec spec5 = new TransitionSpec(TransitionName.RECEIVE_USERAUTH_BANNER_AUTHENTICATING, eventType5, null, false, protocolMatcher, requiredStates5, events5, null);
                RequestBuilder requestBuilder5 = new RequestBuilder(group, "RECEIVE_USERAUTH_BANNER_AUTHENTICATING");
                ByteTagKey tag5 = new ByteTagKey((byte) 8);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherC.class);
                requestBuilder5.tag = tag5;
                requestBuilder5.data = null;
                requestBuilder5.spec = spec5;
                if (!protocolMatcher.equals(protocolMatcher)) {
                    requestBuilder5.matcher = new AuthAction(connectionStateMachine, null, (byte) 29);
                }
                registry.transition(requestBuilder5.build()).handle(new ActionAdapter(action5));
                Set requiredStates6 = connectionStateMachine.parsedPacketTypes;
                AuthAction action6 = new AuthAction(connectionStateMachine, null, (byte) 28);
                ClassRef eventType6 = ReflectionHolder.getOrCreateKotlinClass(EventMatcherD.class);
                // The last transition uses the empty event set rather than a singleton, and tag 3.
                EmptyEventSet noEvents = EmptyEventSet.INSTANCE;
                TransitionSpec spec6 = new TransitionSpec(TransitionName.AUTHORIZE_AUTHENTICATION_PACKET, eventType6, null, false, protocolMatcher, requiredStates6, noEvents, null);
                RequestBuilder requestBuilder6 = new RequestBuilder(group, "AUTHORIZE_AUTHENTICATION_PACKET");
                ByteTagKey tag6 = new ByteTagKey((byte) 3);
                ReflectionHolder.getOrCreateKotlinClass(EventMatcherD.class);
                requestBuilder6.tag = tag6;
                requestBuilder6.data = null;
                requestBuilder6.spec = spec6;
                if (!protocolMatcher.equals(protocolMatcher)) {
                    requestBuilder6.matcher = new ScopeLambda(connectionStateMachine, null, (byte) 0);
                }
                registry.transition(requestBuilder6.build()).handle(new ActionAdapter(action6));
                return unit;
            }
            default: {
                ResultUtils.rethrowFailure(result);
                // Overwrites any earlier listener on the handler with a TaskRunner3 built from the
                // screen, scope and session.
                KeyInputHandler handler = (KeyInputHandler) this.target;
                TerminalScreen screen = (TerminalScreen) subject;
                CoroutineScope scope = (CoroutineScope) factory;
                Session3 session = (Session3) listener;
                handler.listener = new TaskRunner3(screen, scope, session, (byte) 13);
                return unit;
            }
        }
    }
}
