/*
 * Controls the app lock. It holds the auth flags loaded from AppLockPreferences, the shared locked
 * flag from AppState, a PIN verification state with a cooldown in seconds, and a flag for whether
 * a re-authentication prompt is showing. Guarded operations such as disableAppLock, submitPin and
 * setReauthentication first call requireAuthentication, which lets them run now, refuses them, or
 * parks their callbacks in pendingAuth and raises the prompt. confirmReauthentication later
 * verifies a PIN for the parked request. PIN checks run as coroutines on scope, and
 * scheduleAutoLock restarts a ticker job that counts down the remaining back-off.
 */
package unnamed;

import android.content.SharedPreferences;

import website.sung.mangossh.R;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * This class coordinates the app lock, PIN entry and reauthentication. locked mirrors
 * appState.locked, while busy mirrors the loading flag set by setLoading.
 */
public final class AppLockController {
  public final Function0 eventSink;
  public final StateFlow authFlags;
  public final CoroutineScope scope;
  public final AppState appState;
  public final TaskRegistry registry;
  /**
   * Dropped by disableAppLock and lockNow.
   */
  public BiometricCryptoObject activeSession;
  public final MutableStateFlow authFlagState;
  /**
   * The current countdown ticker. Each scheduleAutoLock call cancels it and replaces it, or sets
   * it to null.
   */
  public Job autoLockJob;
  public final StateFlow lockTimerHolder;
  public final ReauthWindow timerPolicy;
  public final StateFlow busy;
  public final CoroutineContext ioContext;
  public final StateFlow locked;
  public final MutableStateFlow reauthState;
  public final StateFlow reauthStateHolder;
  public final AppLockPreferences prefsHolder;
  /**
   * True only while grantReauthentication runs a granted callback; during that time
   * requireAuthentication lets every request through.
   */
  public boolean authInProgress;
  /**
   * Holds the single parked request as (onGranted, onDenied), or null when no prompt is showing.
   */
  public Pair pendingAuth;
  /**
   * scheduleAutoLock starts the countdown ticker only when this is true.
   */
  public boolean autoLockEnabled;
  public Long lastUnlockTime;
  public final Function1 messenger;
  /**
   * Holds the loading flag that setLoading writes; it is exposed as busy.
   */
  public final MutableStateFlow lockEnabledState;
  /**
   * Holds the PinVerificationState, exposed read-only as lockTimerHolder.
   */
  public final MutableStateFlow state;

  public AppLockController(final AppLockPreferences prefsHolder, final AppState appState,
      final CoroutineScope scope, final Function0 eventSink,
      final Function1 messenger,
      final CoroutineContext ioContext) {
    // The getClass call throws NullPointerException when appState is null.
    appState.getClass();
    this.prefsHolder = prefsHolder;
    this.appState = appState;
    this.scope = scope;
    this.eventSink = eventSink;
    this.messenger = messenger;
    this.ioContext = ioContext;
    // Flags are read once here; refreshLockState must be called to reload them after the
    // preferences change.
    MutableStateFlow authFlags = StateFlowKt.MutableStateFlow(prefsHolder.load());
    this.authFlagState = authFlags;
    this.authFlags = FlowKt.asStateFlow(authFlags);
    this.locked = FlowKt.asStateFlow(appState.locked);
    Boolean initial = Boolean.FALSE;
    MutableStateFlow loading = StateFlowKt.MutableStateFlow(initial);
    this.lockEnabledState = loading;
    this.busy = FlowKt.asStateFlow(loading);
    boolean locked = (Boolean)this.locked.getValue();
    int cooldownSeconds = 0;
    if (locked) {
      // Rounds the remaining milliseconds up to whole seconds: 1001 ms gives (1001 + 999) / 1000 =
      // 2, 1000 ms gives 1, and 0 gives 0. The value is only read when the app starts locked.
      cooldownSeconds = (int)((prefsHolder.remainingMillis() + 999L) / 1000L);
    }

    MutableStateFlow timer = StateFlowKt.MutableStateFlow(new PinVerificationState(cooldownSeconds, false, false));
    this.state = timer;
    this.lockTimerHolder = FlowKt.asStateFlow(timer);
    MutableStateFlow reauth = StateFlowKt.MutableStateFlow(initial);
    this.reauthState = reauth;
    this.reauthStateHolder = FlowKt.asStateFlow(reauth);
    this.timerPolicy = new ReauthWindow(appState);
    this.registry = new TaskRegistry(appState, new LockAction(this, (byte)0));
  }

