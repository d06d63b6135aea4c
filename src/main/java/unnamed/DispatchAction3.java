/*
 * Packs many zero-argument actions into one Function0, where the byte id fixed at construction
 * picks a branch of invoke() that casts the bound receiver to the type that branch needs. The
 * branches return a content-capture session wrapper, create or delete an AndroidKeyStore AES-GCM
 * key and return an encrypting cipher, start a biometric prompt around a cipher from the unlock
 * prompt's source, update node states along an ancestor chain, and edit the editor, message and
 * browser state flows of a SessionViewModel. getName and getSignature supply the reflective name
 * and signature for the SessionViewModel constructor and must stay in step with invoke(). Checked
 * exceptions leave invoke() undeclared through rethrow.
 */
package unnamed;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.biometric.BiometricPrompt;
import androidx.core.view.contentcapture.ContentCaptureSessionCompat;

import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import website.sung.mangossh.MainActivity;
import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Single function object whose behavior is picked by id: invoke() switches on it. Ids 0 to 12 cast the
 * receiver to the type their branch needs, and ids 13 and up act on a SessionViewModel.
 */
public final class DispatchAction3 extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once in a constructor and read only by invoke(). As a byte it can hold -128 to 127, and
     * every value outside 0 to 28 reaches the default branch, the one that selects all remote
     * paths.
     */
    public final byte id;

    public DispatchAction3(SessionViewModel receiver, byte getterId) {
        // Arity is 0, and the name and signature come from the id, so they must stay in step with
        // the matching case in invoke(). For example, id 18 yields "reloadRemoteEditor" and
        // "reloadRemoteEditor()V". Id 13 and any unlisted id fall to "cancelReauthentication".
        super(0, receiver, SessionViewModel.class, getName(getterId), getSignature(getterId), 0);
        this.id = getterId;
    }

    /**
     * Any id without a case, 13 included, gets the default name, so a new action needs a case
     * here, in getSignature and in invoke().
     */
    private static String getName(byte getterId) {
        switch (getterId) {
            case 15: return "keepDraftAndCloseRemoteEditor";
            case 16: return "discardAndCloseRemoteEditor";
            case 17: return "dismissUserMessage";
            case 18: return "reloadRemoteEditor";
            case 19: return "closeRemoteEditor";
            case 20: return "reviewRemoteSave";
            case 21: return "dismissRemoteReview";
            case 22: return "restoreRemoteDraft";
            case 23: return "discardRemoteDraft";
            case 24: return "flushRemoteDraft";
            case 25: return "dismissRemotePreview";
            case 26: return "closeRemoteBrowser";
            case 27: return "cancelRemoteOpen";
            case 28: return "consumeRemoteLaunch";
            case 29: return "selectAllRemotePaths";
            case 14: return "dismissPinError";
            default: return "cancelReauthentication";
        }
    }

    /**
     * Each signature is the name plus the JVM descriptor ()V, meaning no arguments and a void
     * result. For ids 14, 15, 16 and 24 the name carries a $app suffix that getName leaves off, so
     * neither method can be derived from the other.
     */
    private static String getSignature(byte getterId) {
        switch (getterId) {
            case 15: return "keepDraftAndCloseRemoteEditor$app()V";
            case 16: return "discardAndCloseRemoteEditor$app()V";
            case 17: return "dismissUserMessage()V";
            case 18: return "reloadRemoteEditor()V";
            case 19: return "closeRemoteEditor()V";
            case 20: return "reviewRemoteSave()V";
            case 21: return "dismissRemoteReview()V";
            case 22: return "restoreRemoteDraft()V";
            case 23: return "discardRemoteDraft()V";
            case 24: return "flushRemoteDraft$app()V";
            case 25: return "dismissRemotePreview()V";
            case 26: return "closeRemoteBrowser()V";
            case 27: return "cancelRemoteOpen()V";
            case 28: return "consumeRemoteLaunch()V";
            case 29: return "selectAllRemotePaths()V";
            case 14: return "dismissPinError$app()V";
            default: return "cancelReauthentication()V";
        }
    }

    /**
     * Only ids 0, 1, 3 and 6 return something other than Unit.INSTANCE: a session wrapper or null,
     * an initialized cipher, and two values passed straight through.
     */
    @Override
    public final Object invoke() {
        // Checked exceptions from the keystore and cipher calls leave invoke() unwrapped through
        // rethrow.
        try {
            switch (this.id) {
                case 0: {
                    // Returns null below API 29 or when the view has no content capture session.
                    // The view is marked important for content capture only from API 30.
                    View view = (View) this.receiver;
                    if (Build.VERSION.SDK_INT >= 30) {
                        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The platform session is wrapped in the AndroidX compat type together
                        // with the same view.
                        ContentCaptureSession session = ek.b(view);
                        return session != null ? ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view) : null;
                    }
                    return null;
                }
                case 1: {
                    BiometricKeyHolder keyHolder = (BiometricKeyHolder) this.receiver;
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // The AndroidKeyStore must be loaded, with a null parameter, before any entry
                    // can be read.
                    keyStore.load(null);
                    // Reuses the entry under keyHolder.keyAlias only when it is a SecretKey. A
                    // missing entry, or one of another key type, leads to a new key being
                    // generated under the same alias.
                    Key existingKey = keyStore.getKey(keyHolder.keyAlias, null);
                    SecretKey secretKey;
                    if (existingKey instanceof SecretKey) {
                        secretKey = (SecretKey) existingKey;
                    } else {
                        secretKey = null;
                    }
                    if (secretKey == null) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 is encrypt plus decrypt. The key is usable only after the user
                        // authenticates, and enrolling a new biometric invalidates it for good,
                        // after which cipher.init throws KeyPermanentlyInvalidatedException, which
                        // case 12 handles when its cipher source throws it.
                        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyHolder.keyAlias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true);
                        // Both branches demand authentication for every use: from API 30 a timeout
                        // of 0 limited to strong biometrics, and below that a validity of -1
                        // seconds.
                        if (Build.VERSION.SDK_INT >= 30) {
                            builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
                        } else {
                            builder.setUserAuthenticationValidityDurationSeconds(-1);
                        }
                        keyGenerator.init(builder.build());
                        secretKey = keyGenerator.generateKey();
                    }
                    // Mode 1 is Cipher.ENCRYPT_MODE, so the returned cipher can only encrypt.
                    cipher.init(1, secretKey);
                    return cipher;
                }
                case 2: {
                    BiometricKeyHolder keyHolder = (BiometricKeyHolder) this.receiver;
                    KeyStore keyStore2 = KeyStore.getInstance("AndroidKeyStore");
                    keyStore2.load(null);
                    // After the entry is deleted, the next key request in case 1 for the same
                    // alias finds nothing and generates a fresh key. An absent alias is skipped,
                    // and Unit is still returned.
                    if (keyStore2.containsAlias(keyHolder.keyAlias)) {
                        keyStore2.deleteEntry(keyHolder.keyAlias);
                    }
                    return Unit.INSTANCE;
                }
                case 3:
                    return ((DraftController) this.receiver).state.getValue();
                case 4: {
                    ThrottledQueue queue = (ThrottledQueue) this.receiver;
                    // Records the time of this call as the last activity. Case 8 does the same.
                    queue.touch();
                    return Unit.INSTANCE;
                }
                case 5: {
                    // With no active target, every invalidated event node is set to inactive. With
                    // an active target whose s flag is set, ancestor event nodes get a state
                    // derived from that target and the rest are set to inactive. With a target
                    // whose s flag is clear, no node is updated.
                    p01 inactive = p01.Inactive;
                    xz0 manager = (xz0) this.receiver;
                    l92 invalidatedTargets = manager.c;
                    l92 invalidatedEvents = manager.d;
                    c01 owner = manager.a;
                    v01 activeTarget = owner.g();
                    if (activeTarget == null) {
                        // Every invalidated event node becomes inactive; scan the occupied slots of the set
                        Object[] elements = invalidatedEvents.b;
                        long[] metadata = invalidatedEvents.a;
                        // Each long holds eight one-byte slots, and the last long is never read as
                        // a group, so lastIndex is the final group scanned. A metadata array
                        // shorter than two longs skips the scan.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A group for which this whole-group test equals the mask is
                                // skipped without visiting any slot.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for each group before lastIndex and 7 for the group
                                    // at lastIndex, because group - lastIndex is then 0 and its
                                    // complement is negative. With lastIndex 1, group 0 visits 8
                                    // slots and group 1 visits 7.
                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128 marks a slot whose element is used.
                                        // The element index is group * 8 + slot, so group 1, slot
                                        // 2 reads element 10.
                                        if ((slots & 0xffL) < 128L) {
                                            ((qz0) elements[(group << 3) + slot]).b0(inactive);
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position.
                                        slots >>= 8;
                                    }
                                    // Only the final group has a count below 8, so this break ends
                                    // the scan after that group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeTarget.s) {
                        // X0 is called, when invalidatedTargets.c returns true, before W0 is read
                        // for the ancestors.
                        if (invalidatedTargets.c(activeTarget)) {
                            activeTarget.X0();
                        }
                        p01 focusState = activeTarget.W0();
                        if (!activeTarget.f.s) {
                            fg1.b("visitAncestors called on an unattached node");
                        }
                        r62 node = activeTarget.f;
                        pp1 layoutNode = dd0.S(activeTarget);
                        // Counts the nodes on the walk whose kind set has bit 0x400. While the
                        // count is at most 1, a matching event node gets focusState; once a second
                        // such node has been passed, it gets ActiveParent instead. The count is
                        // raised before the same node is checked as an event node, so a node
                        // carrying the bit counts itself.
                        int targetCount = 0;
                        // Walk the ancestors of the active target and update the invalidated event nodes among them
                        while (layoutNode != null) {
                            // The mask is tested first on ((r62) layoutNode.K.g).i. When none of
                            // the 0x1400 bits are set there, this layout node's chain is skipped.
                            if ((((r62) layoutNode.K.g).i & 0x1400) != 0) {
                                for (; node != null; node = node.j) {
                                    // kindSet holds each node's own h bits, tested against the
                                    // same mask as the layout node.
                                    int kindSet = node.h;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            targetCount++;
                                        }
                                        // Only nodes for which invalidatedEvents.c returns true
                                        // are updated, and each updated node is passed to
                                        // invalidatedEvents.l before the final sweep runs.
                                        if (node instanceof qz0 && invalidatedEvents.c(node)) {
                                            if (targetCount <= 1) {
                                                ((qz0) node).b0(focusState);
                                            } else {
                                                ((qz0) node).b0(p01.ActiveParent);
                                            }
                                            invalidatedEvents.l(node);
                                        }
                                    }
                                }
                            }
                            // Moves to the layout node from u() and restarts the node walk at its
                            // K.f. A null layout node or a null K sets node to null, and a null
                            // layout node ends the loop.
                            layoutNode = layoutNode.u();
                            if (layoutNode != null) {
                                bc2 nodes = layoutNode.K;
                                if (nodes != null) {
                                    node = (p94) nodes.f;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // The event nodes that remain are not ancestors and become inactive
                        Object[] elements2 = invalidatedEvents.b;
                        long[] metadata2 = invalidatedEvents.a;
                        int lastIndex2 = metadata2.length - 2;
                        if (lastIndex2 >= 0) {
                            int group2 = 0;
                            while (true) {
                                long slots2 = metadata2[group2];
                                if ((~slots2 << 7 & slots2 & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount2 = 8 - (~(group2 - lastIndex2) >>> 31);
                                    for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                                        if ((slots2 & 0xffL) < 128L) {
                                            ((qz0) elements2[(group2 << 3) + slot2]).b0(inactive);
                                        }
                                        slots2 >>= 8;
                                    }
                                    if (slotCount2 != 8) {
                                        break;
                                    }
                                }
                                if (group2 == lastIndex2) {
                                    break;
                                }
                                group2++;
                            }
                        }
                    }
                    // Runs after whichever branch was taken: owner.d() is called when owner.g()
                    // now returns null or owner.c reports the inactive state.
                    if (owner.g() == null || owner.c.W0() == inactive) {
                        owner.d();
                    }
                    // These calls, and resetting manager.e, run on every path through this case,
                    // including an active target whose s flag is clear.
                    invalidatedTargets.b();
                    invalidatedEvents.b();
                    manager.e = false;
                    return Unit.INSTANCE;
                }
                case 6:
                    return v01.Z0(((a11) this.receiver).A);
                case 7:
                    ((tsnetbridge.Runtime) this.receiver).notifyNetworkChange();
                    return Unit.INSTANCE;
                case 8: {
                    ThrottledQueue queue2 = (ThrottledQueue) this.receiver;
                    queue2.touch();
                    return Unit.INSTANCE;
                }
                case 9: {
                    MainActivity activity = (MainActivity) this.receiver;
                    BiometricUnlockPrompt prompt = activity.biometricUnlockPrompt;
                    if (prompt == null) {
                        // If nn.d0 returns, throw null raises a NullPointerException, so the lines
                        // below never see a null prompt. Case 12 does the same.
                        nn.d0("biometricUnlockPrompt");
                        throw null;
                    }
                    // Only an availability code of 0 stores true. Every other code stores false.
                    boolean available = ((Number) prompt.availability.invoke()).intValue() == 0;
                    activity.biometricAvailable.setValue(Boolean.valueOf(available));
                    return Unit.INSTANCE;
                }
                case 10: {
                    // viewModelHolder is assigned in case 12 before authenticate is called. A null
                    // field means there is nothing to cancel.
                    BiometricPrompt biometricPrompt = ((BiometricUnlockPrompt) this.receiver).viewModelHolder;
                    if (biometricPrompt != null) {
                        biometricPrompt.cancelAuthentication();
                    }
                    return Unit.INSTANCE;
                }
                case 11:
                    ((SessionViewModel) this.receiver).remoteEditor.flushDraft();
                    return Unit.INSTANCE;
                case 12: {
                    MainActivity activity = (MainActivity) this.receiver;
                    BiometricUnlockPrompt prompt = activity.biometricUnlockPrompt;
                    if (prompt == null) {
                        nn.d0("biometricUnlockPrompt");
                        throw null;
                    }
                    // A prompt starts only while the lock is on, biometric unlock is enabled and
                    // no session is active, so a call made while a prompt is running does nothing.
                    // When availability is not 0, onFailure and then cryptoSource run instead.
                    if (((Boolean) prompt.host.locked.getValue()).booleanValue() && ((AuthFlag) prompt.host.authFlags.getValue()).biometricEnabled && prompt.host.activeSession == null) {
                        if (((Number) prompt.availability.invoke()).intValue() == 0) {
                            Cipher cipher;
                            try {
                                // A failing cipher source is split by cause.
                                // KeyPermanentlyInvalidatedException first calls resetSource,
                                // whose own errors are swallowed so that logging and the failure
                                // callbacks still run, and is logged as key invalidated. Any other
                                // exception is logged as a plain failure. Both paths end with
                                // onFailure, then cryptoSource, and return without prompting.
                                cipher = (Cipher) prompt.encryptCipherSource.invoke();
                            } catch (Exception error) {
                                if (error instanceof KeyPermanentlyInvalidatedException) {
                                    try {
                                        prompt.resetSource.invoke();
                                    } catch (Throwable th) {
                                    }
                                    AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_KEY_INVALIDATED, null);
                                } else {
                                    AnalyticsReporter.logError(AnalyticsEvent.BIOMETRIC_UNLOCK_FAILED, null);
                                }
                                prompt.onFailure.invoke();
                                prompt.cryptoSource.invoke();
                                return Unit.INSTANCE;
                            }
                            AppLockController appLockController = prompt.host;
                            BiometricCryptoObject session;
                            // The lock state is read again after the cipher was obtained, now also
                            // requiring that busy is false and the enabled flag is set. If any
                            // check fails, session stays null and the call ends with no prompt and
                            // no failure callback.
                            if (((Boolean) appLockController.locked.getValue()).booleanValue() && !((Boolean) appLockController.busy.getValue()).booleanValue() && ((AuthFlag) appLockController.authFlags.getValue()).enabled && ((AuthFlag) appLockController.authFlags.getValue()).biometricEnabled) {
                                // Records the session on the controller before authenticate is
                                // called, which makes the activeSession check above refuse a
                                // second prompt.
                                session = new BiometricCryptoObject(appLockController.appState.timestamp, cipher);
                                appLockController.activeSession = session;
                            } else {
                                session = null;
                            }
                            if (session != null) {
                                // The BiometricPrompt from createViewModel is stored in
                                // viewModelHolder before authenticate, which lets case 10 cancel
                                // it.
                                BiometricPrompt biometricPrompt = prompt.viewModelHolder = prompt.createViewModel(session);
                                try {
                                    BiometricPrompt.PromptInfo.Builder builder2 = new BiometricPrompt.PromptInfo.Builder();
                                    builder2.setTitle(prompt.activity.getString(R.string.app_name));
                                    builder2.setSubtitle(prompt.activity.getString(R.string.biometric_prompt_subtitle));
                                    builder2.setNegativeButtonText(prompt.activity.getString(R.string.biometric_prompt_use_pin));
                                    // 15 allows only strong biometrics. Without device credential
                                    // in the set, the builder needs the negative button text set
                                    // above, here the use-PIN label.
                                    builder2.setAllowedAuthenticators(15);
                                    biometricPrompt.authenticate(builder2.build(), new BiometricPrompt.CryptoObject(cipher));
                                } catch (RuntimeException error2) {
                                    AppLockController appLockController2 = prompt.host;
                                    // Clears activeSession only if it still holds this session, so
                                    // a session recorded by a later call is left in place. The
                                    // same failure callbacks as above follow.
                                    if (appLockController2.activeSession == session) {
                                        appLockController2.activeSession = null;
                                    }
                                    prompt.onFailure.invoke();
                                    prompt.cryptoSource.invoke();
                                }
                            }
                        } else {
                            prompt.onFailure.invoke();
                            prompt.cryptoSource.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13:
                    ((SessionViewModel) this.receiver).appLockController.cancelReauthentication();
                    return Unit.INSTANCE;
                case 14: {
                    MutableStateFlow pinState = ((SessionViewModel) this.receiver).appLockController.state;
                    pinState.setValue(PinVerificationState.copy((PinVerificationState) pinState.getValue(), false, false, 0, 5));
                    return Unit.INSTANCE;
                }
                // Ids 15, 16 and 19 call applyRefresh with different flag pairs, which must stay
                // matched to the names getName gives them.
                case 15:
                    ((SessionViewModel) this.receiver).remoteEditor.applyRefresh(false, true);
                    return Unit.INSTANCE;
                case 16:
                    ((SessionViewModel) this.receiver).remoteEditor.applyRefresh(true, false);
                    return Unit.INSTANCE;
                case 17:
                    ((SessionViewModel) this.receiver).messages.setValue(null);
                    return Unit.INSTANCE;
                case 18: {
                    DraftController remoteEditor = ((SessionViewModel) this.receiver).remoteEditor;
                    DraftRequest editor = (DraftRequest) remoteEditor.state.getValue();
                    // A reload starts only when an editor is open and neither saving nor loading.
                    // The new state is written to stateFlow before the load job is launched and
                    // stored in searchJob.
                    if (editor != null && !editor.saving && !editor.loading) {
                        remoteEditor.stateFlow.setValue(DraftRequest.copy(editor, null, true, false, false, false, false, null, 0L, 0, false, false, null, null, 523191));
                        remoteEditor.searchJob = i32.w(remoteEditor.scope, null, null, new DraftLoadCallback(remoteEditor, editor, null, (byte) 5), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 19:
                    ((SessionViewModel) this.receiver).remoteEditor.applyRefresh(false, false);
                    return Unit.INSTANCE;
                case 20: {
                    DraftController remoteEditor = ((SessionViewModel) this.receiver).remoteEditor;
                    DraftRequest editor2 = (DraftRequest) remoteEditor.state.getValue();
                    // A review starts only when hasChanges() is true and no review is pending. Any
                    // previous retryJob is cancelled first, so only the newest EditorReviewTask
                    // stays referenced.
                    if (editor2 != null && editor2.hasChanges() && editor2.pendingReview == null) {
                        Job retryJob = remoteEditor.retryJob;
                        if (retryJob != null) {
                            retryJob.cancel(null);
                        }
                        remoteEditor.retryJob = i32.w(remoteEditor.scope, null, null, new EditorReviewTask(remoteEditor, editor2), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 21:
                    ((SessionViewModel) this.receiver).remoteEditor.clearState();
                    return Unit.INSTANCE;
                case 22: {
                    DraftController remoteEditor = ((SessionViewModel) this.receiver).remoteEditor;
                    DraftRequest editor3 = (DraftRequest) remoteEditor.state.getValue();
                    if (editor3 != null) {
                        DraftRevision revision2 = editor3.storedDraft;
                        // The stored content is swapped in only while not saving. The version goes
                        // up by one, so 7 becomes 8, and editable recomputes the byte length of
                        // the restored text. The source becomes STORED, with the stored revision's
                        // savedAt.
                        if (revision2 != null && !editor3.saving) {
                            MutableStateFlow stateFlow = remoteEditor.stateFlow;
                            String content = revision2.content;
                            stateFlow.setValue(DraftRequest.copy(editor3, content, false, false, false, false, false, null, editor3.version + 1L, editor3.editable.byteLength(content), false, false, DraftSource.STORED, revision2.savedAt, 118267));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    DraftController remoteEditor = ((SessionViewModel) this.receiver).remoteEditor;
                    DraftRequest editor4 = (DraftRequest) remoteEditor.state.getValue();
                    // Needs a stored draft and no save in progress; otherwise nothing happens.
                    if (editor4 != null && editor4.storedDraft != null && !editor4.saving) {
                        remoteEditor.launchLoad(editor4, DraftController.DROP_STORED_DRAFT);
                    }
                    return Unit.INSTANCE;
                }
                case 24:
                    ((SessionViewModel) this.receiver).remoteEditor.flushDraft();
                    return Unit.INSTANCE;
                case 25:
                    ((SessionViewModel) this.receiver).dismissRemotePreview();
                    return Unit.INSTANCE;
                case 26:
                    ((SessionViewModel) this.receiver).closeRemoteBrowser();
                    return Unit.INSTANCE;
                case 27:
                    ((SessionViewModel) this.receiver).cancelRemoteOpen();
                    return Unit.INSTANCE;
                case 28: {
                    // The compareAndSet loop retries whenever another writer changed browserState
                    // between the read and the write, so that update is not overwritten. A null
                    // state is written back as null.
                    MutableStateFlow browserState = ((SessionViewModel) this.receiver).browserState;
                    Object previous;
                    RemoteBrowserState current;
                    do {
                        previous = browserState.getValue();
                        current = (RemoteBrowserState) previous;
                    } while (!browserState.compareAndSet(previous, current != null ? RemoteBrowserState.copy(current, null, null, null, false, false, null, null, null, null, null, null, null, 122879) : null));
                    return Unit.INSTANCE;
                }
                default: {
                    MutableStateFlow browserState = ((SessionViewModel) this.receiver).browserState;
                    Object previous;
                    RemoteBrowserState updated;
                    // Same retry loop as case 28. Each pass rebuilds the path list, in entry
                    // order, from the state read in that pass, so a retry never writes paths taken
                    // from stale entries.
                    do {
                        previous = browserState.getValue();
                        RemoteBrowserState current = (RemoteBrowserState) previous;
                        if (current != null) {
                            Iterable entries = current.entries;
                            ArrayList paths = new ArrayList<>(e40.v0(entries, 10));
                            for (RemoteFileEntry entry : (Iterable<RemoteFileEntry>) entries) {
                                paths.add(entry.path);
                            }
                            updated = RemoteBrowserState.copy(current, null, null, null, false, false, null, null, null, null, d40.Y1(paths), null, null, 114687);
                        } else {
                            updated = null;
                        }
                    } while (!browserState.compareAndSet(previous, updated));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Unlike the SessionViewModel constructor, this one takes arity, owner, name, signature and
     * flags from the caller and derives none of them from id.
     */
    public DispatchAction3(int arity, Object receiver, Class owner, String name, String signature, int flags, byte id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
