/*
 * Dispatches one Function1 call to one of many unrelated small actions, picked by the mode byte
 * fixed at construction. target is the captured value and the call argument is the second input.
 * Modes 0 to 28 each have a branch, and any other byte, including a negative one, takes the
 * default branch. Each branch casts target and the argument to the types its mode expects, so a
 * mismatched pair fails with ClassCastException. Branches that do not return their own value fall
 * through to return Unit.INSTANCE, except mode 1, which returns null when there is no draft id.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.connectbot.terminal.TerminalSnapshot;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction implements Function1 {
    public final byte mode;
    public final Object target;

    public SwitchFunction(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.mode;
        Object obj2 = this.target;
        switch (b2) {
            case 0:
                ((EventHandler) obj2).handle((EventData) obj);
                break;
            case 1:
                // Deletes the stored file for this draft id and path if it exists. With no draft
                // id nothing is touched and null is returned instead of Unit.
                DraftRequest draftRequest = (DraftRequest) obj2;
                DraftStore store = (DraftStore) obj;
                String str = draftRequest.draftId;
                if (str == null) {
                    return null;
                }
                try {
                    Files.deleteIfExists(store.fileFor(str, draftRequest.path).toPath());
                } catch (IOException e) {
                    // IOException is checked, and invoke cannot declare it, so it is rethrown
                    // unchanged through sneakyThrow instead of being wrapped.
                    throw sneakyThrow(e);
                }
                break;
            case 2:
                RemoteOperationPrompt remoteOperationPrompt = (RemoteOperationPrompt) obj2;
                BatchWriter batchWriter = (BatchWriter) obj;
                List list = remoteOperationPrompt.paths;
                // Writes one batch sized to the path list, giving the list both to a mapper and to
                // a renderer wrapped in a TrackedLambda. Mode 3 does the same with different
                // mapper and renderer variants.
                batchWriter.writeBatch(list.size(), null, new ItemMapper(list, (byte) 10), new TrackedLambda(802480018, true, new ItemRenderer(list, (byte) 2)));
                break;
            case 3:
                RemoteOperationBatch removeButton = (RemoteOperationBatch) obj2;
                BatchWriter batchWriter2 = (BatchWriter) obj;
                List list2 = removeButton.paths;
                batchWriter2.writeBatch(list2.size(), null, new ItemMapper(list2, (byte) 9), new TrackedLambda(802480018, true, new ItemRenderer(list2, (byte) 1)));
                break;
            case 4:
                TextFormatter formatter = (TextFormatter) obj2;
                FormatInput formatInput = (FormatInput) obj;
                return formatter.format(formatInput);
            case 5:
                ProviderHolder callback = (ProviderHolder) obj2;
                DensityProvider densityProvider = callback.provider;
                // With no provider the answer defaults to Boolean.TRUE.
                return densityProvider != null ? densityProvider.resolve(obj) : Boolean.TRUE;
            case 6:
                ComposeContext composeContext = (ComposeContext) obj2;
                float floatValue = (Float) obj;
                IntCell cell = composeContext.value;
                // Adds the incoming delta and the leftover fraction kept in pivot to the current
                // integer value. It clamps the sum to [0, max], applies only the rounded whole
                // part and keeps the new fraction in pivot for the next call.
                float f = cell.getValue() + floatValue + composeContext.pivot;
                float coerceIn = RangeMath.coerceIn(f, 0.0f, composeContext.maxValue.getValue());
                boolean unclamped = f == coerceIn;
                float f2 = coerceIn - cell.getValue();
                int round = Math.round(f2);
                cell.setValue(cell.getValue() + round);
                composeContext.pivot = f2 - round;
                // Example: value 10, delta 2.7, pivot 0.4 and max 100 give f = 13.1, f2 = 3.1 and
                // round 3. The value becomes 13 and pivot about 0.1, and the full delta 2.7 is
                // returned. With value 98, delta 5 and pivot 0, f = 103 clamps to 100, so the
                // value becomes 100 and only 2 is returned. pivot can go negative when rounding
                // goes up.
                return unclamped ? floatValue : f2;
            case 7:
                OffsetDecay animationState = (OffsetDecay) obj2;
                // Computes the next offset from the start value, the incoming packed offset and
                // the friction, and returns it newly boxed.
                return new PackedOffset(animationState.compute(animationState.startValue, ((PackedOffset) obj).packed, animationState.friction));
            case 8:
                ChangeFilter changeFilter = (ChangeFilter) obj2;
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // Notifies only for changes whose key the filter accepts. Others are dropped
                // silently.
                if (changeFilter.matches(changeEvent.key)) {
                    changeEvent.notifyChange();
                }
                break;
            case 9:
                BindSource bindSource = (BindSource) obj2;
                ViewBinder.bind((BindTarget) obj, bindSource.binding);
                break;
            case 10:
                ValueSource valueSource = (ValueSource) obj2;
                ((List) obj).add((Float) valueSource.get());
                return true;
            case 11:
                ValueResolver callback2 = (ValueResolver) obj2;
                return callback2.resolve();
            case 12:
                ServerResourceSnapshot serverResourceSnapshot = (ServerResourceSnapshot) obj2;
                return new ResourceRecord(serverResourceSnapshot, 4);
            case 13:
                ErrorType errorType = (ErrorType) obj2;
                ResourceRecord record = (ResourceRecord) obj;
                return ResourceRecord.copy(record, false, errorType, 3);
            case 14:
                DrawSettings drawSettings = (DrawSettings) obj2;
                LayerProperties drawScope = (LayerProperties) obj;
                // The Z rotation comes from density scale times 3, not from the settings object.
                // The other properties are copied as given.
                drawScope.setRotationZ(drawScope.density.scale() * 3.0f);
                drawScope.setTranslationX(drawSettings.translationX);
                drawScope.setTranslationY(drawSettings.translationY);
                drawScope.setStrokeWidth(drawSettings.strokeWidth);
                drawScope.setRotation(drawSettings.rotation);
                break;
            case 15:
                DrawConfig drawConfig = (DrawConfig) obj2;
                LayerProperties drawScope2 = (LayerProperties) obj;
                drawScope2.setScaleX(drawConfig.scaleX);
                drawScope2.setScaleY(drawConfig.scaleY);
                drawScope2.setAlpha(drawConfig.alpha);
                drawScope2.setRotationX(drawConfig.rotationX);
                drawScope2.setRotationY(drawConfig.rotationY);
                drawScope2.setRotationZ(drawConfig.rotationZ);
                float f4 = drawConfig.pivotX;
                // Fields without a setter are assigned directly, and each one ORs its own dirty
                // bit only when the value actually changes. Rerunning with identical settings
                // therefore leaves dirtyFlags untouched.
                if (drawScope2.pivotX != f4) {
                    drawScope2.dirtyFlags |= 256;
                    drawScope2.pivotX = f4;
                }
                float f5 = drawConfig.pivotY;
                if (drawScope2.pivotY != f5) {
                    drawScope2.dirtyFlags |= 512;
                    drawScope2.pivotY = f5;
                }
                float f6 = drawConfig.offsetX;
                if (drawScope2.offsetX != f6) {
                    drawScope2.dirtyFlags |= 1024;
                    drawScope2.offsetX = f6;
                }
                float f7 = drawConfig.offsetY;
                if (drawScope2.offsetY != f7) {
                    drawScope2.dirtyFlags |= 2048;
                    drawScope2.offsetY = f7;
                }
                drawScope2.setCameraDistance(drawConfig.cameraDistance);
                drawScope2.setTranslationX(drawConfig.translationX);
                drawScope2.setTranslationY(drawConfig.translationY);
                drawScope2.setStrokeWidth(drawConfig.strokeWidth);
                drawScope2.setRotation(drawConfig.rotation);
                int i = drawConfig.blendMode;
                if (drawScope2.blendMode != i) {
                    drawScope2.dirtyFlags |= 32768;
                    drawScope2.blendMode = i;
                }
                int i2 = drawConfig.compositingStrategy;
                if (drawScope2.compositingStrategy != i2) {
                    drawScope2.dirtyFlags |= 524288;
                    drawScope2.compositingStrategy = i2;
                }
                // The brush and color filter are compared with areEqual instead of ==, so an equal
                // but distinct object does not mark them dirty.
                PaintBrush brush = drawConfig.brush;
                if (!Equality.areEqual(drawScope2.brush, brush)) {
                    drawScope2.dirtyFlags |= 262144;
                    drawScope2.brush = brush;
                }
                TintFilter colorFilter = drawConfig.colorFilter;
                if (!Equality.areEqual(drawScope2.colorFilter, colorFilter)) {
                    drawScope2.dirtyFlags |= 1048576;
                    drawScope2.colorFilter = colorFilter;
                }
                break;
            case 16:
                SubscriptionState subscriptionState = (SubscriptionState) obj2;
                ParagraphInfo paragraph = subscriptionState.paragraph;
                if (!Equality.areEqual(subscriptionState.paragraph, paragraph)) {
                    StateChecks.reportError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                ElementSet elements = subscriptionState.elements;
                Object soleObject = subscriptionState.soleObject;
                if (elements == null) {
                    if (soleObject == null) {
                        subscriptionState.soleObject = obj;
                    } else {
                        ElementSet empty = ElementSets.EMPTY;
                        ElementSet elementSet = new ElementSet();
                        elementSet.add(soleObject);
                        elementSet.add(obj);
                        subscriptionState.elements = elementSet;
                        subscriptionState.soleObject = null;
                    }
                } else {
                    if (soleObject != null) {
                        StateChecks.reportError("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    elements.add(obj);
                }
                break;
            case 17:
                ObserverHolder observerHolder = (ObserverHolder) obj2;
                // The lock serialises access to the observer's snapshot list and scratch map
                // across threads.
                synchronized (observerHolder.lock) {
                    ObserverScope observer = observerHolder.observer;
                    Object source = observer.source;
                    int limit = observer.limit;
                    SnapshotList snapshotList = observer.snapshots;
                    // The snapshot list is created lazily on first use and registered in scratch
                    // under the current source, so later calls for that source reuse it.
                    if (snapshotList == null) {
                        snapshotList = new SnapshotList();
                        observer.snapshots = snapshotList;
                        observer.scratch.put(source, snapshotList);
                    }
                    observer.record(obj, limit, source, snapshotList);
                }
                break;
            case 18:
                ((Disposer) obj2).dispose();
                break;
            case 19:
                Function0 entryValue = (Function0) obj2;
                // This is a reference comparison: it is true only when the entry holds this exact
                // function object.
                return ((Map.Entry) obj).getValue() == entryValue;
            case 20:
                Function2 receiver = (Function2) obj2;
                Codec codec = ModifierFactory.CODEC;
                KeyedValue keyedValue = (KeyedValue) obj;
                // The key is encoded with the shared ModifierFactory codec before being passed
                // with the entry's value to the receiver.
                receiver.invoke(keyedValue.entry.getValue(), codec.encoder.encode(keyedValue.key));
                break;
            case 21:
                ((Function1) obj2).invoke(Rounding.roundToInt(((Float) obj).floatValue()));
                break;
            case 22:
                TerminalTheme themeType = (TerminalTheme) obj2;
                TerminalAppearance appearance = (TerminalAppearance) obj;
                // Modes 22 to 24 return a modified TerminalAppearance copy: mode 22 replaces the
                // theme and mode 23 the font. Mode 24 switches the theme to CUSTOM together with
                // the given colors.
                return TerminalAppearance.copy(appearance, null, 0, themeType, null, 3);
            case 23:
                TerminalFont fontSpec = (TerminalFont) obj2;
                TerminalAppearance appearance2 = (TerminalAppearance) obj;
                return TerminalAppearance.copy(appearance2, fontSpec, 0, null, null, 14);
            case 24:
                CustomColors nightColors = (CustomColors) obj2;
                TerminalAppearance appearance3 = (TerminalAppearance) obj;
                return TerminalAppearance.copy(appearance3, null, 0, TerminalTheme.CUSTOM, nightColors, 3);
            case 25:
                RightAltMode paletteSource = (RightAltMode) obj2;
                ThemeState themeState = (ThemeState) obj;
                // Modes 25 and 26 return a ThemeState copy with one mode value replaced, for right
                // Alt and Delete key handling respectively.
                return ThemeState.copy(themeState, 0, false, false, false, paletteSource, null, false, 0.0f, 239);
            case 26:
                DelKeyMode paletteOverride = (DelKeyMode) obj2;
                ThemeState themeState2 = (ThemeState) obj;
                return ThemeState.copy(themeState2, 0, false, false, false, null, paletteOverride, false, 0.0f, 223);
            case 27:
                TerminalScreen terminalScreen = (TerminalScreen) obj2;
                TerminalSnapshot terminalBuffer = terminalScreen.getBuffer();
                // Does tracing work only when the platform supports Trace.isEnabled (API 29 and
                // up) and tracing is active. Otherwise it simply returns Unit.
                if (Build.VERSION.SDK_INT >= 29 && Trace.isEnabled()) {
                    Tracer.mark(terminalBuffer.generation);
                    TerminalLine terminalLine = (TerminalLine) ListUtils.firstOrNull(terminalBuffer.lines);
                    if (terminalLine != null) {
                        TextRun textRun = terminalLine.cells;
                        // The check is on the length of the flags array. With at least 8 entries,
                        // the first 8 characters are parsed as one decimal number.
                        if (textRun != null && textRun.flags.length >= 8) {
                            // the first 8 characters must all be decimal digits
                            long l = 0L;
                            for (int i4 = 0; i4 < 8; i4++) {
                                char charAt = textRun.getCharAt(i4);
                                if ('0' > charAt || charAt >= ':') {
                                    return Unit.INSTANCE;
                                }
                                // Each digit shifts the total left one decimal place. "00001234"
                                // yields 1234, and eight digits stay below 100,000,000, so the
                                // long cannot overflow. Any non-digit aborts before count is
                                // called.
                                l = l * 10L + charAt - 48L;
                            }
                            Tracer.count(l);
                        }
                    }
                }
                break;
            case 28:
                AtomicLong atomicLong = (AtomicLong) obj2;
                // Modes 28 and default wrap target in a Wrapper tagged 14 and 15 respectively.
                return new Wrapper(atomicLong, (byte) 14);
            default:
                TerminalView terminalView = (TerminalView) obj2;
                return new Wrapper(terminalView, (byte) 15);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, and T is inferred as RuntimeException at the
        // call site. The checked exception is therefore thrown as is without a throws clause. The
        // declared return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