  /**
   * Returns true when the caller may act now, and false when the request is refused or parked. The
   * checks run in order: a locked app is refused; if no re-authentication is required, or a grant
   * is being replayed, the request is allowed; a recent PIN in five-minute mode allows it; a lock
   * without a PIN is refused with a message; otherwise the request is parked, or refused if
   * another is already parked.
   */
  public final boolean requireAuthentication(Boolean force, Function0 onDenied, Function0 onGranted) {
    if ((Boolean)this.locked.getValue()) {
      if (onDenied != null) {
        onDenied.invoke();
        return false;
      }

      return false;
    }

    ReauthMode mode = ((AuthFlag)this.authFlags.getValue()).reauthentication;
    // force overrides the stored mode. Null requires authentication unless the mode is DISABLED,
    // TRUE always requires it, and FALSE never does.
    if (!(force != null ? force.booleanValue() : mode != ReauthMode.DISABLED) || this.authInProgress) {
      return true;
    }

    if (mode == ReauthMode.FIVE_MINUTES) {
      ReauthWindow policy = this.timerPolicy;
      // The five-minute window counts only while the app is unlocked and the policy's recorded
      // timestamp still equals AppState's current one. For example, 120 s elapsed (120,000,000,000
      // ns) passes, while a negative difference fails.
      if (!(Boolean)((AppState)policy.appState).locked.getValue()
          && policy.sessionTimestamp == ((AppState)policy.appState).timestamp) {
        Number lastAuth = (Long)policy.lastAuthTime;
        if (lastAuth != null) {
          long lastAuthTime = lastAuth.longValue();
          long elapsed = ((Number)((Function0)policy.clock).invoke()).longValue() - lastAuthTime;
          // Still within five minutes (in nanoseconds) of the last authentication.
          if (0L <= elapsed && elapsed < 300000000000L) {
            return true;
          }
        }
      }
    }

    // Re-authentication is needed but the lock is not enabled, so the user is told a PIN is
    // required and the request is refused.
    if (!((AuthFlag)this.authFlags.getValue()).enabled) {
      Function1 messenger = this.messenger;
      Object[] args = new Object[0];
      messenger.invoke(new ConnectionFailure(R.string.message_app_pin_required,
          ArraysKt.asList(args)));
      if (onDenied != null) {
        onDenied.invoke();
        return false;
      }

      return false;
    }

    // The first request is parked with its callbacks, which raises the prompt. The timer is then
    // rescheduled so the prompt shows any back-off still running.
    if (this.pendingAuth == null) {
      this.pendingAuth = new Pair(onGranted, onDenied);
      this.reauthState.setValue(Boolean.TRUE);
      this.scheduleAutoLock(false);
      return false;
    }

    // A second request while one is parked is refused at once; the parked one stays.
    if (onDenied != null) {
      onDenied.invoke();
    }

    return false;
  }

  public final void cancelReauthentication() {
    // pendingAuth is cleared before onDenied runs, so onDenied can issue a fresh request without
    // being refused as a duplicate.
    Pair pending = this.pendingAuth;
    Function0 onDenied;
    if (pending != null) {
      onDenied = (Function0)pending.getSecond();
    } else {
      onDenied = null;
    }

    this.pendingAuth = null;
    this.reauthState.setValue(Boolean.FALSE);
    // The prompt closing changes whether scheduleAutoLock counts as active, so the timer is
    // rescheduled.
    this.scheduleAutoLock(false);
    if (onDenied != null) {
      onDenied.invoke();
    }
  }

