/*
 * Main screen. Construction wires a lazily created SessionViewModel, a biometric-availability
 * state that starts false, a lazy notification preference source and a notification-permission
 * launcher. onCreate builds the BiometricUnlockPrompt from the view model's AppLockController,
 * registers an AppLockObserver, handles the launching intent, applies system bar styles and
 * installs the content view, and onResume refreshes biometric availability from the prompt.
 * OPEN_SESSION and OPEN_SESSIONS intents become navigation requests in the view model's
 * navigationRequests flow, posted only while no other request is pending.
 */
package website.sung.mangossh;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import unnamed.ActivityLambda;
import unnamed.AppLockController;
import unnamed.AppLockObserver;
import unnamed.DispatchAction3;
import unnamed.EventSink;
import unnamed.FunctionDispatch;
import kotlin.Lazy;
import unnamed.MainContentLambda;
import unnamed.OpenSessionRequest;
import unnamed.OpenSessionsRequest;
import unnamed.AppLanguage;
import unnamed.RemoteCommandLambda;
import unnamed.SessionViewModel;
import unnamed.BiometricUnlockPrompt;
import unnamed.ViewModelProducer;
import unnamed.bi4;
import unnamed.e74;
import unnamed.ge4;
import kotlin.jvm.functions.Function0;
import unnamed.j60;
import unnamed.ju2;
import unnamed.kd0;
import unnamed.ke4;
import unnamed.nn;
import unnamed.o60;
import unnamed.tc0;
import unnamed.ti2;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.x70;
import kotlin.LazyKt;

public final class MainActivity extends AppCompatActivity {
    /**
     * Null until onCreate builds it; onCreate and onResume call nn.d0 and throw if it is still
     * null when read.
     */
    public BiometricUnlockPrompt biometricUnlockPrompt;
    public Function0 pendingNotificationTask;
    /**
     * Resolves SessionViewModel on the first getValue through ViewModelLazy's store, factory and
     * extras producers (ViewModelProducer kinds 1, 0 and 2), then keeps returning that instance.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts false through kd0.O and is rewritten on every onResume.
     */
    public final ti2 biometricAvailable;
    public final Lazy notificationPreferences;
    /**
     * The RequestPermission result goes to EventSink kind 3.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;

    /**
     * Registers an activity-result launcher. This must happen before the activity reaches STARTED,
     * which registerForActivityResult enforces.
     */
    public MainActivity() {
        final ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 0);
        this.viewModelDelegate = new ViewModelLazy(
            ju2.a(SessionViewModel.class),
            new ViewModelProducer(this, (byte) 1),
            factoryProducer,
            new ViewModelProducer(this, (byte) 2));

        this.biometricAvailable = kd0.O(Boolean.FALSE);
        ActivityLambda lazyInit = new ActivityLambda(this, (byte) 2);
        this.notificationPreferences = LazyKt.lazy(lazyInit);

        final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        final EventSink cb = new EventSink(this, (byte) 3);
        this.notificationPermissionLauncher = this.registerForActivityResult(contract, cb);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        @SuppressWarnings("deprecation")
        int action = event.getKeyCode();
        if (action == 4) {
            // KEYCODE_BACK
            onUserInteraction();
            @SuppressWarnings("deprecation")
            KeyEvent.DispatcherState dispatcher = this.getWindow().getDecorView().getKeyDispatcherState();
            // KeyEvent.dispatch calls this activity's key callbacks directly with the decor view's
            // dispatcher state, so back skips super.dispatchKeyEvent; onUserInteraction is
            // therefore called by hand first.
            boolean handled = event.dispatch(this, dispatcher, (Object) this);
            return handled;
        }
        boolean consumed = super.dispatchKeyEvent(event);
        return consumed;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppLockController lock = this.getViewModel().appLockController;

        final ActivityLambda availabilitySource = new ActivityLambda(this, (byte) 1);
        // Function object bound to this activity that names refreshBiometricAvailability. It goes
        // to the prompt together with the lock controller and availabilitySource (ActivityLambda
        // kind 1).
        final DispatchAction3 navigationMethod = new DispatchAction3(0, (Object) this,
                MainActivity.class, "refreshBiometricAvailability", "refreshBiometricAvailability()V", 0, (byte) 9);
        this.biometricUnlockPrompt = new BiometricUnlockPrompt(
                this, lock, availabilitySource, navigationMethod);

        AppLockController analytics = this.getViewModel().appLockController;

        final BiometricUnlockPrompt callbackForTB = this.biometricUnlockPrompt;
        if (callbackForTB == null) {
            nn.d0("biometricUnlockPrompt");
            throw null;
        }
        final DispatchAction3 onCancel = new DispatchAction3(0,
                callbackForTB, BiometricUnlockPrompt.class, "cancel", "cancel()V", 0, (byte) 10);

        final SessionViewModel tbViewModel = this.getViewModel();
        final DispatchAction3 onDismiss = new DispatchAction3(0,
                tbViewModel, SessionViewModel.class, "flushRemoteDraft", "flushRemoteDraft$app()V", 0, (byte) 11);

        // The observer gets the lock controller plus function objects for the prompt's cancel and
        // the view model's flushRemoteDraft; once added, it receives this activity's lifecycle
        // events.
        final AppLockObserver lifecycleObserver = new AppLockObserver(this, analytics, onCancel, onDismiss);
        this.getLifecycle().addObserver(lifecycleObserver);
        // Handled before any content exists. A request it posts stays as the value of
        // navigationRequests, so the UI can still pick it up later.
        this.handleIntent(this.getIntent());

