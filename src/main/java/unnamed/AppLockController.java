package unnamed;

import android.content.SharedPreferences;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;

/**
 * This class coordinates the app lock, PIN entry and reauthentication. lockEnabledHolder mirrors
 * appState.locked, while reauthHolder mirrors the loading flag set by setLoading.
 */
public final class AppLockController {
  public final MenuActionTask eventSink;
  public final Scope2 authFlagHolder;
  public final CoroutineScope scope;
  public final AppState appState;
  public final TaskRegistry registry;
  public UnlockSession activeSession;
  public final MutableStateFlow authFlagState;
  public DetachCallback autoLockJob;
  public final Scope2 lockTimerHolder;
  public final ReauthWindow timerPolicy;
  public final Scope2 reauthHolder;
  public final AppResources resources;
  public final Scope2 lockEnabledHolder;
  public final MutableStateFlow reauthState;
  public final Scope2 reauthStateHolder;
  public final ContentCaptureWrapper prefsHolder;
  public boolean authInProgress;
  public ContentCaptureWrapper pendingAuth;
  public boolean autoLockEnabled;
  public Long lastUnlockTime;
  public final RemoteBrowserCallback messenger;
  public final MutableStateFlow lockEnabledState;
  public final MutableStateFlow lockTimerState;

  public AppLockController(final ContentCaptureWrapper prefsHolder, final AppState appState,
      final CoroutineScope scope, final MenuActionTask eventSink,
      final RemoteBrowserCallback messenger,
      final AppResources resources) {
    appState.getClass();
    this.prefsHolder = prefsHolder;
    this.appState = appState;
    this.scope = scope;
    this.eventSink = eventSink;
    this.messenger = messenger;
    this.resources = resources;
    MutableStateFlow authFlags = HostEditorKt.toNullableHolder(prefsHolder.getAuthFlag());
    this.authFlagState = authFlags;
    this.authFlagHolder = StringResources.asReadOnly(authFlags);
    this.lockEnabledHolder = StringResources.asReadOnly(appState.locked);
    Boolean initial = Boolean.FALSE;
    MutableStateFlow loading = HostEditorKt.toNullableHolder(initial);
    this.lockEnabledState = loading;
    this.reauthHolder = StringResources.asReadOnly(loading);
    // The cooldown is only seeded when the app starts locked. The timeout in milliseconds is
    // rounded up to whole seconds: 1500 gives 2, 1000 gives 1, 0 gives 0.
    boolean locked = (Boolean)this.lockEnabledHolder.state.getValue();
    int cooldownSeconds = 0;
    if (locked) {
      cooldownSeconds = (int)((prefsHolder.getTimeout() + 999L) / 1000L);
    }

    MutableStateFlow timer = HostEditorKt.toNullableHolder(new PinVerificationState(cooldownSeconds, false, false));
    this.lockTimerState = timer;
    this.lockTimerHolder = StringResources.asReadOnly(timer);
    MutableStateFlow reauth = HostEditorKt.toNullableHolder(initial);
    this.reauthState = reauth;
    this.reauthStateHolder = StringResources.asReadOnly(reauth);
    this.timerPolicy = new ReauthWindow(appState);
    this.registry = new TaskRegistry(appState, new LockAction(this, (byte)0));
  }

