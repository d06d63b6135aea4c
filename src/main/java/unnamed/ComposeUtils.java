/*
 * Static helpers for a Compose UI of a terminal and SSH client, most of them stateless and
 * independent of one another. They cover packed two-float offset math along one axis, reads of
 * layout parent data, writes into a composer slot table, SVG path-data parsing, 4x4 matrix
 * inversion, bit-flag helpers, mapping of transfer exceptions to result objects, and decoding of
 * an SSH mpint. The search and folder icons are built on first request and then kept in static
 * fields, which every later call returns. ConnectionList is the largest piece: it keeps preview
 * state for imported SSH config hosts, turns each host into a session record, decides whether the
 * whole preview is valid, and passes all of this to a scaffold. resolveAlias is the lookup that
 * both the record building and the validity check use for jump hosts.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.math.BigInteger;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.connectbot.terminal.TerminalSnapshot;
import kotlin.collections.EmptyList;

public abstract class ComposeUtils {
    /** The content of a text field's clear button. */
    public static final Object CLEAR_CONTENT = new ClearButtonContent();

    public static VectorImageAsset iconCacheB;
    public static VectorImageAsset iconCacheD;
    /**
     * Lazy caches: null until the first call to getFolderIcon or getSearchIcon, which stores the
     * built icon here for every later call to return.
     */
    public static VectorImageAsset folderIcon;
    public static VectorImageAsset searchIcon;

    /** The terminal's shortcut keys in bar order, one text row each: the label set for it, or its action's name. */
    public static final void shortcutList(FontState config, Object composer, int changed) {
        // Items are rendered in list order, so the bar order is the order of config.items; each
        // item must be a TerminalShortcutItem or the cast fails.
        for (Object item : config.items) {
            TerminalShortcutItem shortcut = (TerminalShortcutItem) item;
            String label = ShortcutFormatter.labelFor(shortcut, composer);
            // Each row's key is "shortcut_" plus the item id, so an item with id 7 becomes
            // "shortcut_7"; ids that repeat give rows with the same key.
            ScreenRows.text(label, "shortcut_" + shortcut.id, (UiComposer) composer);
        }
    }

    /**
     * Takes the float selected by axisPick from the packed offset, re-packs it into the half that
     * orientation uses (high for Horizontal, low otherwise, other half zero), and subtracts that
     * from the same projection of the size. If axisState.isFixed is set and z is false the result
     * is 0. When orientation is null, or axis is neither 1 nor 2, the offset is used as stored.
     */
    public static final long computeAxisConstraint(AxisState axisState, Orientation orientation, AxisPick axisPick, boolean z) {
        long j = axisState.offset;
        pick: {
            if (orientation != null) {
                int axis = axisPick.axis;
                float f;
                if (axis == 1) {
                    // Axis 1 reads the high 32 bits of the packed long as a float.
                    f = Float.intBitsToFloat((int) (j >> 32));
                } else {
                    if (axis != 2) {
                        break pick;
                    }
                    // Axis 2 reads the low 32 bits as a float; any other axis value leaves j as
                    // the raw offset.
                    f = Float.intBitsToFloat((int) (j & 0xffffffffL));
                }
                // Example: offset packs (3.0, 5.0), axis is 2 and orientation is Horizontal, so j
                // becomes (5.0, 0.0); for any other orientation it becomes (0.0, 5.0).
                j = orientation != Orientation.Horizontal ?
                        Float.floatToRawIntBits(f) & 0xffffffffL :
                        ((long) Float.floatToRawIntBits(f)) << 32;
            }
        }
        // Both operands have passed through the same axis and orientation projection whenever
        // orientation is non-null and the axis is 1 or 2, so the subtraction compares like halves.
        long delta = PackedOffset.minus(getAxisValue(axisState, orientation, axisPick), j);
        // A fixed axis reports no delta unless z forces one.
        if (z || !axisState.isFixed) {
            return delta;
        }
        return 0L;
    }

    /**
     * Same projection as in computeAxisConstraint, applied to axisState.size: the chosen float
     * goes into the high half for Horizontal and into the low half otherwise, and the unused half
     * is zero.
     */
    public static final long getAxisValue(AxisState axisState, Orientation orientation, AxisPick axisPick) {
        float f;
        long j = axisState.size;
        if (orientation != null) {
            int axis = axisPick.axis;
            if (axis == 1) {
                f = Float.intBitsToFloat((int) (j >> 32));
            } else if (axis != 2) {
                // An unrecognised axis returns the packed size untouched, both halves included.
                return axisState.size;
            } else {
                f = Float.intBitsToFloat((int) (j & 0xffffffffL));
            }
            return orientation == Orientation.Horizontal ?
                    ((long) Float.floatToRawIntBits(f)) << 32 :
                    0xffffffffL & Float.floatToRawIntBits(f);
        }
        return axisState.size;
    }

    public static ScaleFactor defaultScale() {
        return new ScaleFactor(1.0f, 1.0f);
    }

    /**
     * Returns null when the placeable has no parent data, when the data is not a SavedValueHolder,
     * or when the holder's own value is null.
     */
    public static final Object getSavedValue(Placeable placeable) {
        SavedValueHolder savedValueHolder;
        Object parentData = placeable.getParentData();
        if (parentData instanceof SavedValueHolder) {
            savedValueHolder = (SavedValueHolder) parentData;
        } else {
            savedValueHolder = null;
        }
        if (savedValueHolder != null) {
            return savedValueHolder.value;
        }
        return null;
    }

    /**
     * Null unless the parent data is a DensityHolder; pair with getDensityValue, which turns that
     * null into 0.
     */
    public static final DensityHolder getSizeHolder(Placeable placeable) {
        Object parentData = placeable.getParentData();
        if (parentData instanceof DensityHolder) {
            return (DensityHolder) parentData;
        }
        return null;
    }

    /**
     * A missing holder reads as 0.0f, so a caller cannot tell it apart from a holder whose density
     * really is 0.
     */
    public static final float getDensityValue(DensityHolder density) {
        if (density != null) {
            return density.density;
        }
        return 0.0f;
    }

    /**
     * True only when exactly the leading flag is set; with both flags set, neither this nor
     * isTrailingFixed is true.
     */
    public static final boolean isLeadingFixed(AxisState axisState) {
        return !axisState.trailingFixed && axisState.leadingFixed;
    }

    public static final boolean isTrailingFixed(AxisState axisState) {
        return axisState.trailingFixed && !axisState.leadingFixed;
    }

    public static final void setSlotValue(SlotWriter slots, int i, Object value) {
        // The index is relative to the start of the innermost open group (groups[depth - 1])
        // measured from cursor, so depth must be at least 1 or the array read fails.
        slots.slots[(slots.cursor - slots.groups[slots.depth - 1].start) + i] = value;
    }

    public static final void setSlotValues(SlotWriter slots, int index1, Object value1, int index2, Object value2) {
        // The group base is computed once and shared by both writes; index1 and index2 are offsets
        // from that base, exactly as i is in setSlotValue.
        int start = slots.cursor - slots.groups[slots.depth - 1].start;
        Object[] objArr = slots.slots;
        objArr[index1 + start] = value1;
        objArr[start + index2] = value2;
    }

    /**
     * Does nothing when the view-model owner has no controller under that tag or when the
     * controller is already attached, so repeated calls attach at most once.
     */
    public static final void registerSavedStateObserver(ViewModelOwner viewModelOwner, StateHolder savedStateRegistry, LifecycleRegistry lifecycleRegistry) {
        // The controller is found through a fixed tag string on the owner; a controller stored
        // under another key is not seen.
        SavedStateHandleController savedStateController = (SavedStateHandleController) viewModelOwner.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (savedStateController != null && 
                !savedStateController.attached) {
            savedStateController.attach(savedStateRegistry, lifecycleRegistry);
            LifecycleState currentState = lifecycleRegistry.currentState;
            // This relies on the lifecycle enum's order: INITIALIZED or any state at or past
            // STARTED registers at once, while a state in between defers the registration to an
            // observer.
            if (currentState == LifecycleState.INITIALIZED || currentState.compareTo(LifecycleState.STARTED) >= 0) {
                savedStateRegistry.registerAutoRecreate();
            } else {
                // The observer keeps references to both registries so that the registration can be
                // made later, when it runs.
                lifecycleRegistry.addObserver(new StateObserver(lifecycleRegistry, savedStateRegistry, (byte) 1));
            }
        }
    }

    /**
     * Copies the values of the array into a new array of the given size,
     * truncating or zero-padding as needed.
     */
    public static float[] copyFloats(float[] array, int size) {
        // A negative size is rejected up front, before any allocation.
        if (size < 0) throw new IllegalArgumentException();
        int length = array.length;
        if (length < 0) throw new ArrayIndexOutOfBoundsException();
        float[] newArray = new float[size];
        System.arraycopy(
                array, 0, newArray, 0, Math.min(size, length));
        return newArray;
    }

    /**
     * Splits path data at each command letter and parses the numbers after it. Trace of
     * "M10,20L5-3z": the first scan stops at 'L' and yields M [10, 20]; the next stops at 'z' and
     * yields L [5, -3], because the '-' ends "5" and starts a new number; the lone trailing 'z' is
     * added by the check after the loop with no values. Throws a RuntimeException that names the
     * segment if a number fails to parse.
     */
    public static PathSegment[] parseSvgPath(String data) {
        int start = 0;
        ArrayList<PathSegment> arraylist = new ArrayList<>();
        int len = data.length();
        // The first character is taken to be a command, so scanning for the next command starts at
        // index 1; after each segment, end++ moves past the letter just found.
        for (int end = 1; end < len; end++) {
            for (; end < len; end++) {
                char c = data.charAt(end);
                // The product tests check whether c falls inside A..Z or inside a..z. 'e' and 'E'
                // are excluded so that an exponent such as 1e5 is not taken as a command.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0)
                        && c != 'e' && c != 'E') {
                    break; // command letter in [A..Za..z], exponents excluded
                }
            }
            String mAction = data.substring(start, end).trim();
            if (!mAction.isEmpty()) {
                float[] vals;
                if (mAction.charAt(0) != 'z'
                        && mAction.charAt(0) != 'Z')
                    try {
                        // Sized by the segment's length, because a segment can never hold more
                        // numbers than it has characters; copyFloats trims the array to count
                        // afterwards.
                        float[] results = new float[mAction.length()];
                        int count = 0, startPosition = 1;
                        int length = mAction.length();
                        // Each pass reads one number from startPosition up to a space, a comma, a
                        // '-' that is not at the start and does not follow an exponent, or a
                        // second '.'.
                        while (startPosition < length) {
                            boolean isExponential = false;
                            boolean foundDot = false;
                            boolean endOfNumber = false;
                            boolean endWithNegOrDot = false;
                            int currentIndex;
                            for (currentIndex = startPosition;
                                 currentIndex < mAction.length();
                                 currentIndex++) {
                                char currentChar = mAction.charAt(currentIndex);
                                // Separators reset the exponent flag, so a '-' later in the same
                                // segment is not treated as belonging to an exponent.
                                if (currentChar == ' ') {
                                    isExponential = false;
                                    endOfNumber = true;
                                } else if (currentChar == 'E' || currentChar == 'e') {
                                    isExponential = true;
                                } else {
                                    switch (currentChar) {
                                        case ',':
                                            isExponential = false;
                                            endOfNumber = true;
                                            break;
                                        case '-':
                                            // A minus sign starts a new number unless it follows an exponent
                                            if (
                                                    currentIndex != startPosition && !isExponential
                                            ) {
                                                endOfNumber = true;
                                                endWithNegOrDot = true;
                                            }
                                            isExponential = false;
                                            break;
                                        case '.':
                                            if (!foundDot) {
                                                foundDot = true;
                                            } else {
                                                // A second dot starts a new number
                                                endOfNumber = true;
                                                endWithNegOrDot = true;
                                            }
                                            isExponential = false;
                                            break;
                                        default:
                                            isExponential = false;
                                            break;
                                    }
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Empty stretches, such as two separators in a row, add nothing.
                            if (startPosition < currentIndex) {
                                results[count++] = Float.parseFloat(mAction.substring(startPosition, currentIndex));
                            }
                            // When a '-' or a second '.' ends a number, that character starts the
                            // next one, so it is not skipped: "0.5.5" gives 0.5 and .5.
                            if (endWithNegOrDot) {
                                startPosition = currentIndex;
                            } else {
                                startPosition = currentIndex + 1;
                            }
                        }
                        // Z and z segments take the else branch and carry an empty array.
                        vals = copyFloats(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException("error in parsing \"" + mAction + "\"", e);
                    }
                else
                    vals = new float[0];
                arraylist.add(new PathSegment(mAction.charAt(0), vals));
            }
            // The next segment begins at the command letter that ended this one.
            start = end;
        }
        // Only a one-character remainder, which is a final command letter with nothing after it,
        // is kept; a longer last segment was already added inside the loop.
        if ((len - start) == 1 && start < len) {
            arraylist.add(new PathSegment(data.charAt(start), new float[0]));
        }
        return arraylist.toArray(new PathSegment[0]);
    }

    /**
     * Runs block through ExclusiveRunner in AccessMode.EXCLUSIVE with options that are enabled and
     * in RunMode.DISABLED, and returns the result of run cast to TaskHandle.
     */
    public static TaskHandle launchExclusive(Function2 block) {
        RunOptions options = new RunOptions();
        options.enabled = true;
        options.mode = RunMode.DISABLED;
        ExclusiveRunner runner = new ExclusiveRunner((byte) 25);
        return (TaskHandle) ExclusiveRunner.run(new ExclusiveTask(runner, AccessMode.EXCLUSIVE, options, block, null, (byte) 4));
    }

    /** currentValueOf(local) read from a modifier node. */
    public static Object readLocal(Object node, ThemeKey2 local) {
        return SharedComposables.readLocal(node, local);
    }

    public abstract int handleInput(int first, int second, MeasureScope2 direction);

    public abstract SocketAddress getRemoteAddress();

    public void applyFloat(ByteReader source, float value) {
        final var floatReader = (FloatReader) (Object) source;
        throw null;
    }

    public float readFloat(ByteReader source) {
        final var floatReader = (FloatReader) (Object) source;
        throw null;
    }

    /**
     * Builds the pair from the primary and secondary values of the current InsetsProvider, reading
     * the provider once for each value.
     */
    public static final InsetsPair rememberSurfaceColors(Composer composer) {
        WeakHashMap registry = RegistryHolder.REGISTRY;
        InsetsPair insetsPair = new InsetsPair(InsetsProvider.current(composer).primary, InsetsProvider.current(composer).secondary);
        return insetsPair;
    }

    /**
     * Collects one value per child of the owner's layout node, in child order. Attached nodes give
     * each child's snapshot value and detached ones give its measured value; the choice is made
     * once for the parent, not per child.
     */
    public static final ArrayList collectNodeValues(final LayoutDirectionProvider owner) {
        final IconSet layoutNode = ((OwnerNode) owner).getLayoutNode();
        // The parent's attached state decides for all children, whatever state each child is in.
        final boolean attached = isNodeAttached(layoutNode);
        final List children = layoutNode.getChildren();
        final NodeList nodeList = (NodeList) children;
        final NodeListImpl backing = (NodeListImpl) nodeList.backing;
        final ArrayList list = new ArrayList<>(backing.size);
        final int size = backing.size;
        for (int i = 0; i < size; ++i) {
            final IconSet child = (IconSet) nodeList.get(i);
            // The loop is bounded by the backing list's size read before the loop, and the list is
            // presized to that same count.
            list.add(attached ? child.getSnapshotValue() : child.getMeasuredValue());
        }
        return list;
    }

    /**
     * Reaches the platform's EmojiConsistency class by reflection and returns its set only when
     * every element is an int[]; any other result falls back to an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            final Class<?> emojiDefaultsClazz;
            // Loaded by name, so a platform without this class lands in the Throwable catch rather
            // than failing to link.
            emojiDefaultsClazz = Class.forName("android.text.EmojiConsistency");
            final java.lang.reflect.Method getEmojiConsistencySetMethod = emojiDefaultsClazz.getMethod("getEmojiConsistencySet", (Class<?>[]) null);
            // Invoked with a null receiver, as for a static method.
            final Object result = getEmojiConsistencySetMethod.invoke(null, (Object[]) null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            final Set toRet = (Set) result;
            // Every element has to be an int[] sequence.
            for (final Object e : toRet) {
                if (!(e instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return toRet;
        } catch (Throwable t) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * One bit per modifier: Alt 1, Ctrl 2, Meta 4, Shift 8. Ctrl+Shift gives 10, and no modifiers
     * gives 0.
     */
    public static final int getModifierMask(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    public static final VectorImageAsset getSearchIcon() {
        // Returns the cached icon once built; the first call builds the 24x24 outlined search
        // glyph, a circle with a handle, and stores it in searchIcon.
        VectorImageAsset iconCacheC = searchIcon;
        if (iconCacheC != null) {
            return iconCacheC;
        }

        // Name "Outlined.Search", with default and viewport sizes of 24 by 24.
        VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultTint = IconTint.DEFAULT;
        SolidColorBrush iconCacheA = new SolidColorBrush(ColorValue.DEFAULT_COLOR);
        PathBuilder pathBuilder = new PathBuilder((byte) 1);
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, iconCacheA);
        // The field is written only after the whole path is added, so searchIcon is never a
        // half-built vector.
        iconCacheC = vectorBuilder.build();
        searchIcon = iconCacheC;
        return iconCacheC;
    }

    /**
     * Remembers a TerminalScreen built from the current terminal snapshot and rebuilds it only
     * when uiState counts as changed. It also remembers a snapshot effect keyed on the session
     * owner, uiState and that screen, and hands it to ChannelFactory.runEffect, then returns the
     * screen.
     */
    public static final TerminalScreen rememberTerminalState(org.connectbot.terminal.a uiState, Composer composer, int changes) {
        boolean changed = true;
        // The composer is asked about uiState only when (changes & 14) ^ 6 is greater than 4;
        // otherwise the caller's bits alone decide, and (changes & 6) == 4 always forces a
        // rebuild.
        if (((changes & 14 ^ 6) <= 4 || !composer.changed(uiState)) && (changes & 6) != 4) {
            changed = false;
        }
        Object rememberedValue = composer.rememberedValue();
        Object empty = ComposeStatics.EMPTY;
        // The EMPTY sentinel means this slot has never been filled, so the first composition
        // always builds a screen.
        if (changed || rememberedValue == empty) {
            // The snapshot is read only when the screen is built; later snapshot values do not
            // replace this screen unless uiState changes.
            rememberedValue = new TerminalScreen((TerminalSnapshot) uiState.F.f.getValue());
            composer.updateRememberedValue(rememberedValue);
        }
        TerminalScreen terminalState = (TerminalScreen) rememberedValue;
        LifecycleOwner session = (LifecycleOwner) composer.consume(DefaultCodecHolder.defaultCodec);
        // Uses | rather than || so that every changed/changedInstance call runs and is recorded,
        // even once one of them has already reported a change.
        boolean changed2 = composer.changedInstance(session) | ((changes & 14 ^ 6) > 4 && composer.changedInstance(uiState) || (changes & 6) == 4) | composer.changed(terminalState);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new TerminalSnapshotEffect(session, uiState, terminalState, null, (byte) 17);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The effect is passed with uiState and the session owner on every composition, whether or
        // not it was just rebuilt.
        ChannelFactory.runEffect(uiState, session, (Function2) rememberedValue2, composer);
        return terminalState;
    }

    public static final VectorImageAsset getFolderIcon() {
        // This local shadows the static iconCacheD field; the cache this method reads and writes
        // is folderIcon.
        VectorImageAsset iconCacheD = folderIcon;
        if (iconCacheD != null) {
            return iconCacheD;
        }
        VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultTint = IconTint.DEFAULT;
        SolidColorBrush iconCacheC = new SolidColorBrush(ColorValue.DEFAULT_COLOR);
        PathBuilder pathBuilder = new PathBuilder((byte) 1);
        pathBuilder.moveTo(9.17f, 6.0f);
        pathBuilder.lineToRelative(2.0f, 2.0f);
        pathBuilder.horizontalTo(20.0f);
        pathBuilder.verticalToRelative(10.0f);
        pathBuilder.horizontalTo(4.0f);
        pathBuilder.verticalTo(6.0f);
        pathBuilder.horizontalToRelative(5.17f);
        pathBuilder.moveTo(10.0f, 4.0f);
        pathBuilder.horizontalTo(4.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        pathBuilder.lineTo(2.0f, 18.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalToRelative(16.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.verticalTo(8.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.horizontalToRelative(-8.0f);
        pathBuilder.lineToRelative(-2.0f, -2.0f);
        pathBuilder.close();
        VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, iconCacheC);
        iconCacheD = vectorBuilder.build();
        // Stored only after the vector is fully built, and returned on every later call.
        folderIcon = iconCacheD;
        return iconCacheD;
    }

    /**
     * Screen listing saved and active sessions, with an import flow that previews hosts from an
     * SSH config. It keeps remembered state (search query, config preview, several flags,
     * per-preview override maps and alias ids), turns the preview's candidates into session
     * records, works out previewValid, and passes everything to renderScaffold. When no input
     * changed it skips to the group end.
     */
    public static final void ConnectionList(List savedSessions, List activeSessions, Function1 onConnect, Function0 task, Composer composer, int changed) {
        // Must stay paired with endRestartGroup below, which every path reaches, the skip path
        // included.
        composer.startRestartGroup(-1878830675);
        // Each parameter adds two bits, the higher one when it changed: savedSessions 4 or 2,
        // activeSessions 32 or 16, onConnect 256 or 128, task 2048 or 1024.
        final var changedValue1 = changed | (composer.changed(savedSessions) ? 4 : 2) | (composer.changed(activeSessions) ? 32 : 16) | (composer.changedInstance(onConnect) ? 256 : 128) | (composer.changedInstance(task) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, the unchanged bit of all four parameters; the body may be
        // skipped only when exactly those bits are set and bit 0 is clear.
        if (composer.shouldExecute(changedValue1 & 1, (changedValue1 & 1171) != 1170)) {
            final Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // rememberedValue returns slots in call order, so the order and number of remember
            // calls below must stay the same on every composition or values land in the wrong
            // slots.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposeStatics.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = ChannelFactory.createCoroutineScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = MathUtils.stateOf("");
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableValue searchQuery = (MutableValue) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = MathUtils.stateOf(null);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableValue configPreview = (MutableValue) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = MathUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableValue importArmed = (MutableValue) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = MathUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableValue importRule = (MutableValue) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                rememberedValue6 = MathUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableValue debugProgress = (MutableValue) rememberedValue6;
            boolean changedInstance = composer.changed((SshConfigPreview) configPreview.getValue());
            Object rememberedValue7 = composer.rememberedValue();
            // The three AliasMaps are keyed on the preview object: a new preview replaces them
            // with empty maps, which drops the user, key and jump choices made for the old one.
            if (changedInstance || rememberedValue7 == empty) {
                rememberedValue7 = new AliasMap();
                composer.updateRememberedValue(rememberedValue7);
            }
            final AliasMap previewUsers = (AliasMap) rememberedValue7;
            boolean changedInstance2 = composer.changed((SshConfigPreview) configPreview.getValue());
            Object rememberedValue8 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue8 == empty) {
                rememberedValue8 = new AliasMap();
                composer.updateRememberedValue(rememberedValue8);
            }
            final AliasMap previewKeys = (AliasMap) rememberedValue8;
            boolean changedInstance3 = composer.changed((SshConfigPreview) configPreview.getValue());
            Object rememberedValue9 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue9 == empty) {
                rememberedValue9 = new AliasMap();
                composer.updateRememberedValue(rememberedValue9);
            }
            final AliasMap previewJumps = (AliasMap) rememberedValue9;
            boolean changedInstance4 = composer.changed((SshConfigPreview) configPreview.getValue());
            Object rememberedValue10 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue10 == empty) {
                SshConfigPreview sshConfigPreview = (SshConfigPreview) configPreview.getValue();
                List candidates = sshConfigPreview != null ? sshConfigPreview.candidates : null;
                if (candidates == null) {
                    candidates = EmptyList.INSTANCE;
                }
                List candidates2 = candidates;
                // Presized from the candidate count (10 when the size is unknown) but never below
                // 16; a LinkedHashMap keeps candidates in order.
                int mapCapacity = MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(candidates2, 10));
                int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                Map innerMap = new LinkedHashMap<>(capacity);
                // Each candidate gets a fresh identifier
                for (HostEntry hostEntry : (List<HostEntry>) candidates2) {
                    // Keyed by alias, so two candidates with the same alias share the id written
                    // last.
                    innerMap.put(hostEntry.alias, UUID.randomUUID().toString());
                }
                composer.updateRememberedValue(innerMap);
                rememberedValue10 = innerMap;
            }
            final Map resolvedHosts = (Map) rememberedValue10;
            final androidx.activity.result.contract.ActivityResultContract creationArguments = new androidx.activity.result.contract.ActivityResultContracts.GetContent();
            boolean changedScope = composer.changedInstance(scope) | composer.changedInstance(context);
            Object rememberedValue11 = composer.rememberedValue();
            if (changedScope || rememberedValue11 == empty) {
                rememberedValue11 = new ImportPickerCallback(scope, importArmed, context, searchQuery, configPreview, importRule, (byte) 1);
                composer.updateRememberedValue(rememberedValue11);
            }
            // The import picker uses the platform GetContent contract; its callback is rebuilt
            // only when the coroutine scope or context changes.
            final androidx.activity.result.ActivityResultLauncher selectionCount = StateProducers.produceState(creationArguments, (Function1) rememberedValue11, composer, 0);
            SshConfigPreview sshConfigPreview = (SshConfigPreview) configPreview.getValue();
            List candidates3 = sshConfigPreview != null ? sshConfigPreview.candidates : null;
            if (candidates3 == null) {
                candidates3 = EmptyList.INSTANCE;
            }
            ArrayList previewRecords = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(candidates3, 10));
            Iterator candidateIterator = candidates3.iterator();
            ConnectionProtocol ssh;
            while (true) {
                boolean hasNext = candidateIterator.hasNext();
                ssh = ConnectionProtocol.SSH;
                if (!hasNext) {
                    break;
                }
                HostEntry hostEntry = (HostEntry) candidateIterator.next();
                String key = hostEntry.alias;
                String key2 = hostEntry.alias;
                // The id always comes from resolvedHosts, so a record keeps the same id across
                // compositions until the preview changes.
                String id = (String) MapHelpers.getValue(key, resolvedHosts);
                String hostName = hostEntry.hostName;
                int port = hostEntry.port;
                // User precedence: override in previewUsers, then the host entry's user, then "".
                String str = (String) previewUsers.get(key2);
                if (str == null) {
                    String user = hostEntry.user;
                    str = user == null ? "" : user;
                }
                String previewIdentity = (String) previewKeys.get(key2);
                boolean compression = hostEntry.compression;
                HostConnectionOverrides overrides = new HostConnectionOverrides(hostEntry.connectTimeout, hostEntry.keepAlive, 12);
                ArrayList jumpIds = new ArrayList<>();
                // A jump that resolveAlias cannot resolve is left out of the record here; the
                // validity check below resolves the raw jump list again, so the same jump makes
                // the preview invalid.
                for (String jump : (Iterable<String>) hostEntry.jumpHosts) {
                    String resolved = resolveAlias(previewJumps, resolvedHosts, activeSessions, jump);
                    if (resolved != null) {
                        jumpIds.add(resolved);
                    }
                }
                OptionsHolder options = new OptionsHolder();
                HostOptions hostOptions = new HostOptions(null, null, null, 7);
                previewRecords.add(new SessionRecord(id, key2, hostName, port, str, ssh, RouteType.DIRECT, ConnectMode.AUTOMATIC, previewIdentity, null, compression, overrides, options, null, hostOptions, jumpIds, false, 0, 0L, 0, false, null));
            }
            // Starts invalid and becomes true only on reaching the end of the checks; each break
            // invalid sets it to false. An empty candidate list is always invalid.
            boolean previewValid;
            decided: {
                invalid: {
                    if (!candidates3.isEmpty()) {
                        if (!previewRecords.isEmpty()) {
                            int size = previewRecords.size();
                            int index = 0;
                            while (index < size) {
                                SessionRecord sessionRecord = (SessionRecord) previewRecords.get(index);
                                index++;
                                String loginName = sessionRecord.user;
                                List jumps = sessionRecord.jumpHosts;
                                // Per record: a non-blank user, valid overrides, at most 4 jumps,
                                // no jump to the record's own id, and no duplicate jumps; any
                                // failure rejects the whole preview.
                                if (StringHelpers.isBlank(loginName) || !sessionRecord.overrides.isValid()
                                        || (jumps.size() > 4 || jumps.contains(sessionRecord.id) || ListHelpers.toSet(ListHelpers.distinct(jumps)).size() != jumps.size())) {
                                    break invalid;
                                }
                            }
                        }
                        if (!candidates3.isEmpty()) {
                            for (HostEntry hostEntry : (List<HostEntry>) candidates3) {
                                // A host marked as requiring an identity, or listing identity
                                // files, needs a key chosen in previewKeys.
                                if ((hostEntry.requiresIdentity || !hostEntry.identityFiles.isEmpty()) && previewKeys.get(hostEntry.alias) == null) {
                                    break invalid;
                                }
                                List jumpHosts = hostEntry.jumpHosts;
                                if (!jumpHosts.isEmpty()) {
                                    Iterator jumpIterator = jumpHosts.iterator();
                                    // Every jump host has to resolve to a direct SSH session
                                    nextJump:
                                    while (jumpIterator.hasNext()) {
                                        // Example: jump "bastion" resolves to the id of an active
                                        // SSH session that has no jumps of its own, which passes;
                                        // if that session had its own jump, or no record with that
                                        // id existed, the preview is invalid.
                                        String target = resolveAlias(previewJumps, resolvedHosts, activeSessions, (String) jumpIterator.next());
                                        if (target == null) {
                                            break invalid;
                                        }
                                        // Targets may be other preview records or active sessions,
                                        // searched together.
                                        List allRecords = ListHelpers.plus(previewRecords, activeSessions);
                                        if (allRecords.isEmpty()) {
                                            break invalid;
                                        }
                                        int count = allRecords.size();
                                        int position = 0;
                                        while (position < count) {
                                            SessionRecord sessionRecord = (SessionRecord) allRecords.get(position);
                                            position++;
                                            // A match ends the search for this jump at once;
                                            // falling out of the loop means no direct SSH record
                                            // has that id.
                                            if (Objects2.areEqual(sessionRecord.id, target) && sessionRecord.jumpHosts.isEmpty() && sessionRecord.protocol == ssh) {
                                                continue nextJump;
                                            }
                                        }
                                        break invalid;
                                    }
                                }
                            }
                        }
                        SshConfigPreview sshConfigPreview2 = (SshConfigPreview) configPreview.getValue();
                        Collection issues = sshConfigPreview2 != null ? sshConfigPreview2.issues : null;
                        // Config issues block the preview unless debugProgress is set, which lets
                        // it through regardless.
                        if (issues == null || issues.isEmpty() || (Boolean) debugProgress.getValue()) {
                            previewValid = true;
                            break decided;
                        }
                    }
                }
                previewValid = false;
            }
            // changedValue1 >> 9 & 14 moves task's change bits (1024/2048) down to 2/4, the bits
            // for the first argument of renderScaffold, where task is passed.
            ButtonHelpers.renderScaffold(task, Objects2.wrapLambda(1918643813, new ConnectionListContent(previewValid, onConnect, previewRecords, importArmed), composer), null, Objects2.wrapLambda(1653996323, new TaskAction(task, (byte) 19), composer), CollectionHelpers.emptySlot, Objects2.wrapLambda(1257025088, new ConnectionPanelContent(selectionCount, scope, candidates3, previewValid, configPreview, importArmed, searchQuery, debugProgress, importRule, previewUsers, previewKeys, savedSessions, resolvedHosts, activeSessions, previewJumps), composer), null, 0L, 0L, 0L, 0L, null, composer, changedValue1 >> 9 & 14 | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the block calls this function again with the same arguments and the
            // original changed value.
            endRestartGroup.updateBlock = new ConnectionListBlock(savedSessions, activeSessions, onConnect, task, changed);
        }
    }

    /**
     * str is looked up in map first, then in map2, then among list entries whose host or name
     * equals str; a list match returns that entry's id. A null value in either map counts as
     * missing. With two sessions labelled "db", the lookup of "db" gives null.
     */
    public static final String resolveAlias(AliasMap map, Map map2, List list, String str) {
        // A non-null entry in map wins, even when map2 also has the key.
        String str2 = (String) map.get(str);
        if (str2 == null) {
            str2 = (String) map2.get(str);
            if (str2 == null) {
                // Only a single unambiguous match counts
                Iterator iterator = list.iterator();
                // found marks the first match; a second match clears sessionRecord and stops, so
                // ambiguity gives null rather than either id.
                boolean found = false;
                SessionRecord sessionRecord = null;
                while (iterator.hasNext()) {
                    SessionRecord candidate = (SessionRecord) iterator.next();
                    if (!Objects2.areEqual(candidate.host, str) && !Objects2.areEqual(candidate.name, str)) {
                        continue;
                    }
                    if (found) {
                        sessionRecord = null;
                        break;
                    }
                    found = true;
                    sessionRecord = candidate;
                }
                if (sessionRecord != null) {
                    return sessionRecord.id;
                }
                return null;
            }
        }
        return str2;
    }

    /**
     * Tests only whether the key is present in the node's semantics properties; its value is not
     * read.
     */
    public static final boolean isSomeFlagSet(SemanticsNodeHolder semanticsNodeHolder) {
        SemanticsConfig semantics = semanticsNodeHolder.getSemantics();
        SemanticsKey flagKey = SemanticsProperties.FLAG_KEY;
        return semantics.props.contains(flagKey);
    }

    /**
     * The first instanceof that matches wins, so the order of the branches matters when exception
     * types extend one another. Anything unmatched, including a null error, maps to UnknownResult;
     * the wrapping branches carry the exception's cause into the result.
     */
    public static final TransferResult mapExceptionToState(Throwable error) {
        if (error instanceof CancelledException) {
            return CancelledResult.INSTANCE;
        } else if (error instanceof ResultException) {
            return new MoveFailedResult(((ResultException) error).cause);
        } else if (error instanceof VerificationError) {
            return VerificationResult.INSTANCE;
        } else if (error instanceof StateException) {
            return new StateResult(((StateException) error).cause);
        } else if (error instanceof ProtocolException2) {
            return new ProtocolResult(((ProtocolException2) error).cause);
        } else if (error instanceof HashMismatchException) {
            return HashMismatchResult.INSTANCE;
        } else if (error instanceof RetryableIOException) {
            return new FailureResult(((RetryableIOException) error).cause);
        } else if (error instanceof NotFoundException) {
            return NotFoundResult.INSTANCE;
        } else if (error instanceof LimitException) {
            return LimitResult.INSTANCE;
        } else if (error instanceof ClosedException) {
            return ClosedResult.INSTANCE;
        } else {
            return UnknownResult.INSTANCE;
        }
    }

    /** Switch(checked, onCheckedChange, modifier, enabled, colors): the stand-in SwitchComponents draws it. */
    public static final void ToggleSwitchRow(boolean checked, Function1 onCheckedChange, s62 modifier, boolean enabled, ToggleState colors, r51 composer, int changed, int defaults) {
        SwitchComponents.toggle(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }

    /**
     * Works on 3-bit groups. A bit at a 0x24924924 position is copied one place down into the
     * matching 0x12492492 position, and it is kept at its own position only when that lower bit
     * was already set. Examples: 4 gives 2, 2 gives 2, 6 gives 6.
     */
    public static final int interleaveBits(int i) {
        int mask1 = i & 0x12492492;
        int mask2 = i & 0x24924924;
        // half1 holds the moved-down high bits together with the original middle bits.
        int half1 = mask2 >> 1 | mask1;
        int half2 = (i & 0xC9249249) | half1;
        int half3 = mask1 << 1;
        return half2 | (half3 & mask2);
    }

    /**
     * The flags go through interleaveBits unchanged in meaning; this is only a named entry point.
     */
    public static final int updateChangedFlags(int i) {
        return interleaveBits(i);
    }

    /**
     * Inverts a 4x4 matrix stored as 16 floats and writes the result into inverse, returning true
     * on success. Arrays shorter than 16, or a zero determinant, return false and leave inverse
     * untouched. The identity matrix gives determinant 1 and comes back as itself.
     */
    public static final boolean invertMatrix(float[] matrix, float[] inverse) {
        if (matrix.length >= 16 && inverse.length >= 16) {
            float m00 = matrix[0];
            float m01 = matrix[1];
            float m02 = matrix[2];
            float m03 = matrix[3];
            float m10 = matrix[4];
            float m11 = matrix[5];
            float m12 = matrix[6];
            float m13 = matrix[7];
            float m20 = matrix[8];
            float m21 = matrix[9];
            float m22 = matrix[10];
            float m23 = matrix[11];
            float m30 = matrix[12];
            float m31 = matrix[13];
            float m32 = matrix[14];
            float m33 = matrix[15];
            // b00 to b05 are the 2x2 determinants from the first two rows (indices 0 to 7), and
            // b06 to b11 those from the last two rows; each cofactor and the determinant are built
            // from these pairs.
            float b00 = m00 * m11 - m01 * m10;
            float b01 = m00 * m12 - m02 * m10;
            float b02 = m00 * m13 - m03 * m10;
            float b03 = m01 * m12 - m02 * m11;
            float b04 = m01 * m13 - m03 * m11;
            float b05 = m02 * m13 - m03 * m12;
            float b06 = m20 * m31 - m21 * m30;
            float b07 = m20 * m32 - m22 * m30;
            float b08 = m20 * m33 - m23 * m30;
            float b09 = m21 * m32 - m22 * m31;
            float b10 = m21 * m33 - m23 * m31;
            float b11 = m22 * m33 - m23 * m32;
            // Laplace expansion over the paired minors: b00*b11 - b01*b10 + b02*b09 + b03*b08 -
            // b04*b07 + b05*b06.
            float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
            // An exact zero test: a near-singular matrix with a tiny nonzero determinant is still
            // inverted, and its large entries come from 1/det.
            if (det != 0.0F) {
                float invDet = 1.0F / det;
                inverse[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
                inverse[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
                inverse[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
                inverse[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
                float negM10 = -m10;
                inverse[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
                inverse[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
                float negM30 = -m30;
                inverse[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
                inverse[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
                inverse[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
                inverse[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
                inverse[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
                inverse[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
                inverse[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
                inverse[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
                inverse[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
                inverse[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
            }
            // Same condition as the branch above, so true means inverse was written.
            return !(det == 0.0F);
        }
        return false;
    }

    /**
     * Reads the node's lifecycle phase by ordinal: 1 and 3 count as attached, 0 and 2 as not, 4
     * defers to the parent, and any other ordinal is reported as a failure and gives false.
     */
    public static final boolean isNodeAttached(IconSet node) {
        // Depends on the enum's declaration order; reordering the phases would change these
        // results.
        int ordinal = node.lifecycle.phase.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return false;
                }
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        IconSet parent = node.getParent();
                        if (parent != null) {
                            return isNodeAttached(parent);
                        }
                        Preconditions2.fail("no parent for idle node");
                        return false;
                    }
                    FailureReporter.report();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Case-sensitive and exact: only "GET" and "HEAD" count as safe, so "get" or "POST" return
     * true.
     */
    public static final boolean isNonSafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Gets the holder stored in the view's tag, creating and storing one on first use; later calls
     * on the same view return that same holder.
     */
    public static final ListenerHolder getPoolingContainerListener(View view) {
        ListenerHolder listenerHolder = (ListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (listenerHolder == null) {
            ListenerHolder listenerHolder2 = new ListenerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder2);
            return listenerHolder2;
        }
        return listenerHolder;
    }

    /**
     * Integer.MAX_VALUE passes through unchanged; any other result is clamped at 0, so 5 minus 8
     * gives 0 and 8 minus 5 gives 3.
     */
    public static final int subtractClamped(int i, int i2) {
        if (i == Integer.MAX_VALUE) {
            return i;
        }
        int difference = i - i2;
        return difference < 0 ? 0 : difference;
    }

    /**
     * Reads the buffer's payload as a big-endian two's-complement integer, the SSH mpint encoding,
     * and accepts only values above zero.
     */
    public static final BigInteger readMpint(final SshBuffer sshBuffer) {
        final byte[] bytes = (byte[]) sshBuffer.payload;
        final BigInteger value;
        if (bytes.length == 0) {
            value = BigInteger.ZERO;
        } else {
            // A leading byte of 0x80 or more reads as negative: {0x80} fails, while {0x00, 0x80}
            // gives 128.
            value = new BigInteger(bytes);
        }
        // An empty payload reads as zero and, like a negative value, fails this check; if the
        // failure call returns, the result is null.
        if (value.signum() > 0) {
            return value;
        }
        Preconditions2.fail("Expected a strictly positive SSH mpint");
        return null;
    }
}
