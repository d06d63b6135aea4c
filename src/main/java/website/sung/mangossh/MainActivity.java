package website.sung.mangossh;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedHashMap;

import unnamed.ActivityLambda;
import unnamed.AppLockController;
import unnamed.AppLockObserver;
import unnamed.DispatchAction3;
import unnamed.EventSink;
import unnamed.FunctionDispatch;
import unnamed.KeyFactoryLookup;
import unnamed.MainContentLambda;
import unnamed.OpenSessionRequest;
import unnamed.OpenSessionsRequest;
import unnamed.SessionViewModel;
import unnamed.ViewModelHost;
import unnamed.ViewModelProducer;
import unnamed.bi4;
import unnamed.ch;
import unnamed.ct1;
import unnamed.d4;
import unnamed.dh;
import unnamed.e74;
import unnamed.eh;
import unnamed.f4;
import unnamed.g60;
import unnamed.ge4;
import unnamed.ho;
import unnamed.i4;
import unnamed.j4;
import unnamed.j41;
import unnamed.j60;
import unnamed.j94;
import unnamed.ju2;
import unnamed.kd0;
import unnamed.ke4;
import unnamed.n31;
import unnamed.nn;
import unnamed.o60;
import unnamed.ot1;
import unnamed.tc0;
import unnamed.ti2;
import unnamed.v54;
import unnamed.x70;

public final class MainActivity extends eh {
    public ViewModelHost biometricPrompt;
    public j41 callback;
    public final ho viewModelDelegate;
    public final ti2 biometricAvailable;
    public final KeyFactoryLookup lazyFlag;
    public final j4 activityLauncher;

    /**
     * Registers an activity-result launcher. This must happen before the activity reaches STARTED,
     * which the check below enforces.
     */
    public MainActivity() {
        ((n31) this.i.h).K("androidx:appcompat", new ch(this));

        this.j(new dh(this));

        final ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 0);
        this.viewModelDelegate = new ho(
            ju2.a(SessionViewModel.class),
            new ViewModelProducer(this, (byte) 1),
            factoryProducer,
            new ViewModelProducer(this, (byte) 2));

        // Starts false and changes only when onResume writes it.
        this.biometricAvailable = kd0.O(Boolean.FALSE);
        ActivityLambda lazyInit = new ActivityLambda(this, (byte) 2);
        this.lazyFlag = new KeyFactoryLookup(lazyInit);

        final d4 contract = new d4((byte) 3);
        final EventSink cb = new EventSink(this, (byte) 3);
        final g60 registry = this.n;

        // Each registration takes a fresh counter value, e.g. activity_rq#0 and then
        // activity_rq#1, so two registrations do not share a key.
        final String key = "activity_rq#" + m.getAndIncrement();

        final ot1 lifecycle = this.f;
        final ct1 currentState = lifecycle.i;
        // Any state at or beyond STARTED throws. That is why registration runs in the constructor.
        final boolean atLeastStarted = currentState.compareTo(ct1.STARTED) >= 0;
        if (atLeastStarted) {
            throw new IllegalStateException(
                "LifecycleOwner " + this + " is attempting to register while current state is "
                + currentState + ". LifecycleOwners must call register before they are STARTED.");
        }

        registry.d(key);
        LinkedHashMap containers = registry.c;
        i4 entry = (i4) containers.get(key);
        // Reuses the container already stored under this key, or creates one bound to this
        // lifecycle. The observer is then added to both its lifecycle and its list.
        if (entry == null) {
            entry = new i4(lifecycle);
        }
        f4 observer = new f4(registry, key, cb, contract);
        entry.a.a(observer);
        entry.b.add(observer);
        containers.put(key, entry);
        // The launcher must use the same key and contract as the registration above.
        this.activityLauncher = new j4(registry, key, contract, (byte) 0);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        @SuppressWarnings("deprecation")
        int action = event.getKeyCode();
        // Back counts as user interaction and is dispatched directly with the decor view's
        // dispatcher state, skipping super.dispatchKeyEvent.
        if (action == 4) {
            // KEYCODE_BACK
            onUserInteraction();
            @SuppressWarnings("deprecation")
            KeyEvent.DispatcherState dispatcher = this.getWindow().getDecorView().getKeyDispatcherState();
            boolean handled = event.dispatch(this, dispatcher, (Object) this);
            return handled;
        }
        boolean consumed = super.dispatchKeyEvent(event);
        return consumed;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppLockController lock = this.getViewModel().appLock;

        final ActivityLambda availabilitySource = new ActivityLambda(this, (byte) 1);
        final DispatchAction3 navigationMethod = new DispatchAction3(0, (Object) this,
                MainActivity.class, "refreshBiometricAvailability", "refreshBiometricAvailability()V", 0, (byte) 9);
        // Must be assigned before the null check below and before onResume reads it.
        this.biometricPrompt = new ViewModelHost(
                this, lock, availabilitySource, navigationMethod);

