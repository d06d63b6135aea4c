/*
 * Packs three untyped arguments and a kind byte into a no-argument callback. invoke switches on
 * kind, casts the arguments to the types that branch needs, and runs one small action such as
 * launching a coroutine, setting a mutable value or calling into a view model. A kind paired with
 * arguments of other types fails with ClassCastException. Kinds 0 to 28 have their own branches,
 * and every other value takes the default segment-merging branch. Throwables from a branch leave
 * invoke unwrapped.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TaskRunner implements Function0 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Chooses the branch of invoke; a constructor sets it once.
     */
    public final byte kind;

    /**
     * Builds the kind 10 runner, which runs the CompositionRunner against the given group and slot
     * data.
     */
    public TaskRunner(CompositionRunner firstArg, GroupToken secondArg, SlotData thirdArg, RunObserver observer) {
        this.kind = 10;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke() {
        // The whole dispatch sits in one try so that checked exceptions, such as the
        // FileNotFoundException of kind 9, can pass through invoke, whose signature declares none.
        try {
            byte b = this.kind;
            final Object thirdArg = this.thirdArg;
            final Object secondArg = this.secondArg;
            final Object firstArg = this.firstArg;
            // Most branches return Unit.INSTANCE, Kotlin's value for a callback with no result.
            Unit unit = Unit.INSTANCE;
            switch (b) {
                // Launches CopyLineTask with the line's text on the scope and returns true without
                // waiting for the task to run.
                case 0: {
                    final TerminalActions actions = (TerminalActions) firstArg;
                    final CoroutineScope scope = (CoroutineScope) secondArg;
                    final String c = ((TerminalLine) thirdArg).getText();
                    final LogChannel channel = TerminalLog.channel;
                    Coroutines.launch(scope, null, null, new CopyLineTask(actions, c, null, (byte) 0), 3);
                    return Boolean.TRUE;
                }
                // Recovers the output of the most recent finished command. The last line with a
                // COMMAND_FINISHED segment gives the prompt id, a backward scan finds the
                // COMMAND_INPUT line with that id, and the lines strictly between them are trimmed
                // and joined. When text results, it is stored in mutableValue, counter rises by
                // one and true is returned; otherwise both values are left untouched and false is
                // returned.
                case 1: {
                    final MutableValue mutableValue = (MutableValue) firstArg;
                    final IntValue counter = (IntValue) secondArg;
                    final List lines = (List) ((ObservableValue) thirdArg).getValue();
                    int size = lines.size();
                    int inputIndex = -1;
                    int finishedIndex = size - 1;
                    int commandId;
                    // Find the last line that carries a COMMAND_FINISHED mark.
                    findFinished: {
                        if (finishedIndex >= 0) {
                            while (true) {
                                int previous = finishedIndex - 1;
                                ArrayList marks = ((TerminalLine) lines.get(finishedIndex)).filterSegments(SegmentKind.COMMAND_FINISHED);
                                if (!marks.isEmpty()) {
                                    // Only the first finished mark on the line supplies the prompt
                                    // id.
                                    commandId = ((SemanticSegment) CollectionUtils.first(marks)).promptId;
                                    break findFinished;
                                }
                                if (previous < 0) {
                                    break;
                                }
                                finishedIndex = previous;
                            }
                        }
                        // Reached only when no line has the mark, an empty list included. Index
                        // and id both become -1, and the input search is skipped.
                        finishedIndex = -1;
                        commandId = -1;
                    }
                    Object output = null;
                    if (finishedIndex >= 0) {
                        // The range 0..finishedIndex is walked from its last element with step -1,
                        // so the finishing line itself is also checked for an input mark.
                        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, finishedIndex);
                        int index = range.getLast();
                        int first = range.getFirst();
                        int step = -range.getStep();
                        if (step == 0) {
                            Errors.illegalArgument("Step must be non-zero.");
                            return null;
                        }
                        if (step == Integer.MIN_VALUE) {
                            Errors.illegalArgument("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
                            return null;
                        }
                        int last = Helpers.progressionLast(index, first, step);
                        // Walk backwards to the line holding the input of the same command.
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                ArrayList marks = ((TerminalLine) lines.get(index)).filterSegments(SegmentKind.COMMAND_INPUT);
                                searchInput: {
                                    if (!marks.isEmpty()) {
                                        int markCount = marks.size();
                                        int markIndex = 0;
                                        Object mark;
                                        // Looks for an input mark whose promptId equals commandId.
                                        // On a match the line is recorded and the following break
                                        // leaves the walk, so the nearest matching line wins.
                                        do {
                                            if (markIndex >= markCount) {
                                                // No mark on this line matched, so the walk moves on
                                                // to the next line.
                                                break searchInput;
                                            }
                                            mark = marks.get(markIndex);
                                            markIndex++;
                                        } while (((SemanticSegment) mark).promptId != commandId);
                                        inputIndex = index;
                                        break;
                                    }
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                        // If no matching input line was found, output stays null and nothing is
                        // copied.
                        if (inputIndex >= 0) {
                            int from = inputIndex + 1;
                            int to = finishedIndex - 1;
                            if (from <= to) {
                                kotlin.ranges.IntRange span = new kotlin.ranges.IntRange(from, to);
                                ArrayList texts = new ArrayList<>(ListUtils.sizeOrDefault(span, 10));
                                Iterator iterator = span.iterator();
                                while (true) {
                                    kotlin.ranges.IntProgressionIterator stepIterator = (kotlin.ranges.IntProgressionIterator) iterator;
                                    if (!stepIterator.hasNext()) {
                                        break;
                                    }
                                    // Each line is trimmed before joining, and the joined text is
                                    // trimmed again, so blank lines at either end disappear.
                                    texts.add(StringSplitKt.trim(((TerminalLine) lines.get(stepIterator.nextInt())).getText()).toString());
                                }
                                String joined = StringSplitKt.trim(CollectionUtils.join(texts, "\n", null, null, null, 62)).toString();
                                // Text that is empty after trimming counts as no output.
                                if (joined.length() != 0) {
                                    output = joined;
                                }
                            }
                        }
                    }
                    boolean copied = false;
                    if (output != null) {
                        mutableValue.setValue(output);
                        counter.set(counter.get() + 1);
                        copied = true;
                    }
                    return copied;
                }
                // Releases firstArg, then lowers the shared packed counter by one only if its
                // 4-bit field at bits 27 to 30 equals value. The compare-and-set is retried until
                // it succeeds against an unchanged reading.
                case 2: {
                    ((Releasable) firstArg).release();
                    AtomicInteger packed = (PackedCounter) ((PackedCounterHolder) secondArg).counter;
                    int value = ((Counter) thirdArg).value;
                    int current;
                    // Decrement only while bits 27..30 still hold the expected value.
                    do {
                        current = packed.get();
                    } while (!packed.compareAndSet(current, (current >>> 27 & 0xf) == value ? current - 1 : current));
                    return unit;
                }
                case 3:
                    // Hands the manager, the BcryptPbkdf value and the callback to
                    // VaultSyncManager.finishSync.
                    VaultSyncManager.finishSync((VaultSyncManager) firstArg, (BcryptPbkdf) secondArg, (Function0) thirdArg, null);
                    return unit;
                case 4: {
                    final VisibilityState visibilityState = (VisibilityState) firstArg;
                    final CoroutineScope scope = (CoroutineScope) secondArg;
                    final MutableValue mutableValue2 = (MutableValue) thirdArg;
                    // Only a visible state starts CoroutineTask and sets the flag in thirdArg to
                    // false, without waiting for the task; otherwise nothing changes.
                    if (visibilityState.isVisible()) {
                        Coroutines.launch(scope, null, null, new CoroutineTask(visibilityState, null, (byte) 1), 3);
                        mutableValue2.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                case 5: {
                    final RelocationResponder transport = (RelocationResponder) firstArg;
                    // Returns null when boundsOf finds no bounds. Otherwise it returns the bounds
                    // shifted against the scroll node's relocation offset within its container
                    // size.
                    final Rect2 rect = RelocationResponder.boundsOf(transport, (LayoutCoords) secondArg, (Coordinates) thirdArg);
                    Object result = null;
                    if (rect != null) {
                        final ScrollNode delegate = transport.scrollNode;
                        // A placedSize of -1 is reported through Assertions.illegalState as use
                        // before the parents are placed.
                        if (MathUtils2.isEqual(delegate.placedSize, -1L)) {
                            Assertions.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // Flipping both sign bits negates the packed offset.
                        result = rect.translateByOffset(delegate.relocationOffset(rect, delegate.containerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 6: {
                    final ConcurrentUtils utils = (ConcurrentUtils) firstArg;
                    final ItemSource source = (ItemSource) secondArg;
                    final QueryContext context = (QueryContext) thirdArg;
                    ItemFilter filter = utils.filter;
                    List items = source.items();
                    // Returns what the filter held by utils selects from the source's current
                    // items for the context's key.
                    return filter.select(context.params.key, items);
                }
                case 7:
                    // Kind 7, made by the scope-first constructor, launches SuspendTask for the
                    // action target and returns without waiting.
                    Coroutines.launch((CoroutineScope) secondArg, null, null, new SuspendTask((TerminalActions) firstArg, (ActionTarget) thirdArg, null, (byte) 13), 3);
                    return unit;
                case 8: {
                    final ScrollNode node = (ScrollNode) firstArg;
                    final ValueHolder target = (ValueHolder) secondArg;
                    final ScrollAnimation animation = (ScrollAnimation) thirdArg;
                    // Completes queued bring-into-view requests from the newest end. While the
                    // last request's bounds are null or in view, that request is removed and
                    // resumed with Unit; the first one still out of view stops the loop. Focus
                    // tracking is then dropped once the focused bounds are in view, and target
                    // receives the node's target offset for the animation.
                    RequestQueue queue = (RequestQueue) node.requests;
                    // Resume every pending request whose bounds are already in view.
                    while (true) {
                        ObjectVector items = queue.items;
                        int count = items.size;
                        if (count == 0) {
                            break;
                        }
                        if (count == 0) {
                            FailureReporter.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        // count now indexes the last queued request.
                        count--;
                        Rect2 bounds = (Rect2) ((PendingRequest) ((Object[]) items.content)[count]).bounds.invoke();
                        boolean inView;
                        // A request whose bounds are null counts as in view and is resumed.
                        if (bounds == null) {
                            inView = true;
                        } else {
                            inView = ScrollNode.isInView(node, bounds, 0L, 0L, 3);
                        }
                        if (!inView) {
                            break;
                        }
                        // The queue vector is read again, and its last element is the one removed.
                        ObjectVector current = queue.items;
                        ((PendingRequest) current.removeAt(current.size - 1)).continuation.resume(unit);
                    }
                    if (node.trackingFocus) {
                        Rect2 focused = (Rect2) ((Function0) node.focusedBounds).invoke();
                        if (focused != null && ScrollNode.isInView(node, focused, 0L, 0L, 3)) {
                            node.trackingFocus = false;
                        }
                    }
                    target.value = node.targetOffset(animation, 0L);
                    return unit;
                }
                case 9: {
                    // Opens the Uri through the context's ContentResolver; a null stream becomes
                    // FileNotFoundException, which leaves invoke unwrapped. An opened stream is
                    // registered with the TimeoutGuard through addPending before it is returned.
                    final InputStream openInputStream = ((CacheFiles) firstArg).context.getContentResolver().openInputStream((Uri) secondArg);
                    if (openInputStream == null) {
                        throw new java.io.FileNotFoundException(null);
                    }
                    ((TimeoutGuard) thirdArg).addPending(openInputStream);
                    return openInputStream;
                }
                case 10: {
                    // Runs runner.execute with this group and slot data in place. The context's
                    // group and active flag and the runner's slots, indices and extras are saved,
                    // then replaced (indices and extras with null, active with false), then
                    // restored by nested finally blocks. Even if execute throws, the runner and
                    // context are left as they were.
                    final CompositionRunner runner = (CompositionRunner) firstArg;
                    final GroupToken group = (GroupToken) secondArg;
                    final SlotData slots = (SlotData) thirdArg;
                    final RunContext context = (RunContext) runner.runContext;
                    final GroupToken previousGroup = context.group;
                    try {
                        context.group = group;
                        final SlotData previousSlots = runner.slots;
                        final int[] indices = runner.indices;
                        final ExtrasMap extras = (ExtrasMap) runner.extras;
                        runner.indices = null;
                        runner.extras = null;
                        try {
                            runner.slots = slots;
                            final boolean active = context.active;
                            try {
                                context.active = false;
                                runner.execute(null, null);
                            } finally {
                                context.active = active;
                            }
                        } finally {
                            runner.slots = previousSlots;
                            runner.indices = indices;
                            runner.extras = extras;
                        }
                    } finally {
                        context.group = previousGroup;
                    }
                    return unit;
                }
                case 11: {
                    // A blank command such as "   ", or one exactly equal to the fixed command
                    // string, reaches the callback as null; any other text passes unchanged. The
                    // value in thirdArg is then cleared.
                    final String command = (String) secondArg;
                    ((Function1) firstArg).invoke(StringSplitKt.isBlank(command) || command.equals("mosh-server new -s -c 256 -l LANG=C.UTF-8") ? null : command);
                    ((MutableValue) thirdArg).setValue(null);
                    return unit;
                }
                case 12: {
                    final ConnectionEditor editor = (ConnectionEditor) secondArg;
                    final Choice choice = (Choice) thirdArg;
                    // Runs configure on the target before storing the chosen option in the
                    // editor's selection.
                    ConfigurableTarget.configure((ConfigurableTarget) firstArg);
                    editor.selection.setValue(choice);
                    return unit;
                }
                case 13: {
                    final Function1 callback = (Function1) secondArg;
                    ConfigurableTarget.configure((ConfigurableTarget) firstArg);
                    final ConnectionForm form = ((ConnectionEditor) thirdArg).form();
                    // If the port text parses, a Connection is built from the form with that int
                    // port and handed to the callback. The SSH flag survives only when the
                    // protocol is SSH, and every other field is copied from the form.
                    Number port = NumberParsing.toIntOrNull(form.port);
                    if (port != null) {
                        callback.invoke(new Connection(form.id, form.name, form.host, port.intValue(), form.username, form.protocol,
                                form.authMode, form.credential, form.secret, form.keyName,
                                form.protocol == Protocol.SSH && form.sshFlag, form.network, form.terminal, form.enabledOverride,
                                form.options, form.tags, form.pinned, form.count, form.timestamp, form.position, form.autoConnect,
                                form.command));
                    } else {
                        Errors.illegalArgument("Required value was null.");
                        // After the missing port is reported, unit is nulled so the branch returns
                        // null instead of Unit.
                        unit = null;
                    }
                    return unit;
                }
                // The callback receives the list from plusElement with the string appended.
                case 14:
                    ((Function1) firstArg).invoke(CollectionUtils.plusElement((List) secondArg, (String) thirdArg));
                    return unit;
                // The event target is read from the mutable value when invoke runs, not when the
                // runner was built.
                case 15:
                    ((Function2) firstArg).invoke((EventTarget) ((MutableValue) thirdArg).getValue(), (EventData) secondArg);
                    return unit;
                case 16: {
                    final ListScrollState scrollState = (ListScrollState) secondArg;
                    final ItemProvider provider = (ItemProvider) ((DerivedValue) firstArg).getValue();
                    // The Interceptor is built from the current item provider and the visible
                    // index range of the scroll state's position tracker. ListLayoutInfo receives
                    // it together with the scroll state and measure context.
                    final Interceptor interceptor = new Interceptor((kotlin.ranges.IntRange) ((RangeState) ((PositionTracker) scrollState.positionTracker).visibleRange).getValue(), provider);
                    return new ListLayoutInfo(scrollState, provider, (MeasureContext) thirdArg, interceptor);
                }
                case 17: {
                    final Function2 function = (Function2) firstArg;
                    final DrawKey key = (DrawKey) thirdArg;
                    // Reuses or creates the DrawCache for key in the node's HashCache, which is
                    // itself created on first use. The cache is marked invalid and the function
                    // draws into it; repeated calls with one key share one DrawCache.
                    final CacheDrawNode drawNode = (CacheDrawNode) ((ValueHolder) secondArg).value;
                    HashCache cache = drawNode.cache;
                    if (cache == null) {
                        long[] emptyLongs = EmptyArrays.LONGS;
                        cache = new HashCache();
                        drawNode.cache = cache;
                    }
                    Object cached = cache.get(key);
                    if (cached == null) {
                        cached = new DrawCache(drawNode);
                        cache.put(key, cached);
                    }
                    DrawCache drawCache = (DrawCache) cached;
                    drawCache.valid = false;
                    function.invoke(drawCache, key);
                    return unit;
                }
                case 18: {
                    // The flag in thirdArg is set to false before the callback receives the sort
                    // mode.
                    final SortMode sortMode = (SortMode) secondArg;
                    ((MutableValue) thirdArg).setValue(Boolean.FALSE);
                    ((Function1) firstArg).invoke(sortMode);
                    return unit;
                }
                case 19: {
                    final SessionTab tab = (SessionTab) firstArg;
                    final MutableValue mutableValue3 = (MutableValue) secondArg;
                    final MutableValue mutableValue4 = (MutableValue) thirdArg;
                    // A CLOSED tab clears the value in secondArg; any other status stores the tab
                    // id in thirdArg.
                    if (tab.status == SessionStatus.CLOSED) {
                        mutableValue3.setValue(null);
                    } else {
                        mutableValue4.setValue(tab.id);
                    }
                    return unit;
                }
                case 20: {
                    final PanelAction action = (PanelAction) firstArg;
                    final SessionViewModel sessionViewModel = (SessionViewModel) secondArg;
                    final MutableValue mutableValue5 = (MutableValue) thirdArg;
                    // RemoveGroupAction stops every forward whose session id equals the key,
                    // SelectAction selects the stream with that key, RemoveAction stops one
                    // forward, and RefreshAction refreshes forward activity. Any other type
                    // reports a missing branch and returns null without clearing the value in
                    // thirdArg.
                    if (action instanceof RemoveGroupAction) {
                        final String group = ((RemoveGroupAction) action).key;
                        final ForwardManager connection = sessionViewModel.stream.getForwards();
                        final Iterable entries = (Iterable) connection.getForwards().getValue();
                        // Matches are collected first, so stop is called only after the walk over
                        // the entries has ended.
                        final ArrayList matching = new ArrayList<>();
                        for (Object entry : entries) {
                            if (ObjectUtils.equal(((ForwardEntry) entry).getSessionId(), group)) {
                                matching.add(entry);
                            }
                        }
                        int count = matching.size();
                        int index = 0;
                        while (index < count) {
                            ForwardEntry entry = (ForwardEntry) matching.get(index);
                            index++;
                            connection.stop(entry.getSessionId(), entry.getId());
                        }
                    } else if (action instanceof SelectAction) {
                        sessionViewModel.selectedStream.setValue(new StreamKey(((SelectAction) action).key));
                    } else if (action instanceof RemoveAction) {
                        final String forwardId = ((RemoveAction) action).key;
                        sessionViewModel.stopPortForward(forwardId);
                    } else {
                        if (!(action instanceof RefreshAction)) {
                            FailureReporter.noWhenBranch();
                            return null;
                        }
                        final String key = ((RefreshAction) action).key;
                        sessionViewModel.refreshPortForwardActivity();
                    }
                    mutableValue5.setValue(null);
                    return unit;
                }
                case 21: {
                    final SessionViewModel sessionViewModel2 = (SessionViewModel) firstArg;
                    // A non-null resolution becomes a status message, stored only while messages
                    // currently holds null.
                    final String resolved = ((NameResolver) firstArg).resolve((String) secondArg, (SessionOptions) thirdArg);
                    if (resolved != null) {
                        sessionViewModel2.messages.compareAndSet(null, new StatusMessage(0, null, resolved));
                    }
                    return unit;
                }
                // Starts the port forward rule on the named session.
                case 22:
                    ((SessionViewModel) firstArg).startPortForward((String) secondArg, (PortForwardRule) thirdArg);
                    return unit;
                case 23:
                    // Persists the authentication edit only while the save operation is still
                    // active.
                    if (((EditorSaveOperation) firstArg).isActive()) ((SessionViewModel) thirdArg).persistAuthentication((EditorSaveOperation) firstArg, (AuthenticationEditRequest) secondArg);
                    return unit;
                // Starts the rule on a new connection for the session record.
                case 24:
                    ((SessionViewModel) firstArg).startPortForwardOnNewConnection((SessionRecord) secondArg, (PortForwardRule) thirdArg);
                    return unit;
                case 25: {
                    final SessionViewModel sessionViewModel3 = (SessionViewModel) firstArg;
                    final String id = (String) secondArg;
                    // The id always leaves the loading set. If the id is still listening, the
                    // callback gets null and a vault_invalid failure with no format arguments.
                    sessionViewModel3.keyRepository.loading.remove(id);
                    if (sessionViewModel3.keyRepository.listening.contains(id)) {
                        Object[] formatArgs = new Object[0];
                        ((Function2) thirdArg).invoke(null, new ConnectionFailure(R.string.vault_invalid, ArrayUtils.asList(formatArgs)));
                    }
                    return unit;
                }
                case 26:
                    // Saves the record only while the save operation is still active.
                    if (((EditorSaveOperation) firstArg).isActive()) ((SessionViewModel) thirdArg).saveConnection((EditorSaveOperation) firstArg, (SessionRecord) secondArg);
                    return unit;
                case 27: {
                    // SheetTask is launched only when the sheet has an Expanded anchor; true is
                    // returned either way.
                    if ((Boolean) ((SheetController) firstArg).dragState.anchors.contains(SheetPosition.Expanded)) {
                        Coroutines.launch((CoroutineScope) secondArg, null, null, new SheetTask((SheetController) thirdArg, null, (byte) 6), 3);
                    }
                    return Boolean.TRUE;
                }
                case 28: {
                    final LayerOwnerNode hostKey = (LayerOwnerNode) secondArg;
                    final kotlin.jvm.internal.Ref.BooleanRef latch = (kotlin.jvm.internal.Ref.BooleanRef) thirdArg;
                    // Runs the layer block on the shared layer scope, then compares shape, clip
                    // and outline bounds with those stored on hostKey, and latch records whether
                    // the bounds differ. On any difference, the new shape, clip, exact bounds and
                    // pixel-rounded bounds are stored.
                    final LayerScope scope = LayerOwnerNode.layerScope;
                    ((Function1) firstArg).invoke(scope);
                    final boolean sameShape = ObjectUtils.equal(hostKey.shape, scope.shape);
                    final boolean clipChanged = hostKey.clip != scope.clip;
                    ShapeOutline outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                    scope.outline = outline;
                    final boolean sameBounds = ObjectUtils.equal(hostKey.outlineBounds, outline != null ? outline.bounds() : null);
                    latch.element = !sameBounds;
                    if (!sameShape || clipChanged || !sameBounds) {
                        hostKey.shape = scope.shape;
                        hostKey.clip = scope.clip;
                        ShapeOutline currentOutline = scope.outline;
                        Rect2 rounded = Rect2.ZERO;
                        Rect2 bounds;
                        // No outline, or an outline without bounds, stores Rect2.ZERO.
                        if (currentOutline == null || (bounds = (Rect2) currentOutline.bounds()) == null) {
                            bounds = rounded;
                        }
                        hostKey.outlineBounds = bounds;
                        ShapeOutline latestOutline = scope.outline;
                        if (latestOutline != null) {
                            Rect2 latestBounds = (Rect2) latestOutline.bounds();
                            if (latestBounds != null) {
                                // The rounded bounds come from RectMath.round of the outline
                                // bounds; with no outline or no bounds they stay Rect2.ZERO.
                                IntBounds intBounds = RectMath.round(latestBounds);
                                rounded = new Rect2(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom);
                            }
                        }
                        hostKey.roundedBounds = rounded;
                        // The layer is invalidated only after a first run, and only when clip
                        // changed, or when clip is on and the shape changed.
                        if (hostKey.layerInitialized && (clipChanged || hostKey.clip && !sameShape)) {
                            hostKey.owner.invalidateLayer();
                        }
                    }
                    // Set on every run, so the first run stores values without invalidating the
                    // layer.
                    hostKey.layerInitialized = true;
                    return unit;
                }
                default: {
                    final Anchor anchor = (Anchor) firstArg;
                    final ReadCursor cursor = (ReadCursor) secondArg;
                    final SegmentBuffer buffer = (SegmentBuffer) thirdArg;
                    // When an anchor is given, advancing by the anchor's offset minus the current
                    // offset targets the anchor's position.
                    if (anchor != null) {
                        cursor.advance(cursor.offsetOf(anchor) - cursor.offset);
                    }
                    List segments = ReadCursor.readSegments(cursor, null, cursor.offset, null);
                    GroupSegment lastSegment = (GroupSegment) CollectionUtils.lastOrNull(segments);
                    Integer groupId;
                    if (lastSegment != null) {
                        groupId = lastSegment.groupId;
                    } else {
                        groupId = null;
                    }
                    // Pending segments are taken for the group of the last read segment, or for
                    // null when nothing was read.
                    List pending = buffer.take(groupId);
                    // Re-attach the first pending segment to the group of the last read one.
                    if (groupId != null && !pending.isEmpty()) {
                        GroupSegment head = (GroupSegment) CollectionUtils.first(pending);
                        List rest = CollectionUtils.drop(1, pending);
                        int start = head.start;
                        // Only the head's start survives: a head starting at 12 becomes
                        // GroupSegment(12, null, groupId), and the rest keep their order.
                        pending = CollectionUtils.plusAll(ListUtils.listOf(new GroupSegment(start, null, groupId)), rest);
                    }
                    // Read segments come first, then the pending ones, alongside
                    // buffer.remaining().
                    return new SegmentResult(CollectionUtils.plusAll(segments, pending), buffer.remaining());
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown itself and never returns, so this throw is never reached
            // and callers see the original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the kind 7 runner; the scope is the first parameter but is stored as secondArg, which
     * is where branch 7 reads it.
     */
    public TaskRunner(CoroutineScope secondArg, TerminalActions firstArg, ActionTarget thirdArg) {
        this.kind = 7;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * General constructor; the caller must pick a kind whose casts match the three arguments.
     */
    public TaskRunner(final Object firstArg, final Object secondArg, final Object thirdArg, final byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so no cast happens at run time
        // and the object is thrown as is.
        throw (T) thrown;
    }
}