  public final void disableAppLock() {
    // Ignored while a PIN check is running.
    if ((Boolean)this.busy.getValue()) {
      return;
    }

    // When authentication is needed, a LockAction is parked as onGranted and nothing below runs
    // during this call.
    if (!this.requireAuthentication(null, null, new LockAction(this, (byte)3))) {
      return;
    }

    this.registry.entries.clear();
    this.activeSession = null;
    AppLockPreferences prefs = this.prefsHolder;
    // Clearing the editor removes every stored lock key, including the re-authentication mode.
    // apply updates the in-memory preferences at once, so the refreshLockState call that follows
    // already reads the emptied values.
    synchronized (prefs) {
      SharedPreferences preferences = prefs.preferences;
      SharedPreferences.Editor editor = preferences.edit();
      editor.clear();
      editor.apply();
    }
    this.refreshLockState();
    // The app is unlocked after the lock is removed.
    this.appState.lock(false);
    this.scheduleAutoLock(false);
    Function1 messenger = this.messenger;
    Object[] args = new Object[0];
    messenger.invoke(new ConnectionFailure(R.string.message_app_lock_disabled,
        ArraysKt.asList(args)));
  }

  public final void submitPin(String pin) {
    if ((Boolean)this.busy.getValue()) {
      return;
    }

    // When authentication is needed, the PIN is kept in a parked PinAction and submission waits
    // for it.
    if (!this.requireAuthentication(null, null, new PinAction((byte)7, this, pin))) {
      return;
    }

    // The busy flag is set before launch, so repeated calls return early until it is cleared.
    this.setLoading(true);
    long timestamp = this.appState.timestamp;
    char[] chars = pin.toCharArray();
    // UNDISPATCHED runs the task on the calling thread up to its first suspension. The task
    // receives the AppState timestamp read at submission and the PIN as a char array.
    CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, CoroutineStart.UNDISPATCHED,
        new PinSubmitTask(this, timestamp, chars), 1);
  }

  public final void lockNow() {
    // Registry, session and last unlock time are cleared even when the lock is disabled. Locking,
    // dropping the prompt and notifying eventSink happen only when it is enabled.
    this.registry.entries.clear();
    this.activeSession = null;
    this.lastUnlockTime = null;
    if (((AuthFlag)this.authFlags.getValue()).enabled) {
      this.appState.lock(true);
      // A parked request is dropped here and its onDenied runs.
      this.cancelReauthentication();
      this.eventSink.invoke();
    }
  }

  public final void refreshLockState() {
    final AuthFlag authFlag = this.prefsHolder.load();
    this.authFlagState.setValue(authFlag);
  }

  public final void scheduleAutoLock(boolean immediate) {
    final Job previousJob = this.autoLockJob;
    Job job = null;
    if (previousJob != null) {
      // Cancelling first keeps at most one ticker alive.
      previousJob.cancel(null);
    }

    final boolean locked = (Boolean)this.locked.getValue();
    boolean active;
    // The timer is active while the app is locked or a prompt is showing. Only then is the
    // remaining back-off read; otherwise the timeout is 0 and the cooldown shows zero.
    if (!locked && !(Boolean)this.reauthStateHolder.getValue()) {
      active = false;
    } else {
      active = true;
    }

    long timeout;
    if (active) {
      timeout = this.prefsHolder.remainingMillis();
    } else {
      timeout = 0L;
    }

    // immediate has an effect only when the timer is active.
    this.updateLockTimer(timeout, active && immediate);
    // A ticker runs only when autoLockEnabled is true and time remains; otherwise autoLockJob
    // becomes null.
    if (this.autoLockEnabled && timeout > 0L) {
      PinCooldownTicker poller = new PinCooldownTicker(timeout, this);
      job = CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, null, poller, 3);
    }

    this.autoLockJob = job;
  }

  public final void setLoading(boolean loading) {
    MutableStateFlow timerState = this.state;
    // Copies the current verification state with the new loading value, then mirrors that value
    // into busy.
    timerState.setValue(PinVerificationState.copy((PinVerificationState)timerState.getValue(), loading, false, 0, 6));
    this.lockEnabledState.setValue(Boolean.valueOf(loading));
  }

  public final void setReauthentication(ReauthMode mode) {
    if ((Boolean)this.busy.getValue()) {
      return;
    }

    if (!this.requireAuthentication(null, null, new PinAction(this, mode, (byte)6))) {
      return;
    }

    AppLockPreferences prefs = this.prefsHolder;
    synchronized (prefs) {
      // Any mode other than DISABLED requires the stored lock to be enabled; otherwise this throws
      // IllegalArgumentException. The check and the write share a lock on prefs with
      // disableAppLock.
      if (mode != ReauthMode.DISABLED && !prefs.load().enabled) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      SharedPreferences preferences = prefs.preferences;
      SharedPreferences.Editor editor = preferences.edit();
      // Stored by enum name under "reauthentication"; refreshLockState then republishes the flags.
      editor.putString("reauthentication", mode.name());
      editor.apply();
    }
    this.refreshLockState();
  }

  public final void updateLockTimer(long timeout, boolean immediate) {
    // Seconds round up, so 2500 ms shows 3 s. The second flag is set only when no time remains and
    // immediate is true.
    PinVerificationState next = PinVerificationState.copy((PinVerificationState)this.lockTimerHolder.getValue(),
        false, timeout == 0L && immediate, (int)((timeout + 999L) / 1000L), 1);
    this.state.setValue(next);
  }

  public final void verifyPin(String password, Function0 onComplete, Function0 onCancel) {
    PinVerificationState timerState;
    if ((Boolean)this.busy.getValue()) {
      return;
    }

    // Rescheduling first refreshes the cooldown. While any seconds remain, the attempt is dropped
    // without calling onComplete or onCancel, and the same happens while busy.
    this.scheduleAutoLock(false);
    timerState = (PinVerificationState)this.lockTimerHolder.getValue();
    if (timerState.cooldownSeconds > 0) {
      return;
    }

    this.setLoading(true);
    long timestamp = this.appState.timestamp;
    char[] chars = password.toCharArray();
    CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, CoroutineStart.UNDISPATCHED,
        new PinVerification(this, chars, timestamp, onComplete, onCancel), 1);
  }

  /** A PIN was verified: the five-minute re-authentication window starts now. */
  public final void onVerified() {
    this.timerPolicy.record();
  }

  /**
   * Answers the re-authentication prompt with a PIN. The pending request is granted only if it is
   * still the one showing when the PIN turns out right; a wrong PIN counts towards the back-off.
   */
  public final void confirmReauthentication(String pin) {
    if (this.pendingAuth == null) {
      return;
    }
    this.verifyPin(pin, new AppLockCallback(this, (byte) 3, this.pendingAuth), new AppLockCallback(this, (byte) 4));
  }

  /**
   * Runs the pending request's onGranted. Requests it makes on the way are let through, since the
   * user has just authenticated for it.
   */
  public final void grantReauthentication() {
    Pair pending = this.pendingAuth;
    if (pending == null) {
      return;
    }
    // The request is cleared and the prompt closed before onGranted runs, so onGranted can make
    // new requests.
    this.pendingAuth = null;
    this.reauthState.setValue(Boolean.FALSE);
    this.scheduleAutoLock(false);
    Function0 onGranted = (Function0) pending.getFirst();
    if (onGranted != null) {
      this.authInProgress = true;
      try {
        onGranted.invoke();
      } finally {
        this.authInProgress = false;
      }
    }
  }
}
