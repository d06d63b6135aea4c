/*
 * Bundles many unrelated one-argument callbacks into one Function1. The kind byte picks the
 * behavior and decides which types the stored value and the input are cast to. Kinds 0 to 3 build
 * effect handles, kind 4 draws a Drawable, and kinds 5 to 8 pass the value on or adjust state.
 * Kinds 9, 10, 11 and the default branch take a VaultSnapshot and return a copy with one entry
 * inserted or replaced. A kind paired with a value of the wrong type fails with ClassCastException
 * at the cast.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NodeEffectAction implements Function1 {
    public final byte kind;
    public final Object value;

    /**
     * Kind 6 wrapper: the inner action runs on the payload of each MenuDataNode it receives. The
     * handler argument is not stored.
     */
    public NodeEffectAction(NodeEffectAction value, ActionHandler handler) {
        this.kind = 6;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Integer integer = null;
        Object marker = null;
        int index = 0;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    GlyphAwarePaint paint = (GlyphAwarePaint) value;
                    ((Renderer) input).getClass();
                    return new EffectDisposer(paint, (byte) 16);
                }
            case 1:
                {
                    DisposableOwner disposableOwner = (DisposableOwner) value;
                    ((Renderer) input).getClass();
                    return new EffectDisposer(disposableOwner, (byte) 17);
                }
            case 2:
                {
                    DisposableHost host = (DisposableHost) value;
                    ((Renderer) input).getClass();
                    return new EffectDisposer(host, (byte) 18);
                }
            case 3:
                {
                    // Reads the window's current soft input mode, changes only its adjust bits and
                    // returns a SoftInputRestorer holding the window and the original mode. If the
                    // activity, window or attributes are missing, the mode is left untouched and
                    // the restorer gets null for the missing values.
                    Activity activity = (Activity) value;
                    ((Renderer) input).getClass();
                    Window window;
                    if (activity != null) {
                        window = activity.getWindow();
                    } else {
                        window = null;
                    }
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            integer = attributes.softInputMode;
                            marker = integer;
                        }
                    }
                    if (window != null && marker != null) {
                        // Switch the adjust bits to resize, keeping the rest of the mode.
                        window.setSoftInputMode(integer.intValue() & ~0xf0 | 0x10);
                    }
                    return new SoftInputRestorer(window, integer, (byte) 0);
                }
            case 4:
                {
                    Drawable drawable = (Drawable) value;
                    DrawingScope scope = (DrawingScope) input;
                    Matrix2 matrix = scope.drawContext().canvas();
                    // scope.size() packs the width in its high 32 bits and the height in its low
                    // 32 bits as float bits. Both are truncated to int, so a 100.7 x 50.2 size
                    // gives bounds 0, 0, 100, 50.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.size() >> 32)),
                            (int) Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)));
                    drawable.draw(CanvasBridge.nativeCanvas(matrix));
                    return unit;
                }
            case 5:
                {
                    DualStore store = (DualStore) value;
                    ((Function1) input).invoke(store);
                    return unit;
                }
            case 6:
                {
                    NodeEffectAction node = (NodeEffectAction) value;
                    TreeNode treeNode = (TreeNode) input;
                    if (treeNode instanceof MenuDataNode) {
                        // Returns TRUE after running the action on a MenuDataNode. For any other
                        // node, Logger3.fail receives the message, and if that call returns, the
                        // result is null.
                        node.invoke(((MenuDataNode) treeNode).payload);
                        marker = Boolean.TRUE;
                    } else {
                        Logger3.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    }
                    return marker;
                }
            case 7:
                {
                    FadeState fade = (FadeState) value;
                    ((d33) input).c(((Number) fade.alpha.getValue()).floatValue());
                    return unit;
                }
            case 8:
                {
                    ScrollBounds bounds = (ScrollBounds) value;
                    // Clamps the scroll delta so the offset stays within 0..maxOffset and returns
                    // the part consumed. With offset 90 and max 100, delta 20 sums to 110, so 10
                    // is applied and returned; delta -120 gives -90 and leaves the offset at 0.
                    float floatValue = (Float) input;
                    FloatHolder current = bounds.offset;
                    float sum = current.get() + floatValue;
                    FloatHolder limit = bounds.maxOffset;
                    if (sum > limit.get()) {
                        floatValue = limit.get() - current.get();
                    } else if (sum < 0.0F) {
                        floatValue = -current.get();
                    }
                    current.set(current.get() + floatValue);
                    return floatValue;
                }
            case 9:
                {
                    SnippetEntry filter = (SnippetEntry) value;
                    VaultSnapshot snapshot = (VaultSnapshot) input;
                    snapshot.getClass();
                    Iterable snippets = snapshot.snippets;
                    ArrayList list = new ArrayList<>();
                    // Drops any snippet with the same id and appends the given one last, so saving
                    // an existing snippet moves it to the end.
                    for (Object element : snippets) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (!Strings.areEqual(((SnippetEntry) candidate).id, filter.id)) {
                            list.add(kept);
                        }
                    }
                    return VaultSnapshot.copy(snapshot, null, null, null, ListUtils.plus(list, filter), null, null, null, 239);
                }
            case 10:
                {
                    KnownHostEntry spec = (KnownHostEntry) value;
                    VaultSnapshot snapshot = (VaultSnapshot) input;
                    snapshot.getClass();
                    Iterable knownHosts = snapshot.knownHosts;
                    knownHosts.getClass();
                    ArrayList list = new ArrayList<>();
                    // Every entry matching spec's host, port and key type is removed, and spec is
                    // appended at the end.
                    for (Object element : knownHosts) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (!MathUtils.matches((KnownHostEntry) candidate, spec.host, spec.port, spec.keyType)) {
                            list.add(kept);
                        }
                    }
                    return VaultSnapshot.copy(snapshot, null, null, ListUtils.plus(list, spec), null, null, null, null, 247);
                }
            case 11:
                {
                    SessionRecord filter = (SessionRecord) value;
                    VaultSnapshot snapshot = (VaultSnapshot) input;
                    snapshot.getClass();
                    List profiles = snapshot.profiles;
                    Iterator iterator = profiles.iterator();
                    int insertAt;
                    // Linear search for the profile with filter's id. index ends at that profile's
                    // position, or at -1 when none matches.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        insertAt = -1;
                        if (!hasNext) {
                            index = -1;
                            break;
                        }
                        if (Strings.areEqual(((SessionRecord) iterator.next()).id, filter.id)) {
                            break;
                        }
                        index++;
                    }
                    ArrayList list;
                    // Replacing in place keeps the list order and length. Only a new profile makes
                    // the list longer.
                    if (index >= 0) {
                        SessionRecord existing = (SessionRecord) profiles.get(index);
                        list = new ArrayList<>(profiles);
                        int order = existing.position;
                        // An existing profile is replaced in place, keeping favorite, position,
                        // lastUsed and useCount from the old entry.
                        list.set(index, SessionRecord.copy$default(filter, null, null, null, existing.favorite, order, existing.lastUsed, existing.useCount, 3211263));
                    } else {
                        // New entries go after the highest existing sort order.
                        Iterator orderIterator = profiles.iterator();
                        // Finds the largest position: a larger candidate restarts the outer loop
                        // with itself as the new maximum. For positions 2, 5 and 3 that is 5, so
                        // the new profile gets 6. An empty list leaves insertAt at -1 and gives 0.
                        if (orderIterator.hasNext()) {
                            Integer candidate = ((SessionRecord) orderIterator.next()).position;
                            l2: while (true) {
                                integer = candidate;
                                marker = integer;
                                while (orderIterator.hasNext()) {
                                    candidate = ((SessionRecord) orderIterator.next()).position;
                                    if (((Comparable) integer).compareTo((Object) candidate) < 0) {
                                        continue l2;
                                    }
                                }
                                break;
                            }
                        }
                        if (marker != null) {
                            insertAt = integer;
                        }
                        insertAt++;
                        list = ListUtils.plus(profiles, SessionRecord.copy$default(filter, null, null, null, false, insertAt, 0L, 0, 4063231));
                    }
                    return VaultSnapshot.copy(snapshot, list, null, null, null, null, null, null, 253);
                }
            default:
                {
                    PortForwardRule proxy = (PortForwardRule) value;
                    VaultSnapshot snapshot = (VaultSnapshot) input;
                    snapshot.getClass();
                    Iterable portForwards = snapshot.portForwards;
                    ArrayList list = new ArrayList<>();
                    // Port forwards follow the same remove-then-append rule, matching on id.
                    for (Object element : portForwards) {
                        Object candidate;
                        Object kept = candidate = element;
                        if (!((PortForwardRule) candidate).id.equals(proxy.id)) {
                            list.add(kept);
                        }
                    }
                    return VaultSnapshot.copy(snapshot, null, null, null, null, ListUtils.plus(list, proxy), null, null, 223);
                }
        }
    }

    /**
     * General constructor. Each kind must be paired with the value type its branch casts to.
     */
    public NodeEffectAction(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }
}