  /**
   * Returns true only when the caller may proceed at once. False means either the request was
   * denied and onDenied ran, or it was deferred, with onGranted kept for when the prompt succeeds.
   */
  public final boolean requireAuthentication(Boolean force, Function0 onDenied, Function0 onGranted) {
    // While the app is locked, every request is refused.
    if ((Boolean)this.lockEnabledHolder.state.getValue()) {
      if (onDenied != null) {
        onDenied.invoke();
        return false;
      }

      return false;
    }

    ReauthMode mode = ((AuthFlag)this.authFlagHolder.state.getValue()).reauthentication;
    // A non-null force overrides the stored mode; null means prompt unless the mode is DISABLED. A
    // request made during an authentication in progress is allowed.
    if (!(force != null ? force.booleanValue() : mode != ReauthMode.DISABLED) || this.authInProgress) {
      return true;
    }

    // No prompt is needed when the app is unlocked, the session timestamp is unchanged and the
    // last authentication is recent. A negative elapsed time still forces a prompt.
    if (mode == ReauthMode.FIVE_MINUTES) {
      ReauthWindow policy = this.timerPolicy;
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

    // Without a PIN, reauthentication cannot happen, so the user is told one is required and the
    // request is denied.
    if (!((AuthFlag)this.authFlagHolder.state.getValue()).enabled) {
      RemoteBrowserCallback messenger = this.messenger;
      Object[] args = new Object[0];
      messenger.show(new ConnectionFailure(R.string.message_app_pin_required,
          ArrayHelpers.toList(args)));
      if (onDenied != null) {
        onDenied.invoke();
        return false;
      }

      return false;
    }

    // Only one prompt is pending at a time. A second request while one waits is denied, not
    // queued.
    if (this.pendingAuth == null) {
      this.pendingAuth = new ContentCaptureWrapper(onGranted, onDenied, (byte)11);
      this.reauthState.setValue(Boolean.TRUE);
      this.scheduleAutoLock(false);
      return false;
    }

    if (onDenied != null) {
      onDenied.invoke();
    }

    return false;
  }

  /**
   * pendingAuth is cleared before onDenied runs, so the callback can start a new request.
   */
  public final void cancelPendingAuth() {
    ContentCaptureWrapper pending = this.pendingAuth;
    Function0 onDenied;
    if (pending != null) {
      onDenied = (Function0)pending.value;
    } else {
      onDenied = null;
    }

    this.pendingAuth = null;
    this.reauthState.setValue(Boolean.FALSE);
    this.scheduleAutoLock(false);
    if (onDenied != null) {
      onDenied.invoke();
    }
  }

  /**
   * This is ignored while a verification is loading. When authentication is deferred, this
   * returns, and the LockAction passed as onGranted completes the work later.
   */
  public final void disableAppLock() {
    if ((Boolean)this.reauthHolder.state.getValue()) {
      return;
    }

    if (!this.requireAuthentication(null, null, new LockAction(this, (byte)3))) {
      return;
    }

    this.registry.entries.clear();
    this.activeSession = null;
    ContentCaptureWrapper prefs = this.prefsHolder;
    // Every stored preference is wiped under the same lock that setReauthentication writes under.
    // apply() persists asynchronously.
    synchronized (prefs) {
      SharedPreferences preferences = (SharedPreferences)prefs.value;
      SharedPreferences.Editor editor = preferences.edit();
      editor.clear();
      editor.apply();
    }
    // The cleared preferences are read back first, so the auth flag is off before the app is
    // unlocked.
    this.refreshLockState();
    this.appState.lock(false);
    this.scheduleAutoLock(false);
    RemoteBrowserCallback messenger = this.messenger;
    Object[] args = new Object[0];
    messenger.show(new ConnectionFailure(R.string.message_app_lock_disabled,
        ArrayHelpers.toList(args)));
  }

  public final void unlockWithPin(String pin) {
    if ((Boolean)this.reauthHolder.state.getValue()) {
      return;
    }

    if (!this.requireAuthentication(null, null, new PinAction((byte)7, this, pin))) {
      return;
    }

    this.setLoading(true);
    long timestamp = this.appState.timestamp;
    char[] chars = pin.toCharArray();
    CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, CoroutineStart.UNDISPATCHED,
        new PinSubmitTask(this, timestamp, chars, null, (byte)0), 1);
  }

  /**
   * The remembered session is always forgotten. Locking, cancelling the prompt and notifying
   * eventSink only happen when the auth flag is enabled.
   */
  public final void lockNow() {
    this.registry.entries.clear();
    this.activeSession = null;
    this.lastUnlockTime = null;
    if (((AuthFlag)this.authFlagHolder.state.getValue()).enabled) {
      this.appState.lock(true);
      this.cancelPendingAuth();
      this.eventSink.run();
    }
  }