        FunctionDispatch resultLambdaA = new FunctionDispatch((byte) 13);
        // Both styles use FunctionDispatch kind 13 to decide dark mode. The first passes scrim
        // colors 0 and 0 and the second passes two fixed colors; tc0.t applies both to this
        // activity.
        SystemBarStyle activityLaunch = SystemBarStyle.auto(0, 0, resultLambdaA);
        FunctionDispatch resultLambdaB = new FunctionDispatch((byte) 13);
        SystemBarStyle gesturePoints = SystemBarStyle.auto(-419430401, -2145707237, resultLambdaB);
        tc0.t(this, activityLaunch, gesturePoints);

        final MainContentLambda lambdaNav = new MainContentLambda(this, (byte) 0);
        // MainContentLambda kind 0 is wrapped once in an o60 with a fixed key and true, and that
        // wrapper is used whether the view is reused or new.
        final o60 rememberedContentState =
                new o60(-272054030, true, lambdaNav);

        // reuse an existing x70 content view, otherwise install a new one
        final ViewGroup.LayoutParams androidLayoutParams = j60.a;
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View androidContent = decorView.findViewById(android.R.id.content);
        ViewGroup androidContentGroup = (ViewGroup) androidContent;
        View androidComposeCandidate = androidContentGroup.getChildAt(0);
        // Only the first child of android.R.id.content is checked; anything else there leads to a
        // new x70 installed through setContentView. Both branches clear the parent composition
        // context before setContent.
        final x70 androidComposeView = (androidComposeCandidate instanceof x70)
                ? (x70) androidComposeCandidate : null;
        if (androidComposeView != null) {
            androidComposeView.setParentCompositionContext(null);
            androidComposeView.setContent(rememberedContentState);
        } else {
            final x70 newComposeView = new x70(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(rememberedContentState);

            View rootView = this.getWindow().getDecorView();
            // Each view-tree owner tag is set on the decor view only when its lookup (bi4.f,
            // ke4.f, ge4.j) returns null, so an owner already present is kept. The tags register
            // this activity as lifecycle, ViewModelStore and SavedStateRegistry owner.
            if (bi4.f(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ke4.f(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ge4.j(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView(newComposeView, androidLayoutParams);
        }
    }


    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls see this intent rather than the
        // launching one.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BiometricUnlockPrompt bp = this.biometricUnlockPrompt;
        if (bp == null) {
            nn.d0("biometricUnlockPrompt");
            throw null;
        }
        // 0 means biometric unlock can be used
        final boolean available = ((Number) bp.availability.invoke()).intValue() == 0;
        // Recomputed on each resume, so a change made while the activity was paused reaches the
        // state.
        this.biometricAvailable.setValue(available);
    }

    /** Starts the biometric prompt of the lock screen when biometric unlock can be used now. */
    public final void requestBiometricUnlock() {
        // The work is done by a DispatchAction3 of kind 12 bound to this activity, which is built
        // and invoked on each call.
        new DispatchAction3(0, this, MainActivity.class, "requestBiometricUnlock", "requestBiometricUnlock()V", 0, (byte) 12).invoke();
    }

    /**
     * Runs the task once the user answered the notification permission prompt, or at once when
     * there is nothing to ask.
     */
    public final void requestNotificationPermission(Function0 task) {
        // A RemoteCommandLambda of kind 7 bound to this activity receives task as its only
        // argument and is built anew on each call.
        new RemoteCommandLambda(1, this, MainActivity.class, "requestNotificationPermission",
                "requestNotificationPermission(Lkotlin/jvm/functions/Function0;)V", 0, (byte) 7).invoke(task);
    }

    /**
     * Shows the app in the given language from now on. With sessions running, the foreground
     * service is started again so that its notification follows the language.
     */
    public final void setAppLanguage(AppLanguage language) {
        // Same pattern with kind 8, passing language.
        new RemoteCommandLambda(1, this, MainActivity.class, "setAppLanguage",
                "setAppLanguage(Lunnamed/AppLanguage;)V", 0, (byte) 8).invoke(language);
    }

    public final SessionViewModel getViewModel() {
        // The first call creates the view model through viewModelDelegate; later calls return that
        // instance.
        Object v = this.viewModelDelegate.getValue();
        return (SessionViewModel) v;
    }

    public final void handleIntent(final Intent intent) {
        // A null intent, or one with no action, is ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        final int hashKey = action.hashCode();
        // hashCode only narrows the choice; equals then confirms the exact action, so a different
        // string with a colliding hash falls through to break.
        switch (hashKey) {
            case 594015281: {
                if (action.equals("website.sung.mangossh.action.OPEN_SESSION")) {
                    String sessionId = intent.getStringExtra("website.sung.mangossh.extra.SESSION_ID");
                    if (sessionId != null) {
                        // An id for which e74.q0 returns true is treated like a missing extra, and
                        // nothing is posted.
                        final boolean blank = e74.q0(sessionId);
                        String finalId = blank ? null : sessionId;

                        if (finalId != null) {
                            SessionViewModel vm = this.getViewModel();
                            final MutableStateFlow requests = vm.navigationRequests;
                            OpenSessionRequest navigation = new OpenSessionRequest(finalId);
                            // compareAndSet succeeds only while no request is pending. If an
                            // earlier request is still the flow's value, this one is dropped
                            // rather than queued; for example, two OPEN_SESSION intents arriving
                            // before the first is handled leave only the first.
                            requests.compareAndSet(null, navigation);
                        }
                    }
                }
            }
            break;
            case 1234604610: {
                if (action.equals("website.sung.mangossh.action.OPEN_SESSIONS")) {
                    final MutableStateFlow requests = this.getViewModel().navigationRequests;
                    // Same single-slot rule for the sessions-list request.
                    requests.compareAndSet(
                            null, OpenSessionsRequest.INSTANCE);
                }
            }
            break;
            default:
                break;
        }
    }

    public static final int STABILITY = 0;
}
