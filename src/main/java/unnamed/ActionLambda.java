/*
 * Turns one generic function object into about thirty small callbacks: a byte picked at
 * construction selects the branch, and two stored objects give that branch what it works on.
 * invoke casts the stored objects and the argument to the types that branch expects. It then does
 * that branch's work: updating accessibility state, holding a wake lock, clearing jobs,
 * registering back handling, building payloads, drawing, or choosing and loading a font. The
 * instance keeps no state between calls apart from what the stored objects hold, such as the
 * wake-lock holder or the job slots.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class ActionLambda implements Function1 {
    /**
     * Set once by a constructor and read by invoke to pick the branch; 0 to 28 have their own
     * cases and any other value runs the default branch.
     */
    public final byte caseIndex;

    /**
     * Always selects case 21, with the connection source as primary and the policy as secondary.
     */
    public ActionLambda(boolean flag, String label, String label1, String label2, ConnectionSource source, ConnectionPolicy policy) {
        this.caseIndex = (byte) 21;
        this.primary = source;
        this.secondary = policy;
    }

    /**
     * Meaning depends on caseIndex; each branch casts it to its own type, so a mismatched type
     * fails with ClassCastException when invoke runs.
     */
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast per branch as well; several branches ignore it and act only on the
        // two stored objects.
        switch (this.caseIndex) {
            case 0: {
                ErrorHandler errorHandler = (ErrorHandler) this.primary;
                FailureContext failureContext = (FailureContext) this.secondary;
                Throwable error = (Throwable) obj;
                // The thrown error is not passed on; the handler only receives the stored failure
                // context.
                errorHandler.handle(failureContext);
                return Unit.INSTANCE;
            }
            case 1: {
                AccessibilityMonitor accessibilityMonitor = (AccessibilityMonitor) this.primary;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.secondary;
                // Only the resume event does any work, and every other lifecycle event returns
                // Unit without side effects.
                if (((Lifecycle.Event) obj) == Lifecycle.Event.ON_RESUME) {
                    accessibilityMonitor.getClass();
                    // Current values are read and stored before each listener is added, so
                    // observers see the right state straight away and later changes come through
                    // the listener.
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityMonitor.enabled.setValue(isEnabled);
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityMonitor);
                    TouchExplorationListener touchExplorationListener = accessibilityMonitor.touchExploration;
                    if (touchExplorationListener != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationListener.enabledState.setValue(isTouchExplorationEnabled);
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener);
                    }
                    // The high-contrast state is only read and subscribed to on API 33 and above;
                    // on older devices its values keep whatever they held before.
                    if (Build.VERSION.SDK_INT >= 33) {
                        HighContrastState highContrastState = accessibilityMonitor.highContrast;
                        if (highContrastState != null) {
                            boolean readFirstFlag = AccessibilityMonitor.readFirstFlag(accessibilityManager);
                            highContrastState.first.setValue(readFirstFlag);
                            boolean readSecondFlag = AccessibilityMonitor.readSecondFlag(accessibilityManager);
                            highContrastState.second.setValue(readSecondFlag);
                            AccessibilityApi.addCallback(accessibilityManager, CallbackAdapter.wrap(highContrastState));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.primary;
                MutableValue mutableValue = (MutableValue) this.secondary;
                ((Renderer) obj).getClass();
                // Each call adds a new listener that writes into the shared value; the returned
                // DisposeAction keeps the manager and that listener together.
                AccessibilityStateListener accessibilityStateListener = new AccessibilityStateListener(mutableValue);
                accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener);
                return new DisposeAction(accessibilityManager, accessibilityStateListener, (byte) 0);
            }
            case 3: {
                Flow flowSource = (Flow) this.primary;
                Provider provider = (Provider) this.secondary;
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ShaderFactory shaderFactory = new ShaderFactory(provider, (byte) 0);
                // The coroutine scope argument is not used; the result combines the stored flow
                // with a factory built from the provider.
                return new CombinedFlow(flowSource, shaderFactory);
            }
            case 4: {
                PositionTarget positionTarget = (PositionTarget) this.primary;
                SizeCalculator sizeCalculator = (SizeCalculator) this.secondary;
                Renderer renderer = (Renderer) obj;
                // The provider is set before refresh so that the refresh already uses the new size
                // calculator.
                positionTarget.setPositionProvider(sizeCalculator);
                positionTarget.refresh();
                return new PositionHandle((byte) 0);
            }
            case 5: {
                ValueHolder holder = (ValueHolder) this.primary;
                Context context = (Context) this.secondary;
                long longValue = ((Long) obj).longValue();
                // The holder caches one wake lock across calls; it is created on the first call
                // only, and later calls reuse it.
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) holder.value;
                if (wakeLock == null) {
                    Object systemService = context.getSystemService(PowerManager.class);
                    // Without a PowerManager the error is logged and null is returned instead of
                    // Unit, and nothing is acquired.
                    if (systemService == null) {
                        Preconditions2.logError("Required value was null.");
                        return null;
                    }
                    PowerManager powerManager = (PowerManager) systemService;
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MangoSSH:ActiveSessions");
                    // With reference counting off, repeated acquires do not stack up, so one
                    // release frees the lock however many times it was acquired.
                    wakeLock.setReferenceCounted(false);
                    holder.value = wakeLock;
                }
                // The argument is the timeout in milliseconds, and each call restarts the lock
                // with that timeout; for example 60000 keeps the CPU awake for one minute unless
                // it is released first.
                wakeLock.acquire(longValue);
                return Unit.INSTANCE;
            }
            case 6: {
                IconSet iconSet = (IconSet) this.primary;
                ModifierChain modifier = (ModifierChain) this.secondary;
                // The argument chain is resolved against the stored modifier, and the result is
                // what gets applied to the icon set.
                iconSet.applyModifier(((ModifierChain) obj).resolve(modifier));
                return Unit.INSTANCE;
            }
            case 7: {
                DisplayLayoutState displayLayoutState = (DisplayLayoutState) this.primary;
                ThemeActions themeActions = (ThemeActions) this.secondary;
                CompositionHost compositionHost = (CompositionHost) obj;
                compositionHost.getClass();
                // The composition content wraps a theme content built from the layout state and
                // actions.
                ThemeContent themeContent = new ThemeContent(displayLayoutState, themeActions, (byte) 1);
                CompositionHost.setContent(compositionHost, null, new ComposableContent(-1144608790, true, themeContent), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                JobOwner jobOwner = (JobOwner) this.primary;
                JobSlot jobSlot = (JobSlot) this.secondary;
                RenderParams renderParams = (RenderParams) obj;
                Unit unit = Unit.INSTANCE;
                // Both slots are checked for null and then cleared, so calling this again after
                // cleanup does nothing and does not dispose or release twice.
                Disposable disposable = jobOwner.job;
                if (disposable != null) {
                    disposable.dispose();
                }
                jobOwner.job = null;
                CacheLimiter cacheLimiter = jobSlot.job;
                if (cacheLimiter != null) {
                    cacheLimiter.release(unit);
                }
                jobSlot.job = null;
                return unit;
            }
            case 9: {
                BackNavigationDispatchers backNavigationDispatchers = (BackNavigationDispatchers) this.primary;
                BackRegistration backRegistration = (BackRegistration) this.secondary;
                Renderer renderer = (Renderer) obj;
                // The navigation dispatcher is preferred; the back dispatcher is used only when it
                // is absent.
                DispatchHub dispatchHub = backNavigationDispatchers.navDispatcher;
                if (dispatchHub != null) {
                    DispatchHub.register(dispatchHub, backRegistration.callback);
                } else {
                    BackTarget backTarget = backNavigationDispatchers.backDispatcher;
                    // With neither dispatcher present a warning is logged and null is returned in
                    // place of a dispose handle.
                    if (backTarget == null) {
                        Preconditions2.logWarning("Unreachable");
                        return null;
                    }
                    CloseableGroup closeableGroup = backRegistration.group;
                    closeableGroup.getClass();
                    ResetTarget resetTarget = new ResetTarget(null, closeableGroup);
                    Resettable resettable = new Resettable(closeableGroup, resetTarget);
                    // The Resettable is added to the group's children before it is registered, so
                    // the group holds it for the whole time it is registered.
                    closeableGroup.children.add(resettable);
                    DispatchHub.register(backTarget.resolve().dispatcher, resettable);
                }
                return new DisposeAction(backNavigationDispatchers, backRegistration, (byte) 1);
            }
            case 10: {
                VaultSnapshot vaultSnapshot = (VaultSnapshot) this.primary;
                // The char array argument and the value currently held by the manager's completion
                // reference are combined with the stored snapshot into one payload.
                return ChannelFactory.buildPayload(vaultSnapshot, (char[]) obj, (String) ((VaultSyncManager) this.secondary).onCompleted.get());
            }
            case 11: {
                SyncRequest syncRequest = (SyncRequest) this.primary;
                char[] chars = (char[]) obj;
                // The payload is built from a copy of the request's snapshot, not from the
                // snapshot itself.
                VaultSnapshot snapshotCopy = VaultSnapshot.copy$default(syncRequest.snapshot, null, null, null, null, null, null, null, 191);
                return ChannelFactory.buildPayload(snapshotCopy, chars, (String) ((VaultSyncManager) this.secondary).onCompleted.get());
            }
            case 12: {
                Activity activity = (Activity) this.primary;
                VaultActions vaultActions = (VaultActions) this.secondary;
                ((Renderer) obj).getClass();
                // The renderer argument is only null-checked; the returned action holds the
                // activity and vault actions.
                return new DisposeAction(activity, vaultActions, (byte) 2);
            }
            case 13: {
                String source = ((ImportConflict) this.primary).source;
                MutableValue mutableValue = (MutableValue) this.secondary;
                // True adds the source to the set and false removes it; the result is written back
                // as the value, so a duplicate add or an absent remove leaves the same members.
                mutableValue.setValue(((Boolean) obj).booleanValue() ? SetOps.plusElement((Set) mutableValue.getValue(), source) : SetOps.minusElement((Set) mutableValue.getValue(), source));
                return Unit.INSTANCE;
            }
            case 14: {
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                FocusHandler focusHandler = (FocusHandler) this.secondary;
                FocusState focusState = (FocusState) obj;
                // The focus state and handler go to a coroutine started in the stored scope, and
                // this call returns without waiting for it.
                ComposeUtilsKt.createLazyOrEagerDefault(coroutineScope, null, null, new ResumableLambda(focusState, focusHandler, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                Canvas2 canvas2 = (Canvas2) this.primary;
                DrawParams drawParams = (DrawParams) this.secondary;
                // Draws with the stored canvas and the paint taken from the stored parameters.
                Drawer.draw((Drawer) obj, canvas2, drawParams.paint);
                return Unit.INSTANCE;
            }
            case 16: {
                Holder holder = (Holder) this.primary;
                SolidColorBrush solidColorBrush = (SolidColorBrush) this.secondary;
                ContentDrawer contentDrawer = (ContentDrawer) obj;
                // The content is drawn first, so the brush fill that follows is painted over it.
                contentDrawer.drawContent();
                DrawHelpers.drawBackground(contentDrawer, holder, solidColorBrush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 17: {
                BrushHolderProvider brushHolderProvider = (BrushHolderProvider) this.primary;
                SolidColorBrush solidColorBrush = (SolidColorBrush) this.secondary;
                ContentDrawer contentDrawer = (ContentDrawer) obj;
                contentDrawer.drawContent();
                // Same as case 16, except that the holder is read from the provider at draw time.
                DrawHelpers.drawBackground(contentDrawer, brushHolderProvider.holder, solidColorBrush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 18: {
                ErrorRouter errorRouter = (ErrorRouter) this.primary;
                RouteContext routeContext = (RouteContext) this.secondary;
                Throwable error = (Throwable) obj;
                // The error is ignored; the stored route context is sent to the router's target.
                errorRouter.target.route(routeContext);
                return Unit.INSTANCE;
            }
            case 19: {
                ProgressState progressState = (ProgressState) this.primary;
                ProgressCallback progressCallback = (ProgressCallback) this.secondary;
                ContentDrawer contentDrawer = (ContentDrawer) obj;
                contentDrawer.drawContent();
                // The indicator is drawn over the content only while loading or refreshing is
                // true; otherwise only the content is drawn.
                if (((Boolean) progressState.loading.getValue()).booleanValue() || ((Boolean) progressState.refreshing.getValue()).booleanValue()) {
                    DrawHelpers.drawProgress(contentDrawer, progressCallback, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                BigInteger bigInteger = (BigInteger) this.primary;
                BigInteger bigInteger2 = (BigInteger) this.secondary;
                DerWriter derWriter = (DerWriter) obj;
                derWriter.getClass();
                // The two integers are written in this order, and that order is the order they
                // have in the encoded output.
                derWriter.writeInteger(bigInteger);
                derWriter.writeInteger(bigInteger2);
                return Unit.INSTANCE;
            }
            case 21: {
                ConnectionSource connectionSource = (ConnectionSource) this.primary;
                ConnectionPolicy connectionPolicy = (ConnectionPolicy) this.secondary;
                SuspendBlock suspendBlock = null;
                AsyncBuilder asyncBuilder = (AsyncBuilder) obj;
                Guard.require(asyncBuilder, 6);
                ShaderFactory shaderFactory = new ShaderFactory(connectionSource, connectionPolicy);
                // The block built from source and policy is collected on the IO dispatcher.
                asyncBuilder.collect(DispatcherSet.io, new SuspendBlock(suspendBlock, shaderFactory));
                return Unit.INSTANCE;
            }
            case 22: {
                View view = (View) this.primary;
                Function0 task = (Function0) this.secondary;
                Renderer renderer = (Renderer) obj;
                ViewTask viewTask = new ViewTask(view, task);
                // The view and task are wrapped together, and the renderer argument is not used.
                return new TaskHandle(viewTask, (byte) 7);
            }
            case 23: {
                ScpSummary scpSummary = (ScpSummary) this.primary;
                CacheFiles cacheFiles = (CacheFiles) this.secondary;
                ScpTransferState scpTransferState = (ScpTransferState) obj;
                scpTransferState.getClass();
                int size = scpSummary.items.size();
                long totalBytes = scpSummary.totalBytes;
                int maxItems = scpSummary.maxItems;
                cacheFiles.getClass();
                Number limit = Integer.valueOf(maxItems);
                // A maximum of zero or below means no limit, so no progress counter is made; for
                // example a maximum of 5 gives ProgressCounter(5), while 0 or -1 gives null.
                if (maxItems <= 0) {
                    limit = null;
                }
                ProgressCounter progressCounter = null;
                if (limit != null) {
                    int intValue = limit.intValue();
                    progressCounter = new ProgressCounter(intValue);
                }
                // The copy carries the summary's total bytes and item count together with the
                // counter chosen above.
                return ScpTransferState.copy$default(scpTransferState, null, null, progressCounter, 0L, totalBytes, null, null, 0, 0, 0, size, false, false, 490879);
            }
            case 24: {
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                Context context = (Context) this.secondary;
                Uri uri = (Uri) obj;
                // A null URI does nothing; otherwise the work runs in a coroutine started in the
                // stored scope, with the context and URI.
                if (uri != null) {
                    ComposeUtilsKt.createLazyOrEagerDefault(coroutineScope, null, null, new ResumableLambda(context, uri, null, (byte) 21), 3);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ErrorHandler errorHandler = (ErrorHandler) this.primary;
                FailureHolder failureHolder = (FailureHolder) this.secondary;
                Throwable error = (Throwable) obj;
                // Same as case 0, with a failure holder in place of the context; the error itself
                // is ignored.
                errorHandler.handle(failureHolder);
                return Unit.INSTANCE;
            }
            case 26: {
                TreeResolver treeResolver = (TreeResolver) this.primary;
                ResolveRequest resolveRequest = (ResolveRequest) this.secondary;
                // The argument is a callback that is handed on only when a pending collector is
                // created.
                Function1 actionCallback2 = (Function1) obj;
                ResolveContext resolveContext = treeResolver.context;
                MoshRuntimeProvider moshRuntimeProvider = treeResolver.runtime;
                ResolverCache resolverCache = treeResolver.cache;
                ResolveSource resolveSource = resolveRequest.value;
                Object result;
                // Only list sources go through font matching; for any other source result stays
                // null and the platform loader below handles it.
                if (!(resolveSource instanceof ListSource)) {
                    result = null;
                } else {
                    List list = ((ListSource) resolveSource).fonts;
                    DescriptorKind descriptorKind = resolveRequest.style;
                    int index = resolveRequest.index;
                    ArrayList matches = new ArrayList(list.size());
                    int count = list.size();
                    for (int idx = 0; idx < count; idx++) {
                        Object font = list.get(idx);
                        // The first pass keeps fonts whose weight equals the requested one, and
                        // only when the requested index is 0.
                        if (Objects2.equalsSafe(((ResourceFont) font).weight, descriptorKind) && index == 0) {
                            matches.add(font);
                        }
                    }
                    if (matches.isEmpty()) {
                        ArrayList styleMatches = new ArrayList(list.size());
                        count = list.size();
                        for (int idx = 0; idx < count; idx++) {
                            Object font = list.get(idx);
                            ((ResourceFont) font).getClass();
                            // Every font passes this filter when the index is 0, so the full list
                            // is kept; for any other index nothing matches and the original list
                            // stays in use.
                            if (index == 0) {
                                styleMatches.add(font);
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            list = styleMatches;
                        }
                        // No exact weight: take the nearest lighter or heavier one, depending on the requested weight.
                        if (descriptorKind.compareTo(DescriptorKind.PRIMARY) < 0) {
                            count = list.size();
                            DescriptorKind below = null;
                            DescriptorKind above = null;
                            for (int idx = 0; idx < count; idx++) {
                                DescriptorKind candidate = ((ResourceFont) list.get(idx)).weight;
                                int rank = candidate.rank;
                                if (Objects2.compareInts(rank, descriptorKind.rank) < 0) {
                                    // Keeps the largest rank below the request as the lighter
                                    // candidate.
                                    if (below == null || Objects2.compareInts(rank, below.rank) > 0) {
                                        below = candidate;
                                    }
                                } else if (Objects2.compareInts(rank, descriptorKind.rank) <= 0) {
                                    below = candidate;
                                    above = candidate;
                                    break;
                                } else if (above == null || Objects2.compareInts(rank, above.rank) < 0) {
                                    above = candidate;
                                }
                            }
                            if (below == null) {
                                below = above;
                            }
                            matches = new ArrayList(list.size());
                            count = list.size();
                            for (int idx = 0; idx < count; idx++) {
                                Object font = list.get(idx);
                                if (Objects2.equalsSafe(((ResourceFont) font).weight, below)) {
                                    matches.add(font);
                                }
                            }
                        } else if (descriptorKind.compareTo(DescriptorKind.SECONDARY) > 0) {
                            count = list.size();
                            DescriptorKind below = null;
                            DescriptorKind above = null;
                            for (int idx = 0; idx < count; idx++) {
                                DescriptorKind candidate = ((ResourceFont) list.get(idx)).weight;
                                int rank = candidate.rank;
                                if (Objects2.compareInts(rank, descriptorKind.rank) < 0) {
                                    if (below == null || Objects2.compareInts(rank, below.rank) > 0) {
                                        below = candidate;
                                    }
                                } else if (Objects2.compareInts(rank, descriptorKind.rank) <= 0) {
                                    below = candidate;
                                    above = candidate;
                                    break;
                                } else if (above == null || Objects2.compareInts(rank, above.rank) < 0) {
                                    above = candidate;
                                }
                            }
                            if (above != null) {
                                below = above;
                            }
                            matches = new ArrayList(list.size());
                            count = list.size();
                            for (int idx = 0; idx < count; idx++) {
                                Object font = list.get(idx);
                                if (Objects2.equalsSafe(((ResourceFont) font).weight, below)) {
                                    matches.add(font);
                                }
                            }
                        } else {
                            count = list.size();
                            DescriptorKind below = null;
                            DescriptorKind above = null;
                            for (int idx = 0; idx < count; idx++) {
                                DescriptorKind candidate = ((ResourceFont) list.get(idx)).weight;
                                // Candidates ranked above SECONDARY are skipped in this pass.
                                if (Objects2.compareInts(candidate.rank, DescriptorKind.SECONDARY.rank) <= 0) {
                                    int rank = candidate.rank;
                                    if (Objects2.compareInts(rank, descriptorKind.rank) < 0) {
                                        if (below == null || Objects2.compareInts(rank, below.rank) > 0) {
                                            below = candidate;
                                        }
                                    } else if (Objects2.compareInts(rank, descriptorKind.rank) <= 0) {
                                        below = candidate;
                                        above = candidate;
                                        break;
                                    } else if (above == null || Objects2.compareInts(rank, above.rank) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                            if (above != null) {
                                below = above;
                            }
                            matches = new ArrayList(list.size());
                            count = list.size();
                            for (int idx = 0; idx < count; idx++) {
                                Object font = list.get(idx);
                                if (Objects2.equalsSafe(((ResourceFont) font).weight, below)) {
                                    matches.add(font);
                                }
                            }
                            // If no font at or under SECONDARY matched, fonts from SECONDARY
                            // upward are searched next, again preferring the nearest heavier one.
                            if (matches.isEmpty()) {
                                DescriptorKind lowerBound = DescriptorKind.SECONDARY;
                                count = list.size();
                                DescriptorKind nearest = null;
                                DescriptorKind heavier = null;
                                for (int idx = 0; idx < count; idx++) {
                                    DescriptorKind candidate = ((ResourceFont) list.get(idx)).weight;
                                    if (lowerBound == null || Objects2.compareInts(candidate.rank, lowerBound.rank) >= 0) {
                                        int rank = candidate.rank;
                                        if (Objects2.compareInts(rank, descriptorKind.rank) < 0) {
                                            if (nearest == null || Objects2.compareInts(rank, nearest.rank) > 0) {
                                                nearest = candidate;
                                            }
                                        } else if (Objects2.compareInts(rank, descriptorKind.rank) <= 0) {
                                            nearest = candidate;
                                            heavier = candidate;
                                            break;
                                        } else if (heavier == null || Objects2.compareInts(rank, heavier.rank) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    nearest = heavier;
                                }
                                matches = new ArrayList(list.size());
                                count = list.size();
                                for (int idx = 0; idx < count; idx++) {
                                    Object font = list.get(idx);
                                    if (Objects2.equalsSafe(((ResourceFont) font).weight, nearest)) {
                                        matches.add(font);
                                    }
                                }
                            }
                        }
                    }
                    ProxyConfig proxyConfig = resolveContext.proxy;
                    CacheEntryPair cacheEntryPair;
                    if (matches.size() > 0) {
                        ResourceFont resourceFont = (ResourceFont) matches.get(0);
                        resourceFont.getClass();
                        CacheLock cacheLock = (CacheLock) proxyConfig.cacheLock;
                        Object loaded;
                        lookup: {
                            // The lock is held only for the lookup, so the load itself runs
                            // outside it, and two threads can each load the same font before
                            // either one stores it.
                            synchronized (cacheLock) {
                                ResourceKey resourceKey = new ResourceKey(resourceFont);
                                CacheValue cacheValue = (CacheValue) ((EntryCache) proxyConfig.weakCache).get(resourceKey);
                                if (cacheValue == null) {
                                    // The second map holds entries whose value is null; a hit
                                    // there makes loaded null, and the fallback is used further
                                    // down.
                                    cacheValue = (CacheValue) ((EntryMap) proxyConfig.scatterCache).get(resourceKey);
                                }
                                if (cacheValue != null) {
                                    loaded = cacheValue.value;
                                    break lookup;
                                }
                            }
                            try {
                                loaded = moshRuntimeProvider.load(resourceFont);
                            } catch (Exception e) {
                                // A failed load takes the request's fallback value, which is then
                                // stored in the cache like any other loaded value.
                                loaded = resolverCache.fallback(resolveRequest);
                            }
                            proxyConfig.getClass();
                            ResourceKey resourceKey = new ResourceKey(resourceFont);
                            synchronized ((CacheLock) proxyConfig.cacheLock) {
                                // A null result is stored in the second map and a non-null one in
                                // the first, so later lookups find both kinds.
                                if (loaded == null) {
                                    ((EntryMap) proxyConfig.scatterCache).put(resourceKey, new CacheValue((Object) null));
                                } else {
                                    ((EntryCache) proxyConfig.weakCache).put(resourceKey, new CacheValue(loaded));
                                }
                            }
                        }
                        // A null here, whether from the cache or from the load, is replaced by the
                        // fallback before the value is resolved against the font.
                        Object value = loaded == null ? resolverCache.fallback(resolveRequest) : loaded;
                        Object resolveValue = ResolveHelpers.resolveValue(resolveRequest.scope, value, resourceFont, resolveRequest.style, resolveRequest.index);
                        cacheEntryPair = new CacheEntryPair(null, resolveValue);
                    } else {
                        // When no font matched at all, the fallback value is used directly.
                        Object fallback = resolverCache.fallback(resolveRequest);
                        cacheEntryPair = new CacheEntryPair(null, fallback);
                    }
                    List pending = (List) cacheEntryPair.first;
                    Object resolved = cacheEntryPair.second;
                    // With no pending list the resolved value is returned as a finished result;
                    // otherwise a collector is started undispatched in the context scope and a
                    // pending result wraps it.
                    if (pending == null) {
                        result = new ResolvedResult(resolved, true);
                    } else {
                        ProxyConfig pendingProxy = resolveContext.proxy;
                        StateCollector stateCollector = new StateCollector(pending, resolved, resolveRequest, pendingProxy, actionCallback2, moshRuntimeProvider);
                        ComposeUtilsKt.createLazyOrEagerDefault(resolveContext.scope, null, StartMode.UNDISPATCHED, new RetryAction(stateCollector, null, (byte) 5), 1);
                        result = new PendingResult(stateCollector);
                    }
                }
                // Reached only when the source was not a list source; the platform typeface loader
                // then tries the named or default family.
                if (result == null) {
                    PlatformTypefaceLoader typefaceLoader = (PlatformTypefaceLoader) treeResolver.platform.loader;
                    ResolveSource source = resolveRequest.value;
                    int index = resolveRequest.index;
                    DescriptorKind weight = resolveRequest.style;
                    ResolvedResult platformResult;
                    platform: {
                        Typeface typeface;
                        // A null source or a default source gets the default family; a named
                        // source uses its name; any other source type gives no result.
                        if (source != null && !(source instanceof DefaultSource)) {
                            if (!(source instanceof NamedSource)) {
                                platformResult = null;
                                break platform;
                            }
                            NamedSource namedSource = (NamedSource) source;
                            switch (typefaceLoader.variant) {
                                case 8:
                                    typeface = PlatformTypefaceLoader.createWithWeight(namedSource.name, weight, index);
                                    break;
                                default: {
                                    // Try a weight-suffixed family name first, e.g. "name-light".
                                    String name = namedSource.name;
                                    // The rank is bucketed by hundreds: 0 and 1 add -thin, 2 and 3
                                    // add -light, 5 adds -medium, and 8 to 10 add -black, while 4,
                                    // 6, 7 and 11 or more add nothing; e.g. rank 300 gives bucket
                                    // 3 and "name-light".
                                    int weightBucket = weight.rank / 100;
                                    if (weightBucket >= 0 && weightBucket < 2) {
                                        name = name.concat("-thin");
                                    } else if (2 <= weightBucket && weightBucket < 4) {
                                        name = name.concat("-light");
                                    } else if (weightBucket != 4) {
                                        if (weightBucket == 5) {
                                            name = name.concat("-medium");
                                        } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
                                            name = name.concat("-black");
                                        }
                                    }
                                    // The suffixed typeface is thrown away when it equals the
                                    // plain default typeface for that style, or the default family
                                    // at that weight, which the platform returns when the family
                                    // name does not resolve.
                                    if (name.length() == 0
                                            || Objects2.equalsSafe(typeface = PlatformTypefaceLoader.createByStyle(name, weight, index),
                                                    Typeface.create(Typeface.DEFAULT, ComposeUtilsKt.toTypefaceStyle(weight, index)))
                                            || Objects2.equalsSafe(typeface, PlatformTypefaceLoader.createByStyle(null, weight, index))) {
                                        typeface = null;
                                    }
                                    // If the suffixed name gave nothing usable, the plain family
                                    // name is loaded instead.
                                    if (typeface == null) {
                                        typeface = PlatformTypefaceLoader.createByStyle(namedSource.name, weight, index);
                                    }
                                    break;
                                }
                            }
                        } else {
                            switch (typefaceLoader.variant) {
                                case 8:
                                    typeface = PlatformTypefaceLoader.createWithWeight(null, weight, index);
                                    break;
                                default:
                                    typeface = PlatformTypefaceLoader.createByStyle(null, weight, index);
                                    break;
                            }
                        }
                        platformResult = new ResolvedResult(typeface, true);
                    }
                    if (platformResult != null) {
                        result = platformResult;
                    } else {
                        // Only a source type the platform loader cannot handle ends here, with a
                        // warning logged and null returned.
                        Preconditions2.logWarning("Could not load font");
                        result = null;
                    }
                }
                return result;
            }
            case 27: {
                HandlerTask handlerTask = (HandlerTask) this.primary;
                PostedRunnable postedRunnable = (PostedRunnable) this.secondary;
                Throwable error = (Throwable) obj;
                // When the task finishes or fails, the posted runnable is taken off the handler so
                // that it cannot run later; the error itself is not used.
                handlerTask.handler.removeCallbacks(postedRunnable);
                return Unit.INSTANCE;
            }
            case 28: {
                Function2 binaryFunction = (Function2) this.primary;
                ConnectionOptions connectionOptions = (ConnectionOptions) this.secondary;
                ConnectionSpec connectionSpec = (ConnectionSpec) obj;
                connectionSpec.getClass();
                // The spec is null-checked first and then passed with the stored options to the
                // two-argument function.
                binaryFunction.invoke(connectionSpec, connectionOptions);
                return Unit.INSTANCE;
            }
            default: {
                Holder holder = (Holder) this.primary;
                GroupFlowController groupFlowController = (GroupFlowController) this.secondary;
                ContentDrawer contentDrawer = (ContentDrawer) obj;
                // The content is drawn first, and then a solid brush with the controller's current
                // color value is painted over it.
                contentDrawer.drawContent();
                ColorAnimation colorAnimation = groupFlowController.stateFlow;
                colorAnimation.getClass();
                // The color is read when drawing happens, so each redraw uses the animation's
                // current value.
                long color = ((ColorValue) colorAnimation.getValue()).value;
                DrawHelpers.drawBackground(contentDrawer, holder, new SolidColorBrush(color), 0.0f, null, 60);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The constructor used for every case: the byte selects the branch, and the two objects are
     * stored as primary and secondary for it.
     */
    public ActionLambda(Object obj, Object obj2, byte b) {
        this.caseIndex = b;
        this.primary = obj;
        this.secondary = obj2;
    }
}