        AppLockController analytics = this.getViewModel().appLock;

        final ViewModelHost callbackForTB = this.biometricPrompt;
        // Just assigned, so not null here. If nn.d0 returns, throw null raises
        // NullPointerException.
        if (callbackForTB == null) {
            nn.d0("biometricUnlockPrompt");
            throw null;
        }
        final DispatchAction3 onCancel = new DispatchAction3(0,
                callbackForTB, ViewModelHost.class, "cancel", "cancel()V", 0, (byte) 10);

        final SessionViewModel tbViewModel = this.getViewModel();
        final DispatchAction3 onDismiss = new DispatchAction3(0,
                tbViewModel, SessionViewModel.class, "flushRemoteDraft", "flushRemoteDraft$app()V", 0, (byte) 11);

        // Receives the prompt's cancel and the view model's flushRemoteDraft as actions.
        final AppLockObserver lifecycleObserver = new AppLockObserver(this, analytics, onCancel, onDismiss);
        this.f.a(lifecycleObserver);
        // Handles the launching intent here; later intents go through onNewIntent.
        this.handleIntent(this.getIntent());

        FunctionDispatch resultLambdaA = new FunctionDispatch((byte) 13);
        j94 activityLaunch = new j94(0, 0, resultLambdaA);
        FunctionDispatch resultLambdaB = new FunctionDispatch((byte) 13);
        j94 gesturePoints = new j94(-419430401, -2145707237, resultLambdaB);
        tc0.t(this, activityLaunch, gesturePoints);

        final MainContentLambda lambdaNav = new MainContentLambda(this, (byte) 0);
        final o60 rememberedContentState =
                new o60(-272054030, true, lambdaNav);

        // reuse an existing x70 content view, otherwise install a new one
        final ViewGroup.LayoutParams androidLayoutParams = j60.a;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View androidContent = decorView.findViewById(android.R.id.content);
        ViewGroup androidContentGroup = (ViewGroup) androidContent;
        View androidComposeCandidate = androidContentGroup.getChildAt(0);
        final x70 androidComposeView = (androidComposeCandidate instanceof x70)
                ? (x70) androidComposeCandidate : null;
        if (androidComposeView != null) {
            androidComposeView.setParentCompositionContext(null);
            androidComposeView.setContent(rememberedContentState);
        } else {
            final x70 newComposeView = new x70(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(rememberedContentState);

            // The view-tree owner tags are set only when missing, so owners already on the decor
            // view are kept.
            View rootView = this.getWindow().getDecorView();
            if (bi4.f(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ke4.f(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ge4.j(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            // Called after the tags are set on the decor view.
            this.setContentView(newComposeView, androidLayoutParams);
        }
    }


    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return this one.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set in onCreate, which runs before onResume.
        final ViewModelHost bp = this.biometricPrompt;
        if (bp == null) {
            nn.d0("biometricUnlockPrompt");
            throw null;
        }
        // 0 means biometric unlock can be used
        final boolean available = ((Number) bp.availability.a()).intValue() == 0;
        // Recomputed on every resume.
        this.biometricAvailable.setValue(available);
    }

    public final SessionViewModel getViewModel() {
        Object v = this.viewModelDelegate.getValue();
        return (SessionViewModel) v;
    }

    /**
     * A null intent or null action does nothing. Unknown actions are ignored.
     */
    public final void handleIntent(final Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        // Matches by hash first; the equals check then rules out other strings with the same hash.
        final int hashKey = action.hashCode();
        switch (hashKey) {
            case 594015281: {
                if (action.equals("website.sung.mangossh.action.OPEN_SESSION")) {
                    String sessionId = intent.getStringExtra("website.sung.mangossh.extra.SESSION_ID");
                    if (sessionId != null) {
                        // An id for which e74.q0 returns true is dropped, so no request is sent.
                        final boolean blank = e74.q0(sessionId);
                        String finalId = blank ? null : sessionId;

                        if (finalId != null) {
                            SessionViewModel vm = this.getViewModel();
                            final v54 requests = vm.navigationRequests;
                            OpenSessionRequest navigation = new OpenSessionRequest(finalId);
                            requests.i(null, navigation);
                        }
                    }
                }
            }
            break;
            case 1234604610: {
                if (action.equals("website.sung.mangossh.action.OPEN_SESSIONS")) {
                    final v54 requests = this.getViewModel().navigationRequests;
                    // OPEN_SESSIONS reads no extras and always sends the shared request instance.
                    requests.i(
                            null, OpenSessionsRequest.INSTANCE);
                }
            }
            break;
            default:
                break;
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