  public final void refreshLockState() {
    final AuthFlag authFlag = this.prefsHolder.getAuthFlag();
    this.authFlagState.setValue(null, authFlag);
  }

  /**
   * The previous job is cancelled first, so at most one auto-lock job is live. The timeout applies
   * only while locked or while a reauthentication prompt is showing; otherwise it is 0.
   */
  public final void scheduleAutoLock(boolean immediate) {
    final CoroutineJob previousJob = this.autoLockJob;
    DetachCallback job = null;
    if (previousJob != null) {
      previousJob.cancel(null);
    }

    final boolean locked = (Boolean)this.lockEnabledHolder.state.getValue();
    boolean active;
    if (!locked && !(Boolean)this.reauthStateHolder.state.getValue()) {
      active = false;
    } else {
      active = true;
    }

    long timeout;
    if (active) {
      timeout = this.prefsHolder.getTimeout();
    } else {
      timeout = 0L;
    }

    // immediate only has an effect while the lock or prompt is active.
    this.updateLockTimer(timeout, active && immediate);
    if (this.autoLockEnabled && timeout > 0L) {
      PollingLambda poller = new PollingLambda(timeout, this, null, (byte)1);
      job = CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, null, poller, 3);
    }

    this.autoLockJob = job;
  }

  public final void setLoading(boolean loading) {
    MutableStateFlow timerState = this.lockTimerState;
    timerState.setValue(null, PinVerificationState.copyWith((PinVerificationState)timerState.getValue(), loading, false, 0, 6));
    this.lockEnabledState.setValue(Boolean.valueOf(loading));
  }

  public final void setReauthentication(ReauthMode mode) {
    if ((Boolean)this.reauthHolder.state.getValue()) {
      return;
    }

    if (!this.requireAuthentication(null, null, new PinAction(this, mode, (byte)6))) {
      return;
    }

    ContentCaptureWrapper prefs = this.prefsHolder;
    synchronized (prefs) {
      // Reauthentication can only be turned on when a PIN exists; otherwise this throws
      // IllegalArgumentException. The check sits inside the lock so it sees the same preferences
      // it writes.
      if (mode != ReauthMode.DISABLED && !prefs.getAuthFlag().enabled) {
        throw new IllegalArgumentException("Failed requirement.");
      }
      SharedPreferences preferences = (SharedPreferences)prefs.value;
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("reauthentication", mode.name());
      editor.apply();
    }
    this.refreshLockState();
  }

  public final void updateLockTimer(long timeout, boolean immediate) {
    // The timeout is shown in seconds, rounded up: 2500 ms gives 3. The second flag is true only
    // for a zero timeout with immediate set.
    PinVerificationState next = PinVerificationState.copyWith((PinVerificationState)this.lockTimerHolder.state.getValue(),
        false, timeout == 0L && immediate, (int)((timeout + 999L) / 1000L), 1);
    this.lockTimerState.setValue(next);
  }

  /**
   * This does not go through requireAuthentication. It is refused while loading or while a
   * cooldown is still running.
   */
  public final void verifyPassword(String password, Function0 onComplete, Function0 onCancel) {
    PinVerificationState timerState;
    if ((Boolean)this.reauthHolder.state.getValue()) {
      return;
    }

    // This refreshes the lock timer, so the cooldown read next is current.
    this.scheduleAutoLock(false);
    timerState = (PinVerificationState)this.lockTimerHolder.state.getValue();
    if (timerState.cooldownSeconds > 0) {
      return;
    }

    this.setLoading(true);
    long timestamp = this.appState.timestamp;
    char[] chars = password.toCharArray();
    // With UNDISPATCHED, the coroutine runs on the calling thread up to its first suspension.
    CoroutineBuilders.createLazyOrEagerDefault(this.scope, null, CoroutineStart.UNDISPATCHED,
        new FileExporter(this, chars, timestamp, onComplete, onCancel, null), 1);
  }
}
