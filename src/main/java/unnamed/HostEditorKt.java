package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Trace;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okio.Buffer;
import okio.ByteString;

import website.sung.mangossh.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class HostEditorKt {

    /**
     * Filled by getCodeIcon on its first call and returned unchanged on later calls; while it is
     * null, the next call builds the vector again.
     */
    public static zd1 codeIconCache;

    public static zd1 auxiliaryIconCache;

    public static final le sharedEmptyHolder = new le();

    public static final np defaultSeed = new np((byte) 25);

    /**
     * Each o60 field pairs a fixed int key with a lambda object, and every field in this class
     * passes false as the second argument; the lambdas differ only by class and the byte they were
     * built with.
     */
    public static final o60 composableLambdaC = new o60(1975723896, false, new p60((byte) 15));

    public static final o60 composableLambdaD = new o60(-1892688902, false, new p60((byte) 16));

    public static final o60 composableLambdaE = new o60(823602111, false, new ne((byte) 12));

    public static final o60 composableLambdaF = new o60(252939619, false, new u60((byte) 3));

    public static final o60 composableLambdaG = new o60(-1479918264, false, new u60((byte) 4));

    public static final o60 composableLambdaH = new o60(322217606, false, new u60((byte) 5));

    public static final o60 composableLambdaI = new o60(-1047195359, false, new t60((byte) 14));

    public static final o60 composableLambdaJ = new o60(-146127424, false, new t60((byte) 15));

    public static final o60 composableLambdaK = new o60(2021018036, false, new u60((byte) 6));

    public static final o60 composableLambdaL = new o60(702885874, false, new u60((byte) 7));

    public static final o60 composableLambdaM = new o60(944640781, false, new t60((byte) 16));

    public static final o60 composableLambdaN = new o60(-667850800, false, new t60((byte) 10));

    public static final o60 composableLambdaO = new o60(7336775, false, new t60((byte) 11));

    /** The labels of the username and port fields (HostEditorFieldContent). */
    public static final o60 usernameLabel = new o60(-1214523416, false, new FieldLabel(R.string.ui_username));

    /**
     * Built the same way as usernameLabel, with a key one higher and the port string resource in
     * its FieldLabel.
     */
    public static final o60 portLabel = new o60(-1214523415, false, new FieldLabel(R.string.ui_port));

    public static final o60 composableLambdaP = new o60(1959061689, false, new t60((byte) 12));

    public static final o60 composableLambdaQ = new o60(700404580, false, new t60((byte) 13));

    public static final o60 composableLambdaR = new o60(1474328298, false, new d70((byte) 6));

    public static final o60 composableLambdaS = new o60(-419799006, false, new d70((byte) 7));

    public static final o60 composableLambdaT = new o60(-1759434350, false, new SingletonContent((byte) 11));

    public static final p40 outlineVariantColor = p40.OutlineVariant;

    public static final float fullAlpha = 1.0f;

    public static final p40 primaryColor = p40.Primary;

    public static final p40 onSurfaceColor = p40.OnSurface;

    public static final float lowAlpha = 0.1f;

    public static final p40 onSurfaceVariantColor = p40.OnSurfaceVariant;

    public static final float disabledContentAlpha = 0.38f;

    public static final float fullContentAlpha = 1.0f;

    public static final p40 onPrimaryColor = p40.OnPrimary;

    public static final ed0 placeholderStyle = new ed0((byte) 23);

    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /**
     * Fallback bounds used by addLeafNode when a node has no parent or the parent's layout node
     * fails J(): a 10 by 10 rectangle at the origin.
     */
    public static final yt2 defaultRect = new yt2(0.0f, 0.0f, 10.0f, 10.0f);

    /**
     * noneState and pendingState are told apart only by their name strings; both pass byte 1.
     */
    public static final yq0 noneState = new yq0("NONE", (byte) 1);

    public static final yq0 pendingState = new yq0("PENDING", (byte) 1);

    public static final jc fixedBuffer = new jc(1022);

    /**
     * Uppercase digits, so percentEncodeComponent writes escapes such as %2F and never %2f; the
     * array index is a 4-bit nibble value from 0 to 15.
     */
    public static final char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Returns input[startIndex, endIndex) with characters that need it escaped as %XX over their
     * UTF-8 bytes. In encodeSet, bit 1 resets startIndex to 0, bit 2 sets endIndex to
     * input.length(), bit 8 forces encodeToPlus to false, bit 16 clears allowSafeEscape and bit 32
     * clears formEncode. A first pass looks for the first code point that needs work; if there is
     * none, a plain substring is returned and no Buffer is built.
     */
    public static String percentEncodeComponent(int startIndex, int endIndex, int encodeSet, String input, String alwaysEscapeChars, boolean encodeToPlus) {
        // Set bits in the mask select the default value of the matching argument.
        boolean defaultStart = (encodeSet & 1) != 0;
        boolean defaultEnd = (encodeSet & 2) != 0;
        boolean defaultEncoded = (encodeSet & 8) != 0;
        boolean defaultStrict = (encodeSet & 16) != 0;
        boolean defaultPlusIsSpace = (encodeSet & 32) != 0;
        // Bit 64 is not a default like the others. When set, utf8Encode is false and every code
        // point of 128 or more is escaped; when clear, such code points pass through unless e74.h0
        // matches them against alwaysEscapeChars.
        boolean unicode = (encodeSet & 64) == 0;
        if (defaultStart) {
            startIndex = 0;
        }
        if (defaultEnd) {
            endIndex = input.length();
        }
        if (defaultEncoded) {
            encodeToPlus = false;
        }
        boolean allowSafeEscape = !defaultStrict;
        boolean formEncode = !defaultPlusIsSpace;
        boolean utf8Encode = unicode;
        boolean needsEncoding = false;
        // index is shared with the second loop: after the scan it points at the first code point
        // that needs escaping, so everything before it goes into the Buffer unchanged.
        int index = startIndex;
        while (true) {
            if (index >= endIndex) {
                break;
            }
            int ch = input.codePointAt(index);
            // '%' is escaped whenever encodeToPlus is false. When encodeToPlus is true it is
            // escaped only if allowSafeEscape is set and isPercentEncodedAt rejects this position,
            // so with bit 16 set and encodeToPlus true a '%' is never escaped.
            if (ch < 32 || ch == 127 || (ch >= 128 && !utf8Encode) || e74.h0(alwaysEscapeChars, (char) ch) || ((ch == 37 && (!encodeToPlus || (allowSafeEscape && !isPercentEncodedAt(index, endIndex, input)))) || (ch == 43 && formEncode))) {
                needsEncoding = true;
                break;
            }
            index += Character.charCount(ch);
        }
        if (!needsEncoding) {
            return input.substring(startIndex, endIndex);
        }
        Buffer buffer = new Buffer();
        buffer.writeUtf8(input, startIndex, index);
        // Created only once a code point really needs %XX output, then reused: each such code
        // point is written into it as UTF-8 and drained byte by byte, so it is empty again before
        // the next one.
        Buffer utf8Buffer = null;
        while (index < endIndex) {
            int ch2 = input.codePointAt(index);
            // With encodeToPlus set, tab (9), line feed (10), form feed (12) and carriage return
            // (13) fail this test and are dropped from the output, not escaped.
            if (!encodeToPlus || ch2 != 9 && ch2 != 10 && ch2 != 12 && ch2 != 13) {
                // The == compares references, so a space becomes '+' only when the caller passes
                // this same constant string instance; an equal string built elsewhere sends a
                // space to the escape branch if e74.h0 matches it.
                if (ch2 == 32 && alwaysEscapeChars == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                    buffer.writeUtf8("+");
                } else if (ch2 == 43 && formEncode) {
                    // '+' reaches this branch only when bit 32 was clear; it stays "+" when
                    // encodeToPlus is true and becomes %2B otherwise.
                    buffer.writeUtf8(encodeToPlus ? "+" : "%2B");
                } else if (ch2 < 32 || ch2 == 127 || (ch2 >= 128 && !utf8Encode) || e74.h0(alwaysEscapeChars, (char) ch2) || (ch2 == 37 && (!encodeToPlus || (allowSafeEscape && !isPercentEncodedAt(index, endIndex, input))))) {
                    if (utf8Buffer == null) {
                        utf8Buffer = new Buffer();
                    }
                    utf8Buffer.writeUtf8CodePoint(ch2);
                    while (!utf8Buffer.exhausted()) {
                        int b;
                        // readByte throws EOFException only on an empty buffer, and exhausted()
                        // has just returned false, so the wrap into IllegalStateException is only
                        // a formality.
                        try {
                            b = utf8Buffer.readByte() & 255;
                        } catch (java.io.EOFException e) {
                            throw new IllegalStateException(e);
                        }
                        // Each byte becomes '%' plus two hexDigits entries, high nibble first.
                        // Example: é (U+00E9) is the UTF-8 bytes 0xC3 0xA9; 0xC3 gives
                        // hexDigits[12] = 'C' and hexDigits[3] = '3', so the output is %C3%A9.
                        buffer.writeByte(37);
                        buffer.writeByte(hexDigits[(b >> 4) & 15]);
                        buffer.writeByte(hexDigits[b & 15]);
                    }
                } else {
                    buffer.writeUtf8CodePoint(ch2);
                }
            }
            index += Character.charCount(ch2);
        }
        return buffer.readUtf8();
    }

    /**
     * The copy is made with source.c() and filled index by index; the loop bound is result.b(), so
     * the new object's size, not the source's, limits how many source.a(i) values are copied.
     */
    public static final eg copyOf(eg source) {
        eg result = source.c();
        int size = result.b();
        for (int i = 0; i < size; i++) {
            result.e(i, source.a(i));
        }
        return result;
    }

    /**
     * Depth-first search of a flat group table for the first group whose slot 0 holds a v51
     * wrapping an o51 whose f field is target, compared by reference. Each group spans five ints,
     * and groups[index * 5 + 3] added to index gives the next sibling, so a group's descendants
     * lie between index + 1 and next. Returns the group index, or null once [index, end) is used
     * up.
     */
    public static final Integer findGroupIndex(tm3 reader, g80 target, int index, int end) {
        int[] groups = reader.b;
        while (true) {
            o51 found = null;
            if (index >= end) {
                return null;
            }
            // Example: at index 10 with groups[53] = 4, next is 14, so indices 11 to 13 belong to
            // this group and are searched only when reader.d(10) holds.
            int next = groups[index * 5 + 3] + index;
            // Only groups that pass reader.j, have reader.i equal to 206 and whose reader.p value
            // matches e80.e under nn.k get their slot read; all others go straight to the subtree
            // step.
            if (reader.j(index) && reader.i(index) == 206 && nn.k(reader.p(groups, index), e80.e)) {
                Object slot = reader.h(index, 0);
                v51 holder;
                if (slot instanceof v51) {
                    holder = (v51) slot;
                } else {
                    holder = null;
                }
                tu2 content;
                if (holder != null) {
                    content = holder.a;
                } else {
                    content = null;
                }
                if (content instanceof o51) {
                    found = (o51) content;
                }
                if (found != null && found.f == target) {
                    return index;
                }
            }
            // Recurses into [index + 1, next); a hit there is returned at once, otherwise the scan
            // jumps past the whole subtree to the sibling at next.
            if (reader.d(index)) {
                index++;
                Number nested = findGroupIndex(reader, target, index, next);
                if (nested != null) {
                    return nested.intValue();
                }
            }
            index = next;
        }
    }

    /**
     * Builds a q82 map from node id to ub3 entries for nodes still partly visible. When the root's
     * layout node fails J() or I(), the static ei1.a map is returned instead of a new one, so
     * every such call returns the same object. Otherwise the available region starts as the root's
     * bounds, and a separate scratch region holds each node's bounds in turn.
     */
    public static final q82 collectUncoveredSemanticsNodes(vb3 owner, Function1 skipNode) {
        q82 map;
        // Trace sections must be ended on the thread that began them; the finally block ends this
        // one even when the walk throws.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        try {
            sb3 rootNode = owner.a();
            pp1 layoutNode = rootNode.c;
            if (!layoutNode.J() || !layoutNode.I()) {
                map = ei1.a;
                map.getClass();
            } else {
                yt2 boundsInRoot = rootNode.g();
                map = new q82(48);
                yr1 clipRegion = new yr1((byte) 16);
                clipRegion.z(xc0.F(boundsInRoot));
                // The root is passed as both root and node, so its own entry is stored under -1.
                collectUncoveredNodesWithClip(skipNode, new yr1((byte) 16), clipRegion, map, rootNode, rootNode);
            }
            return map;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Walk used below a clipped scrolling node: visits node and its subtree against
     * availableRegion, which here is the clip region built for that subtree, not the one shared by
     * the whole tree. It only calls itself, so scrolling nodes further down get no clip regions of
     * their own. A node whose layout fails J() or I(), or one visited after the region is empty,
     * is recorded through addLeafNode only when node.n() holds.
     */
    public static final void collectUncoveredNodesInto(Function1 skipNode, yr1 nodeRegion, yr1 availableRegion, q82 result, sb3 root, sb3 node) {
        yt2 bounds;
        Region region = (Region) nodeRegion.g;
        Region remaining = (Region) availableRegion.g;
        pp1 layoutNode = node.c;
        pp1 layoutNode2 = node.c;
        if (!layoutNode.J() || !layoutNode2.I() || remaining.isEmpty()) {
            if (node.n()) {
                addLeafNode(result, root, node);
                return;
            }
            return;
        }
        bounds = node.m();
        // When bounds.g() holds, node.m() is not used: with node.f() null the bounds are the
        // layout coordinates measured against cd0.w of themselves; otherwise they come from kd0.x
        // over the modifier node, its flag being whether the config holds a value under mb3.b.
        if (bounds.g()) {
            qb3 outerNode = node.f();
            if (outerNode == null) {
                dh1 coordinates = (dh1) layoutNode2.K.d;
                bounds = cd0.w(coordinates).I(coordinates, false);
            } else {
                r62 modifierNode = ((r62) outerNode).f;
                nb3 config = node.d;
                zb3 key = mb3.b;
                Object value = config.f.g(key);
                bounds = kd0.x(modifierNode, value != null, false);
            }
        }
        ji1 nodeBounds = xc0.F(bounds);
        nodeRegion.z(nodeBounds);
        // Region.op intersects the node's region with what is still available and returns true
        // only if the result is non-empty; only then is the node recorded, with the bounding box
        // of its visible part, not its full bounds.
        if (region.op(remaining, Region.Op.INTERSECT)) {
            int id = node.f;
            // The root's real id is swapped for -1, so the root is stored under the same key
            // whatever its id is.
            if (id == root.f) {
                id = -1;
            }
            Rect rect = region.getBounds();
            ji1 visibleBounds = new ji1(rect.left, rect.top, rect.right, rect.bottom);
            result.h(id, new ub3(node, visibleBounds));
            List children = sb3.j(4, node);
            // Children run from last to first, so area that a later child removes is already gone
            // when its earlier siblings are tested. A child for which skipNode returns true is
            // left out together with its whole subtree.
            for (int i = children.size() - 1; -1 < i; i--) {
                if (!(Boolean) skipNode.invoke(children.get(i))) {
                    collectUncoveredNodesInto(skipNode, nodeRegion, availableRegion, result, root, (sb3) children.get(i));
                }
            }
            // Removal happens after the children, so a node's descendants still see its full area
            // and only nodes visited later lose it. Example: a later sibling covering
            // (0,0)-(100,50) that passes hasBlockingDescendant leaves an earlier sibling at
            // (0,0)-(100,100) recorded with a visible box of (0,50)-(100,100).
            if (hasBlockingDescendant(node)) {
                remaining.op(nodeBounds.a, nodeBounds.b, nodeBounds.c, nodeBounds.d, Region.Op.DIFFERENCE);
            }
        }
    }

    /**
     * Records a node without testing it against any region: it takes the parent's bounds when a
     * parent exists and the parent's layout node passes J(), and defaultRect otherwise; the root
     * again maps to -1. Example: a node with no parent gets the 10 by 10 box at the origin.
     */
    public static final void addLeafNode(q82 result, sb3 root, sb3 node) {
        yt2 bounds;
        sb3 parent = node.l();
        pp1 parentLayout;
        if (parent != null && (parentLayout = parent.c) != null && parentLayout.J()) {
            bounds = parent.g();
        } else {
            bounds = defaultRect;
        }
        int id = node.f;
        if (id == root.f) {
            id = -1;
        }
        result.h(id, new ub3(node, xc0.F(bounds)));
    }

    /**
     * Main walk started by collectUncoveredSemanticsNodes; one available region is shared by the
     * whole tree. It differs from collectUncoveredNodesInto in three ways: the root is handled
     * even when the region is empty, an unplaced node with n() true is still intersected using
     * node.m() instead of going straight to addLeafNode, and a node whose config.h is set may give
     * its children a clip region of their own.
     */
    public static final void collectUncoveredNodesWithClip(Function1 skipNode, yr1 nodeRegion, yr1 availableRegion, q82 result, sb3 root, sb3 node) {
        yt2 bounds;
        Region region = (Region) nodeRegion.g;
        Region remaining = (Region) availableRegion.g;
        pp1 layoutNode = node.c;
        nb3 config = node.d;
        pp1 layoutNode2 = node.c;
        int nodeId = node.f;
        int notPlaced = (layoutNode.J() && layoutNode2.I()) ? 0 : 1;
        // Non-root nodes stop once nothing is left to uncover; the root always goes on so it can
        // still get an entry through the -1 case at the end.
        if (remaining.isEmpty() && nodeId != root.f) {
            return;
        }
        if (notPlaced != 0) {
            if (!node.n()) {
                return;
            }
        }
        ji1 nodeBounds = xc0.F(node.m());
        nodeRegion.z(nodeBounds);
        int id = nodeId == root.f ? -1 : nodeId;
        if (region.op(remaining, Region.Op.INTERSECT)) {
            Rect rect = region.getBounds();
            ji1 visibleBounds = new ji1(rect.left, rect.top, rect.right, rect.bottom);
            result.h(id, new ub3(node, visibleBounds));
            List children = sb3.j(4, node);
            // When config.h is set the node may be clipped. The check takes the node's bounds in
            // the coordinates of the nearest ancestor holding xb3.w or xb3.v and compares them
            // with the same bounds after f() with a rectangle from offset 0 of that ancestor's
            // size; any difference marks the node clipped.
            if (config.h) {
                // Look for the nearest ancestor that scrolls.
                sb3 scrollParent = node.l();
                while (true) {
                    if (scrollParent == null) {
                        scrollParent = null;
                        break;
                    }
                    k92 properties = scrollParent.d.f;
                    if (properties.c(xb3.w) || properties.c(xb3.v)) {
                        break;
                    } else {
                        scrollParent = scrollParent.l();
                    }
                }
                // clipped stays false when no such ancestor exists, or when either coordinates
                // object is null or has X0().s false; such nodes keep recursing with the shared
                // region.
                boolean clipped = false;
                if (scrollParent != null) {
                    fc2 coordinates = node.d();
                    if (coordinates != null) {
                        if (!coordinates.X0().s) {
                            coordinates = null;
                        }
                    } else {
                        coordinates = null;
                    }
                    fc2 parentCoordinates = scrollParent.d();
                    if (parentCoordinates != null) {
                        if (!parentCoordinates.X0().s) {
                            parentCoordinates = null;
                        }
                    } else {
                        parentCoordinates = null;
                    }
                    if (coordinates != null && parentCoordinates != null) {
                        bounds = parentCoordinates.I(coordinates, false);
                        clipped = !bounds.equals(bounds.f(nc0.g(0L, cd0.V(parentCoordinates.h))));
                    }
                }
                // A clipped node's children are tested against a fresh region seeded with this
                // node's bounds, found the same way as the bounds fallback in
                // collectUncoveredNodesInto, so any area they remove comes out of that local
                // region and not the shared one.
                if (clipped) {
                    yr1 clipRegion = new yr1((byte) 16);
                    qb3 outerNode = node.f();
                    if (outerNode == null) {
                        dh1 layoutCoordinates = (dh1) layoutNode2.K.d;
                        bounds = cd0.w(layoutCoordinates).I(layoutCoordinates, false);
                    } else {
                        r62 modifierNode = ((r62) outerNode).f;
                        zb3 key = mb3.b;
                        Object value = config.f.g(key);
                        bounds = kd0.x(modifierNode, value != null, false);
                    }
                    clipRegion.z(xc0.F(bounds));
                    for (int i3 = children.size() - 1; -1 < i3; i3--) {
                        if (!(Boolean) skipNode.invoke(children.get(i3))) {
                            // Each child gets a new scratch yr1 while all siblings share
                            // clipRegion, so a later sibling that covers area still hides it from
                            // earlier siblings inside the clip.
                            collectUncoveredNodesInto(skipNode, new yr1((byte) 16), clipRegion, result, root, (sb3) children.get(i3));
                        }
                    }
                } else {
                    for (int i4 = children.size() - 1; -1 < i4; i4--) {
                        if (!(Boolean) skipNode.invoke(children.get(i4))) {
                            collectUncoveredNodesWithClip(skipNode, nodeRegion, availableRegion, result, root, (sb3) children.get(i4));
                        }
                    }
                }
            } else {
                for (int i5 = children.size() - 1; -1 < i5; i5--) {
                    if (!(Boolean) skipNode.invoke(children.get(i5))) {
                        collectUncoveredNodesWithClip(skipNode, nodeRegion, availableRegion, result, root, (sb3) children.get(i5));
                    }
                }
            }
            // After the children, a node that passes hasBlockingDescendant removes its whole
            // bounds from the shared region, including parts that were already covered.
            if (hasBlockingDescendant(node)) {
                remaining.op(nodeBounds.a, nodeBounds.b, nodeBounds.c, nodeBounds.d, Region.Op.DIFFERENCE);
                return;
            }
            return;
        }
        // Reached when the node's bounds share no area with what remains. Nodes with n() still get
        // an entry from their parent's bounds; the root gets one with the bounds of the empty
        // intersection; any other node is left out together with its subtree.
        if (node.n()) {
            addLeafNode(result, root, node);
        } else if (id == -1) {
            Rect rect2 = region.getBounds();
            ji1 visibleBounds2 = new ji1(rect2.left, rect2.top, rect2.right, rect2.bottom);
            result.h(id, new ub3(node, visibleBounds2));
        }
    }

    /**
     * Builds the 24 by 24 vector named "Outlined.Code" once, stores it in codeIconCache and
     * returns the stored object on every later call.
     */
    public static final zd1 getCodeIcon() {
        zd1 cached = codeIconCache;
        if (cached != null) {
            return cached;
        }
        yd1 vectorBuilder = new yd1("Outlined.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int tint = cu4.a;
        to3 solidColor = new to3(j40.b);
        d81 path = new d81((byte) 1);
        // The two subpaths start at (9.4, 16.6) and (14.6, 16.6), mirror points about the vertical
        // centre line x = 12 of the 24-unit viewport.
        path.h(9.4f, 16.6f);
        path.f(4.8f, 12.0f);
        path.g(4.6f, -4.6f);
        path.f(8.0f, 6.0f);
        path.g(-6.0f, 6.0f);
        path.g(6.0f, 6.0f);
        path.g(1.4f, -1.4f);
        path.a();
        path.h(14.6f, 16.6f);
        path.g(4.6f, -4.6f);
        path.g(-4.6f, -4.6f);
        path.f(16.0f, 6.0f);
        path.g(6.0f, 6.0f);
        path.g(-6.0f, 6.0f);
        path.g(-1.4f, -1.4f);
        path.a();
        yd1.a(vectorBuilder, path.a, solidColor);
        return codeIconCache = vectorBuilder.b();
    }

    /**
     * Returns the allowed authenticator mask of promptInfo, or 0 when promptInfo is null. A mask
     * of 0 is replaced by 15 when a cryptoObject is given and by 255 otherwise; example: mask 0
     * with a null cryptoObject returns 255, while a set mask such as 32768 is returned unchanged.
     */
    public static int resolveAuthenticators(BiometricPrompt.PromptInfo promptInfo, BiometricPrompt.CryptoObject cryptoObject, boolean flag) {
        if (promptInfo == null) {
            return 0;
        }
        int authenticators = promptInfo.getAllowedAuthenticators();
        if (authenticators == 0) {
            if (cryptoObject != null) {
                authenticators = 15;
            } else {
                authenticators = 255;
            }
        }
        return authenticators;
    }

    /**
     * True only when bit 0x8000 (32768) is set: 33023 gives true, 255 gives false, and 0x10000 on
     * its own gives false.
     */
    public static boolean isBit15Set(int flags) {
        return (flags & 0x8000) != 0;
    }

    /**
     * Case-insensitive test against eight header names; returns false for any of them and true for
     * every other name, including null, since equalsIgnoreCase(null) is false.
     */
    public static boolean isNotHopByHopHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * A node is excluded when its coordinates report g1() true or its properties hold the xb3.q or
     * xb3.p key; a node without coordinates is judged by those two keys alone.
     */
    public static final boolean isExcludedFromSemantics(sb3 node) {
        fc2 coordinates = node.d();
        k92 properties = node.d.f;
        return (coordinates != null ? coordinates.g1() : false) || properties.c(xb3.q) || properties.c(xb3.p);
    }

    /**
     * Looks only at this node's own config, never its children: an excluded node gives false,
     * config.h gives true, and otherwise the result is true as soon as any stored key has its c
     * flag set.
     */
    public static final boolean hasBlockingDescendant(sb3 node) {
        if (isExcludedFromSemantics(node)) {
            return false;
        }
        nb3 config = node.d;
        if (config.h) {
            return true;
        }
        k92 map = config.f;
        // keys, values and metadata are read straight from the k92 storage: metadata packs one
        // control byte per slot, eight slots per long, and slot s of group g sits at index g * 8 +
        // s in keys.
        Object[] keys = map.b;
        Object[] values = map.c;
        long[] metadata = map.a;
        // With fewer than two metadata words lastGroup is negative, the scan is skipped and the
        // result is false.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A group is skipped when each of its eight control bytes has bit 7 set and bit 0
                // clear; ~word << 7 lifts each byte's inverted bit 0 into its bit 7 for this test.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for each group before the last and 7 for the last: before it, group -
                    // lastGroup is negative, its complement is non-negative and >>> 31 gives 0; at
                    // the last group the difference is 0, ~0 is -1 and >>> 31 gives 1.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // Only slots whose current low control byte is below 128 are read as
                        // entries; the word then shifts right by 8 to bring the next slot's byte
                        // down.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            if (((zb3) key).c) {
                                return true;
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group scans 7 slots, so reaching this point means the final
                    // group held no key with c set.
                    if (slots != 8) {
                        return false;
                    }
                }
                if (group == lastGroup) {
                    return false;
                }
                group++;
            }
        }
        return false;
    }

    /**
     * Checks run in a fixed order: loopback returns false at once; any-local, link-local,
     * site-local and multicast return true; other addresses go on to the per-family tests. list
     * holds ResolvedEndpoint entries whose address is a network and whose port field is read as a
     * prefix length in bits; it is consulted for IPv6 only, so an IPv4 address never matches it.
     */
    public static final boolean isInternalAddress(InetAddress inetAddress, List list) {
        if (!inetAddress.isLoopbackAddress()) {
            if (!inetAddress.isAnyLocalAddress() && !inetAddress.isLinkLocalAddress() && !inetAddress.isSiteLocalAddress()
                    && !inetAddress.isMulticastAddress()) {
                byte[] address = inetAddress.getAddress();
                if (inetAddress instanceof Inet4Address) {
                    // 100.64.0.0/10 counts as internal, as does the broadcast address.
                    if ((address[0] & 0xff) != 100 || (address[1] & 0xc0) != 64) {
                        for (byte b : address) {
                            if ((b & 0xff) != 255) {
                                return false;
                            }
                        }
                    }
                } else {
                    if (!(inetAddress instanceof Inet6Address)) {
                        return false;
                    }
                    // fc00::/7 counts as internal; otherwise the address must fall in one of the given networks.
                    if ((address[0] & 0xfe) != 252) {
                        if (!list.isEmpty()) {
                            for (ResolvedEndpoint resolvedEndpoint : (List<ResolvedEndpoint>) list) {
                                byte[] networkBytes = resolvedEndpoint.address.getAddress();
                                byte[] addressBytes = inetAddress.getAddress();
                                // Entries of the other address family, and prefix lengths of 0 or
                                // above the address width (128 bits for IPv6), are passed over and
                                // cannot match.
                                if (networkBytes.length == addressBytes.length) {
                                    int bitCount = networkBytes.length << 3;
                                    int prefixLength = resolvedEndpoint.port;
                                    if (1 <= prefixLength && prefixLength <= bitCount) {
                                        IntProgression range = kd0.g0(0, prefixLength);
                                        if (range instanceof Collection && ((Collection) range).isEmpty()) {
                                            return true;
                                        }
                                        Iterator iterator = range.iterator();
                                        int mask;
                                        int byteIndex;
                                        do {
                                            IntIterator bits = (IntIterator) iterator;
                                            if (!bits.hasNext()) {
                                                return true;
                                            }
                                            int bit = bits.nextInt();
                                            // Compares the first prefixLength bits one at a time;
                                            // bit n lives in byte n / 8 under mask 1 << (7 - n %
                                            // 8), so bit 9 is 0x40 of byte 1. All bits equal
                                            // returns true; the first difference ends this entry
                                            // and the next one is tried.
                                            mask = 1 << 7 - bit % 8;
                                            byteIndex = bit / 8;
                                        } while ((networkBytes[byteIndex] & mask) == (addressBytes[byteIndex] & mask));
                                    }
                                }
                            }
                            return false;
                        }
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * True when i1 holds '%' and the next two characters are accepted by j05.k (any result but
     * -1). i1 + 2 must be below i2, so an escape cut off by the end of the range, such as a
     * trailing "%4", does not count.
     */
    public static final boolean isPercentEncodedAt(int i1, int i2, String str) {
        str.getClass();
        return i1 + 2 < i2 && str.charAt(i1) == '%' && j05.k(str.charAt(i1 + 1)) != -1 && j05.k(str.charAt(i1 + 2)) != -1;
    }

    /**
     * Bit 0x10000 is masked off first, so 65551 is judged as 15. 0, 15, 255 and 33023 pass on
     * every SDK; 32768 needs SDK 30 or later; 32783 fails only on SDK 28 and 29; any other value
     * fails.
     */
    public static boolean isAllowedPlatformFlag(int flags) {
        int masked = flags & ~0x10000;
        if (masked != 15 && masked != 255) {
            if (masked == 32768) {
                return Build.VERSION.SDK_INT >= 30;
            }
            if (masked == 32783) {
                int sdk = Build.VERSION.SDK_INT;
                return sdk < 28 || sdk > 29;
            }
            if (masked != 33023) {
                return masked == 0;
            }
        }
        return true;
    }

    /**
     * The long from N(0L) carries x as float bits in its high 32 bits and y in its low 32 bits.
     * Both are rounded to whole pixels, so an x of 12.6 places the left edge at 13, and the view
     * keeps its measured width and height.
     */
    public static final void placeViewAtOffset(rv4 view, pp1 layoutNode) {
        long position = ((dh1) layoutNode.K.d).N(0L);
        int x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (position & 4294967295L)));
        view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
    }

    public static final tz currentShape(r51 composer) {
        return xe0.g(((o40) composer.j(q40.a)).I, composer);
    }

    public static final s62 applyModifierAction(s62 modifier, Function1 action) {
        return modifier.c(new ce2(action));
    }

    /**
     * Reverses percentEncodeComponent over [startIndex, endIndex). Bits 1 and 2 of encodeSet reset
     * the range to the whole string; bit 4, when clear, also turns '+' into a space. The range
     * comes back as a plain substring when it holds no '%' and no '+' that would be decoded.
     */
    public static String percentDecode(int startIndex, int endIndex, int encodeSet, String str) {
        boolean defaultStart = (encodeSet & 1) != 0;
        boolean defaultEnd = (encodeSet & 2) != 0;
        boolean formEncoded = (encodeSet & 4) == 0;
        if (defaultStart) {
            startIndex = 0;
        }
        if (defaultEnd) {
            endIndex = str.length();
        }
        for (int i = startIndex; i < endIndex; i++) {
            char c = str.charAt(i);
            // From the first '%' or decodable '+' onward the output is rebuilt in a Buffer; the
            // text before it is copied unchanged.
            if (c == '%' || (c == '+' && formEncoded)) {
                Buffer buffer = new Buffer();
                buffer.writeUtf8(str, startIndex, i);
                while (i < endIndex) {
                    int codePoint = str.codePointAt(i);
                    int hi;
                    int low;
                    // A '%' followed by two characters both accepted by j05.k becomes the single
                    // byte (hi << 4) + low and the index moves past all three; a '%' without such
                    // a pair, including one within two characters of endIndex, is kept as it is.
                    if (codePoint == 37 && i + 2 < endIndex) {
                        hi = j05.k(str.charAt(i + 1));
                        low = j05.k(str.charAt(i + 2));
                        if (hi != -1 && low != -1) {
                            // Bytes are gathered raw and read as UTF-8 only by readUtf8 at the
                            // end, so a character written as several escapes is rebuilt from all
                            // of its bytes together.
                            buffer.writeByte((hi << 4) + low);
                            i += 2 + Character.charCount(codePoint);
                            continue;
                        }
                    } else if (codePoint == 43 && formEncoded) {
                        buffer.writeByte(32);
                        i++;
                        continue;
                    }
                    buffer.writeUtf8CodePoint(codePoint);
                    i += Character.charCount(codePoint);
                }
                return buffer.readUtf8();
            }
        }
        return str.substring(startIndex, endIndex);
    }

    /**
     * Hashes the certificate's encoded public key, not the whole certificate, with SHA-256. The
     * 32-byte digest is encoded by base64() and prefixed with "sha256/".
     */
    public static String sha256Pin(X509Certificate certificate) throws NoSuchAlgorithmException {
        ByteString empty = ByteString.EMPTY;
        // Only the key bytes reach the digest, so two certificates carrying the same public key
        // produce the same pin even when their other fields differ.
        byte[] encoded = certificate.getPublicKey().getEncoded();
        ByteString keyBytes = ByteString.of(encoded);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(keyBytes.toByteArray(), 0, keyBytes.size());
        byte[] digest = messageDigest.digest();
        // base64() uses the standard alphabet with padding, so the 32-byte digest always becomes
        // 44 characters and the whole pin is 51 characters long.
        return "sha256/".concat(ByteString.of(Objects.requireNonNull(digest)).base64());
    }

    /**
     * Walks from index up through each ancestor via reader.q, calling collector.k once per group
     * with reader.i, the node (c80.a when reader.k is false), reader.a.f of the index and a key.
     * The first call gets dataKey; each later call gets the l51 from reader.a of the child just
     * visited. Example: index 7 whose parent is 3, and 3 having a negative parent, gives a call
     * for 7 with dataKey and one for 3 with reader.a(7), then stops.
     */
    public static final ArrayList collectAncestorValues(tm3 reader, int index, Integer dataKey) {
        Object key = dataKey;
        k0 collector = new ts2(reader);
        int parent = reader.q(index);
        l51 aux = reader.a(index);
        while (index >= 0) {
            Object node = reader.k(index) ? reader.p(reader.b, index) : c80.a;
            collector.k(reader.i(index), node, reader.a.f(index), key);
            if (parent >= 0) {
                l51 next = reader.a(parent);
                int grandParent = reader.q(parent);
                l51 previous = aux;
                aux = next;
                index = parent;
                parent = grandParent;
                key = previous;
                continue;
            }
            index = parent;
            key = aux;
        }
        return (ArrayList) collector.a;
    }

    /**
     * Shows the policy snapshot note, a card built from state and controller, the legacy SSH
     * algorithm note, and a second card that also gets policyDefaults and state.overrides.
     * controller takes bits 1-3 (4 or 2) and policyDefaults bits 4-6 (32 or 16); a slot already
     * non-zero in changed is kept as given, and bit 0x40 makes policyDefaults go through
     * composer.h instead of composer.f.
     */
    public static final void renderPolicySnapshot(HostEditorController controller, ConnectionSettings policyDefaults, r51 composer, int changed) {
        composer.d0(-271713545);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(policyDefaults) : composer.h(policyDefaults)) ? 32 : 16;
        }
        // The second argument to composer.T is false only when bit 0 is clear and both slots hold
        // 2 and 16, that is when dirty & 0x13 equals 18; the other renderers use the same test
        // with wider masks.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            HostEditorState state = controller.getState();
            HostConnectionOverrides overrides = state.overrides;
            renderNoteText(sc0.U(R.string.host_policy_snapshot, composer), composer, 0);
            renderCard(null, 0.0f, nn.W(-1089731752, new LambdaDispatcher(state, controller, (byte) 4), composer), composer, 384, 3);
            renderNoteText(sc0.U(R.string.host_legacy_ssh_algorithms_description, composer), composer, 0);
            renderCard(null, 0.0f, nn.W(-54383857, new vq1(policyDefaults, overrides, controller, state, (byte) 2), composer), composer, 384, 3);
        } else {
            composer.W();
        }
        // The lambda keeps controller, policyDefaults and the caller's changed, not dirty, and is
        // stored even on passes where the body was skipped.
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new oq((byte) 5, changed, controller, policyDefaults);
        }
    }

    /**
     * Collapsible row for choosing agent keys. Unlike most renderers here, all three slots are
     * computed every time and ORed onto changed, so slot bits already set by the caller stay
     * alongside the new ones.
     */
    public static final void renderAgentKeysSection(List selectedKeys, List usable, Function1 onSelectionChange, r51 composer, int changed) {
        composer.d0(2144604498);
        int dirty = changed | (composer.f(selectedKeys) ? 4 : 2) | (composer.f(usable) ? 32 : 16) | (composer.h(onSelectionChange) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            Object[] noInputs = new Object[0];
            Object expandedInit = composer.Q();
            pw4 empty = c80.a;
            if (expandedInit == empty) {
                expandedInit = new r80((byte) 11);
                composer.l0(expandedInit);
            }
            q92 expanded = (q92) cd0.Q(noInputs, (Function0) expandedInit, composer, 48);
            String policyTitle = sc0.U(R.string.host_policy_agent, composer);
            String policySummary;
            // A null selectedKeys shows the host_policy_selected_key summary; any list, even an
            // empty one, shows the plural count, so [] reads as zero keys.
            if (selectedKeys == null) {
                policySummary = t13.i(composer, -619371453, R.string.host_policy_selected_key, composer, false);
            } else {
                composer.c0(-619369405);
                policySummary = sc0.J(R.plurals.host_editor_key_count, selectedKeys.size(), new Object[]{selectedKeys.size()}, composer);
                composer.p(false);
            }
            boolean expandedChanged = composer.f(expanded);
            Object onClick = composer.Q();
            if (expandedChanged || onClick == empty) {
                onClick = new wt0(expanded, (byte) 8);
                composer.l0(onClick);
            }
            // onClick is a wt0 over expanded, rebuilt only when composer.f(expanded) is true or
            // the slot still holds c80.a; the row is tagged host_editor_agent_keys.
            ys1.q(policyTitle, policySummary, (Function0) onClick, w10.z(p62.a, "host_editor_agent_keys"), false, null, true, null, composer, 1575936, 176);
            if ((Boolean) expanded.getValue()) {
                composer.c0(-2020305911);
                Object[] selectionInputs = new Object[0];
                // keysChanged holds when selectedKeys' slot reads 4, and then the u71 initializer
                // for the selection is rebuilt from the new list.
                boolean keysChanged = (dirty & 0xe) == 4;
                Object selectionInit = composer.Q();
                if (keysChanged || selectionInit == empty) {
                    selectionInit = new u71(selectedKeys, (byte) 1);
                    composer.l0(selectionInit);
                }
                q92 selectedIds = (q92) cd0.Q(selectionInputs, (Function0) selectionInit, composer, 0);
                Object[] filterInputs = new Object[0];
                Object filterInit = composer.Q();
                if (filterInit == empty) {
                    filterInit = new r80((byte) 12);
                    composer.l0(filterInit);
                }
                q92 filterState = (q92) cd0.Q(filterInputs, (Function0) filterInit, composer, 48);
                String missingKeyLabel = sc0.U(R.string.host_editor_missing_key, composer);
                ArrayList options = new ArrayList<>(e40.v0(usable, 10));
                for (KeyEntry key : (List<KeyEntry>) usable) {
                    String keyId = key.id;
                    String keyLabel = key.name;
                    options.add(new Pair(keyId, keyLabel));
                }
                // Selected ids with no matching usable key are kept as extra options labelled with
                // the missing-key string. Example: usable keys a and b with selection [b, c] gives
                // (a, name of a), (b, name of b), (c, missing-key label).
                Iterable selected = (List) selectedIds.getValue();
                Iterable selection = selected == null ? lr0.f : selected;
                ArrayList missingIds = new ArrayList<>();
                outer:
                for (Object item : selection) {
                    String id = (String) item;
                    // Matching is String.equals on KeyEntry.id; an empty usable list makes every
                    // selected id count as missing.
                    if (!usable.isEmpty()) {
                        Iterator iterator = usable.iterator();
                        while (iterator.hasNext()) {
                            if (((KeyEntry) iterator.next()).id.equals(id)) {
                                continue outer;
                            }
                        }
                    }
                    missingIds.add(item);
                }
                ArrayList missingOptions = new ArrayList<>(e40.v0(missingIds, 10));
                int size = missingIds.size();
                int index = 0;
                while (index < size) {
                    Object item = missingIds.get(index);
                    index++;
                    String id = (String) item;
                    missingOptions.add(new Pair(id, missingKeyLabel));
                }
                // Missing entries follow all usable ones, in selection order.
                ArrayList allOptions = d40.G1(options, missingOptions);
                boolean expandedChanged2 = composer.f(expanded);
                Object onDismiss = composer.Q();
                if (expandedChanged2 || onDismiss == empty) {
                    onDismiss = new wt0(expanded, (byte) 9);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(1859220703, new s91(onSelectionChange, selectedIds, expanded, (byte) 0), composer), null,
                        nn.W(1928868577, new pd4(expanded, (byte) 9), composer), ys1.o,
                        nn.W(2033340388, new t91(selectedIds, filterState, allOptions, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592,
                        16276);
                composer.p(false);
            } else {
                composer.c0(-2017131728);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new t91(selectedKeys, usable, onSelectionChange, changed, (byte) 19);
        }
    }

    /**
     * Shows content with a tooltip. Nine slots fill flags: the five parameters plus four fixed
     * values (null, false, true, false) checked through composer.h and composer.g in slots 4 to 7,
     * so their bits can be passed on to renderTooltip and renderLabeledTooltip. The body is
     * skipped only when flags & 0x2492493 equals 38347922, meaning bit 0 is clear and every slot
     * holds its lower value.
     */
    public static final void renderEditorRow(om4 positionProvider, o60 tooltip, qm4 tooltipState, s62 modifier, o60 content, r51 composer, int changed) {
        composer.d0(-1221877520);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(tooltip) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(tooltipState) : composer.h(tooltipState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(false) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(true) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(false) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.h(content) ? 67108864 : 33554432) : dirty;
        if (composer.T(flags & 1, (0x2492493 & flags) != 38347922)) {
            // The coroutine scope from g05.A and the wasVisible state starting at false are stored
            // with l0 the first time their slots read c80.a and reused on later passes.
            Object scopeValue = composer.Q();
            pw4 empty = c80.a;
            if (scopeValue == empty) {
                scopeValue = g05.A(composer);
                composer.l0(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Object visibleValue = composer.Q();
            if (visibleValue == empty) {
                visibleValue = kd0.O(Boolean.FALSE);
                composer.l0(visibleValue);
            }
            q92 wasVisible = (q92) visibleValue;
            o32 measurePolicy = tv.c(mo0.g, false);
            int keyHash = Long.hashCode(composer.T);
            mk2 localMap = composer.l();
            s62 materialized = us4.J(composer, p62.a);
            w70.c.getClass();
            composer.f0();
            // When composer.S is set the node is made through pp1.X, otherwise o0() is called; the
            // rh4.i calls then apply measurePolicy, localMap and materialized, and the key hash is
            // written only when composer.S is set or the stored value is not keyHash under nn.k.
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, measurePolicy);
            rh4.i(mo0.F, composer, localMap);
            g70 setKeyHash = mo0.H;
            if (composer.S || !nn.k(composer.Q(), keyHash)) {
                gp3.o(keyHash, composer, keyHash, setKeyHash);
            }
            rh4.i(mo0.E, composer, materialized);
            // renderTooltip is composed only while tooltipState.b() holds; the labeled anchor
            // below is composed on every pass.
            if (tooltipState.b()) {
                composer.c0(-1891243071);
                // Moves each caller slot to the callee's slot: positionProvider stays in bits 1-3,
                // tooltipState shifts from 0x380 to 0x70, the fixed null slot from 0xe000 to
                // 0x380, and tooltip from 0x70 to 0x380000. 0x30000 pre-sets wasVisible's slot so
                // renderTooltip does not compare it.
                renderTooltip(positionProvider, tooltipState, coroutineScope, false, wasVisible, tooltip, composer,
                        flags << 15 & 0x380000 | (flags & 0xe | 0x30000 | flags >> 3 & 0x70 | flags >> 6 & 0x380));
                composer.p(false);
            } else {
                composer.c0(-1890863476);
                composer.p(false);
            }
            // Slot moves: the fixed true from 0x380000 to bits 1-3, tooltipState from 0x380 to
            // 0x70, the last fixed false from 0xc00000 to 0x1c00, modifier from 0x1c00 to 0xe000
            // and content from 0xe000000 to 0x70000; 0x180 pre-sets wasVisible's slot.
            renderLabeledTooltip(tooltipState, wasVisible, modifier, content, composer,
                    flags >> 18 & 0xe | 0x180 | flags >> 3 & 0x70 | flags >> 12 & 0x1c00 | flags << 3 & 0xe000 | flags >> 9 & 0x70000);
            composer.p(true);
            // stateChanged holds when tooltipState's slot reads 256, or when bit 0x200 is set and
            // composer.h(tooltipState) is true; then the c0 dispose block over tooltipState is
            // rebuilt before g05.d gets it.
            boolean stateChanged = (flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.h(tooltipState);
            Object disposeEffect = composer.Q();
            if (stateChanged || disposeEffect == empty) {
                disposeEffect = new c0(tooltipState, (byte) 17);
                composer.l0(disposeEffect);
            }
            g05.d(tooltipState, (Function1) disposeEffect, composer);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new us(positionProvider, tooltip, tooltipState, modifier, content, changed);
        }
    }

    public static final void renderMoshSection(HostEditorController controller, List list, r51 composer, int changed) {
        composer.d0(239504127);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (((changed & 0x40) == 0 ? composer.f(list) : composer.h(list)) ? 32 : 16) : dirty;
        if (composer.T(flags & 1, (flags & 0x13) != 18)) {
            HostEditorState state = controller.getState();
            renderCard(null, 0.0f, nn.W(-353440578, new HostEditorSection(state, controller, list, (byte) 1), composer), composer, 384, 3);
            int ordinal = state.routingMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw t13.h(-1764714442, composer, false);
                    }
                    composer.c0(-1764707977);
                    renderNoteText(sc0.U(R.string.ui_embedded_tailscale_proxies_only_this_profile_s_ssh_and_mosh_traffic_tail, composer), composer, 0);
                    composer.p(false);
                } else {
                    composer.c0(-1764712905);
                    renderNoteText(sc0.U(R.string.ui_tailnet_routing_reaches_the_target_through_the_device_s_enabled_tailscal, composer), composer, 0);
                    composer.p(false);
                }
            } else {
                composer.c0(-1764703133);
                composer.p(false);
            }
            if (state.protocol == ConnectionProtocol.MOSH) {
                composer.c0(1128843509);
                String command = state.moshServerCommand;
                boolean invalidate = (flags & 0xe) == 4 | composer.h(state);
                Object onChange = composer.Q();
                if (invalidate || onChange == c80.a) {
                    onChange = new HostFieldCallback(controller, state, (byte) 0);
                    composer.l0(onChange);
                }
                renderMoshCommandField(command, (Function1) onChange, composer, 0);
                composer.p(false);
            } else {
                composer.c0(1128979971);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new n91(controller, list, changed, (byte) 0);
        }
    }

    /**
     * Shows content in an ni0 window built from onDismissRequest, properties, the host View,
     * layout direction, density and a UUID. With bit 2 of defaults, properties is replaced by new
     * li0(7) inside the body and its slot is forced to 0x30 without a comparison. The ni0 is
     * rebuilt when composer.f reports a change in view or density, composer.d in the g byte of the
     * properties, or composer.f(null) returns true.
     */
    public static final void renderComposeHost(Function0 onDismissRequest, li0 properties, o60 content, r51 composer, int changed, int defaults) {
        composer.d0(826668973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultProperties = defaults & 2;
        li0 dialogProperties;
        if (defaultProperties != 0) {
            dirty |= 0x30;
            dialogProperties = properties;
        } else if ((changed & 0x30) == 0) {
            dialogProperties = properties;
            dirty |= composer.f(properties) ? 32 : 16;
        } else {
            dialogProperties = properties;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            if (defaultProperties != 0) {
                dialogProperties = new li0(7);
            }
            View view = (View) composer.j(s9.f);
            oh0 density = (oh0) composer.j(q80.h);
            xo1 layoutDirection = (xo1) composer.j(q80.n);
            p51 parentContext = ys1.Y(composer);
            q92 currentContent = kd0.Y(content, composer);
            Object[] noInputs = new Object[0];
            Object idInit = composer.Q();
            pw4 empty = c80.a;
            if (idInit == empty) {
                idInit = new g4((byte) 8);
                composer.l0(idInit);
            }
            // The UUID comes from cd0.Q with a g4 initializer and no inputs; the initializer
            // itself is stored once in its slot.
            UUID dialogId = (UUID) cd0.Q(noInputs, (Function0) idInit, composer, 48);
            byte policy = dialogProperties.g;
            boolean recreate = composer.f(view) | composer.f(density) | composer.d(policy) | composer.f(null);
            Object dialogValue = composer.Q();
            if (recreate || dialogValue == empty) {
                ni0 created = new ni0(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId);
                pd4 contentLambda = new pd4(currentContent, (byte) 1);
                o60 dialogContent = new o60(-1338939603, true, contentLambda);
                // content is not among the values checked for recreate, so a new content value
                // alone does not rebuild the ni0; its m layout reads content through the pd4 over
                // currentContent.
                ki0 layout = created.m;
                layout.setParentCompositionContext(parentContext);
                layout.p.setValue(dialogContent);
                layout.t = true;
                layout.d();
                composer.l0(created);
                dialogValue = created;
            }
            ni0 dialog = (ni0) dialogValue;
            boolean dialogChanged = composer.h(dialog);
            Object disposeEffect = composer.Q();
            if (dialogChanged || disposeEffect == empty) {
                disposeEffect = new ga(dialog, (byte) 0);
                composer.l0(disposeEffect);
            }
            // The ga dispose block is rebuilt whenever composer.h(dialog) is true, so each new ni0
            // gets its own block.
            g05.d(dialog, (Function1) disposeEffect, composer);
            // The j update block is rebuilt when composer.h(dialog) is true, onDismissRequest's
            // slot reads 4, the properties slot reads 32, or composer.d reports a change in the
            // layout direction ordinal; g05.o receives it on each pass that runs the body.
            boolean update = composer.h(dialog) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | composer.d(layoutDirection.ordinal());
            Object sideEffect = composer.Q();
            if (update || sideEffect == empty) {
                j updateDialog = new j(dialog, onDismissRequest, dialogProperties, layoutDirection, (byte) 1);
                composer.l0(updateDialog);
                sideEffect = updateDialog;
            }
            g05.o((Function0) sideEffect, composer);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // After a defaulted call this holds the li0(7) made in the body, not the properties
            // argument; on a skipped pass it holds the argument.
            recomposeScope.d = new ha(onDismissRequest, dialogProperties, content, changed, defaults);
        }
    }

    /**
     * Lays out content in a node whose measure policy is ja.b, stored the first time its slot
     * reads c80.a. Both slots are computed every time and ORed onto changed.
     */
    public static final void renderKeyedContent(s62 modifier, Function2 content, r51 composer, int changed) {
        composer.d0(1090521195);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed | (composer.h(content) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            Object policyValue = composer.Q();
            if (policyValue == c80.a) {
                policyValue = ja.b;
                composer.l0(policyValue);
            }
            o32 measurePolicy = (o32) policyValue;
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            mk2 localMap = composer.l();
            s62 materialized = us4.J(composer, modifier);
            w70.c.getClass();
            // Only content's slot survives: the expression reduces to (dirty >> 3 & 0xe) << 6 | 6,
            // and content.invoke gets contentFlags >> 6 & 0xe, content's slot moved to bits 1-3.
            // Example: content flagged 32 in dirty arrives as 4.
            int contentFlags = (dirty >> 3 & 0xe | 0x180 | dirty << 3 & 0x70) << 6 & 0x380 | 6;
            composer.f0();
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, measurePolicy);
            rh4.i(mo0.F, composer, localMap);
            Integer keyHash = currentCompositeKeyHash;
            rh4.i(mo0.H, composer, keyHash);
            rh4.g(composer);
            rh4.i(mo0.E, composer, materialized);
            content.invoke(composer, contentFlags >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new zy1((byte) 5, changed, modifier, content);
        }
    }

    /**
     * Shows editor_diff_too_large for a null diff, editor_diff_none when the list is empty or
     * every entry is null or of type SAME, and otherwise a list filling ul3.a whose item builder
     * is a y03 over diff.
     */
    public static final void renderDiffView(List diff, s62 modifier, r51 composer, int changed) {
        composer.d0(163936367);
        int dirty = changed | (composer.f(diff) ? 4 : 2);
        done:
        {
            if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
                if (diff == null) {
                    composer.c0(-1370937661);
                    uj4.b(sc0.U(R.string.editor_diff_too_large, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                    composer.p(false);
                } else {
                    noChanges:
                    {
                        if (!diff.isEmpty()) {
                            Iterator iterator = diff.iterator();
                            DiffItem line;
                            // Stops at the first entry that is neither null nor SAME; reaching the
                            // end without one breaks to noChanges. Example: [SAME, null, SAME]
                            // shows editor_diff_none.
                            do {
                                if (!iterator.hasNext()) {
                                    break noChanges;
                                }
                                line = (DiffItem) iterator.next();
                            } while (line == null || line.type == DiffType.SAME);
                            composer.c0(-1370930727);
                            s62 fillModifier = modifier.c(ul3.a);
                            // The y03 builder is rebuilt only when diff's slot reads 4.
                            boolean diffChanged = (dirty & 0xe) == 4;
                            Object items = composer.Q();
                            if (diffChanged || items == c80.a) {
                                items = new y03(diff, (byte) 0);
                                composer.l0(items);
                            }
                            sb0.b(0, 510, null, null, null, null, (Function1) items, composer, null, fillModifier, null, false);
                            composer.p(false);
                            break done;
                        }
                    }
                    composer.c0(-1370933666);
                    uj4.b(sc0.U(R.string.editor_diff_none, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                    composer.p(false);
                }
            } else {
                composer.W();
            }
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ht1((byte) 15, changed, diff, modifier);
        }
    }

    /**
     * Picks a message from status.ordinal(): 0 shows none, 1 pending, 2 writing, 3 stored, and 4
     * editor_draft_failed without a stored draft or editor_draft_delete_failed with one. Any other
     * ordinal calls kq1.b() and returns before the recompose lambda is stored.
     */
    public static final void renderDraftStatus(DraftRequest draftRequest, Function0 onRetry, r51 composer, int changed) {
        composer.d0(-1749791176);
        int dirty = changed | (composer.f(draftRequest) ? 4 : 2) | (composer.h(onRetry) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            Number lastSavedAt = draftRequest.lastSavedAt;
            DraftRevision draftRevision = draftRequest.storedDraft;
            DraftSource status = draftRequest.status;
            Integer messageRes = null;
            String savedAtText;
            if (lastSavedAt != null) {
                long millis = lastSavedAt.longValue();
                // Formatted with DateFormat's default date-time style and locale; new Date reads
                // lastSavedAt as milliseconds since the epoch.
                savedAtText = DateFormat.getDateTimeInstance().format(new Date(millis));
            } else {
                savedAtText = null;
            }
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                kq1.b();
                                return;
                            }
                            messageRes = draftRevision == null ? R.string.editor_draft_failed : R.string.editor_draft_delete_failed;
                        } else {
                            messageRes = R.string.editor_draft_stored;
                        }
                    } else {
                        messageRes = R.string.editor_draft_writing;
                    }
                } else {
                    messageRes = R.string.editor_draft_pending;
                }
            }
            DraftSource failed = DraftSource.FAILED;
            if (messageRes != null) {
                composer.c0(2077880940);
                String message = sc0.U(messageRes, composer);
                long color;
                // Text for status FAILED uses the o40 color w; every other message uses s.
                if (status == failed) {
                    composer.c0(2077884797);
                    color = ((o40) composer.j(q40.a)).w;
                } else {
                    composer.c0(2077885992);
                    color = ((o40) composer.j(q40.a)).s;
                }
                composer.p(false);
                uj4.b(message, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(false);
            } else {
                composer.c0(-10027318);
                composer.p(false);
            }
            if (savedAtText != null) {
                composer.c0(2077887484);
                uj4.b(sc0.V(R.string.editor_draft_last_saved_at, new Object[]{savedAtText}, composer), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.c0(-9932086);
            }
            composer.p(false);
            // The retry action appears only for FAILED with no stored draft and is disabled while
            // draftRequest.saving is true; its flags carry onRetry's slot moved from bits 4-6 down
            // to bits 1-3.
            if (status == failed && draftRevision == null) {
                composer.c0(-9832421);
                r9.m(onRetry, null, !draftRequest.saving, null, null, null, uj1.D, composer, dirty >> 3 & 0xe | 0x30000000, 506);
                composer.p(false);
            } else {
                composer.c0(-9719798);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ht1((byte) 16, changed, draftRequest, onRetry);
        }
    }

    /**
     * Picks a section from controller.getSection().ordinal(): 0 renders nothing, 1 the mosh
     * section with routeOptions, 2 the jump host list, 3 the startup section, 4 the agent section
     * and 5 the policy snapshot; any other ordinal throws what t13.h returns. Six slots are
     * computed every time, and the body is skipped only when 0x12493 & dirty equals 74898.
     */
    public static final void renderPolicySection(HostEditorController controller, List entryOptions, ConnectionSettings policyDefaults, List agentKeys, List startupItems, List routeOptions, r51 composer, int changed) {
        composer.d0(-1216507139);
        int dirty = changed | (composer.f(controller) ? 4 : 2) | (composer.f(entryOptions) ? 32 : 16) | (composer.f(policyDefaults) ? 256 : 128) | (composer.f(agentKeys) ? 2048 : 1024)
                | (composer.f(startupItems) ? 16384 : 8192) | (composer.f(routeOptions) ? 131072 : 65536);
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            int ordinal = controller.getSection().ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw t13.h(-832247507, composer, false);
                                }
                                composer.c0(-832232607);
                                List defaults = ConnectionSettings.keepAliveOptions;
                                // Each call repacks the flags: controller keeps bits 1-3 and the
                                // one extra argument moves into bits 4-6; here policyDefaults goes
                                // from 0x380 to 0x70 by >> 3.
                                renderPolicySnapshot(controller, policyDefaults, composer, dirty & 0xe | dirty >> 3 & 0x70);
                                composer.p(false);
                            } else {
                                composer.c0(-832234787);
                                // agentKeys moves from 0x1c00 to 0x70 by >> 6.
                                renderAgentSection(controller, agentKeys, composer, dirty & 0xe | dirty >> 6 & 0x70);
                                composer.p(false);
                            }
                        } else {
                            composer.c0(-832237056);
                            // startupItems moves from 0xe000 to 0x70 by >> 9.
                            renderStartupSection(controller, startupItems, composer, dirty & 0xe | dirty >> 9 & 0x70);
                            composer.p(false);
                        }
                    } else {
                        composer.c0(-832243419);
                        List entries = controller.getState().jumpHosts;
                        // The l91 change callback is rebuilt only when controller's slot reads 4;
                        // entryOptions is the third argument of JumpHostsSection, so its slot
                        // moves from 0x70 to 0x380 by << 3.
                        boolean controllerChanged = (dirty & 0xe) == 4;
                        Object onChange = composer.Q();
                        if (controllerChanged || onChange == c80.a) {
                            onChange = new l91(controller, (byte) 0);
                            composer.l0(onChange);
                        }
                        UiUtils.JumpHostsSection(entries, (Function1) onChange, entryOptions, controller.getState().id, controller.getState().protocol, (Composer) composer, dirty << 3 & 0x380);
                        composer.p(false);
                    }
                } else {
                    composer.c0(-832246038);
                    // routeOptions moves from 0x70000 to 0x70 by >> 12.
                    renderMoshSection(controller, routeOptions, composer, dirty & 0xe | dirty >> 12 & 0x70);
                    composer.p(false);
                }
            } else {
                composer.c0(-832230463);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new kz1(controller, entryOptions, policyDefaults, agentKeys, startupItems, routeOptions, changed, (byte) 2);
        }
    }

    /**
     * One-slot renderer: skipped only when dirty & 3 equals 2. The text takes typography l and
     * color s, and the flags passed on keep text's slot and add 0x30.
     */
    public static final void renderNoteText(String text, r51 composer, int changed) {
        composer.d0(1878250567);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            lk4 typography = ((sq4) composer.j(uq4.a)).l;
            long color = ((o40) composer.j(q40.a)).s;
            uj4.b(text, r9.O(p62.a, 16.0f, 0.0f, 0.0f, 0.0f, 14), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer,
                    dirty & 0xe | 0x30, 0, 131064);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new i(text, changed);
        }
    }

    /**
     * Card around content. Bit 1 of defaults uses p62.a as modifier and bit 2 uses 4.0f padding; a
     * defaulted parameter gets its slot forced to 6 or 0x30 with no comparison. Callers here pass
     * 384 and 3: 384 is 0x180 in content's slot, which renderCard never computes itself, and 3
     * defaults both modifier and padding.
     */
    public static final void renderCard(s62 modifier, float padding, o60 content, r51 composer, int changed, int defaults) {
        composer.d0(1474913024);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultPadding = defaults & 2;
        if (defaultPadding != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.c(padding) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            if (defaultModifier != 0) {
                modifier = p62.a;
            }
            if (defaultPadding != 0) {
                padding = 4.0f;
            }
            // currentShape supplies the shape, the modifier is extended with ul3.a, and the inner
            // py1 block receives padding and content.
            nx0.c(modifier.c(ul3.a), null, currentShape(composer), null, nn.W(1081446642, new py1(padding, content), composer), composer, 196608, 26);
        } else {
            composer.W();
        }
        s62 finalModifier = modifier;
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new qy1(finalModifier, padding, content, changed, defaults);
        }
    }

    /**
     * Bit 2 of defaults swaps modifier for p62.a inside the body, so on such passes the stored
     * lambda holds p62.a, not the caller's value. The text uses typography i and color a, and
     * dirty & 0x7e passes both slots on.
     */
    public static final void renderLabelText(String text, s62 modifier, r51 composer, int changed, int defaults) {
        composer.d0(-1793876063);
        int dirty = changed | (composer.f(text) ? 4 : 2);
        int defaultModifier = defaults & 2;
        s62 textModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            textModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            textModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            textModifier = modifier;
        }
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            textModifier = defaultModifier != 0 ? p62.a : textModifier;
            lk4 typography = ((sq4) composer.j(uq4.a)).i;
            uj4.b(text, textModifier, ((o40) composer.j(q40.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer, dirty & 0x7e, 0,
                    131064);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ry1(text, textModifier, changed, defaults);
        }
    }

    /**
     * Same card frame as renderCard but without padding: bit 1 of defaults picks p62.a, and
     * content is wrapped in a g block built with byte 6.
     */
    public static final void renderSectionContainer(s62 modifier, o60 content, r51 composer, int changed, int defaults) {
        composer.d0(-2100939599);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultModifier != 0) {
                modifier = p62.a;
            }
            nx0.c(modifier.c(ul3.a), null, currentShape(composer), null, nn.W(465584163, new g(content, (byte) 6), composer), composer, 196608, 26);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ed(modifier, content, changed, defaults);
        }
    }

    /**
     * Edits the mosh-server command and shows only its argument part when that can be split off. A
     * null command gives the default "-s -c 256 -l LANG=C.UTF-8"; a command for which e74.q0 holds
     * is used whole; exactly "mosh-server new" gives ""; one accepted by l74.b0 with the prefix
     * "mosh-server new " gives e74.v0 of it; anything else gives null, and the whole command is
     * then shown with the fifth tc0.j argument set.
     */
    public static final void renderMoshCommandField(String command, Function1 onCommandChange, r51 composer, int changed) {
        String original = command;
        composer.d0(-801534169);
        int dirty = changed | (composer.f(command) ? 4 : 2) | (composer.h(onCommandChange) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            String fieldText = "";
            String arguments;
            if (command == null) {
                arguments = "-s -c 256 -l LANG=C.UTF-8";
            } else if (e74.q0(command)) {
                arguments = original;
            } else if (command.equals("mosh-server new")) {
                arguments = "";
            } else if (l74.b0(command, "mosh-server new ", false)) {
                arguments = e74.v0(command, "mosh-server new ");
            } else {
                arguments = null;
            }
            // valid comes from xe0.r on the raw command, never on the split arguments, and sets
            // the error state and which hint appears.
            boolean valid = xe0.r(command);
            long textColor;
            // The default arguments are drawn in color s and any other text in color q, so the
            // field looks different once the default is changed.
            if (nn.k(arguments, "-s -c 256 -l LANG=C.UTF-8")) {
                composer.c0(1514251745);
                textColor = dd0.D(composer).s;
                composer.p(false);
            } else {
                composer.c0(1514315016);
                textColor = dd0.D(composer).q;
                composer.p(false);
            }
            Object[] noInputs = new Object[0];
            Object pendingInit = composer.Q();
            pw4 empty = c80.a;
            if (pendingInit == empty) {
                pendingInit = new r80((byte) 10);
                composer.l0(pendingInit);
            }
            // pendingCommand starts from an r80 initializer; while it holds a string, the second
            // r9.a block at the end of this method is composed.
            q92 pendingCommand = (q92) cd0.Q(noInputs, (Function0) pendingInit, composer, 48);
            ww0 fillModifier = ul3.a;
            a50 columnPolicy = y40.a(new tk(8.0f, new x5((byte) 1)), mo0.s, composer, 6);
            int currentCompositeKeyHash = Long.hashCode(composer.T);
            mk2 localMap = composer.l();
            s62 materialized = us4.J(composer, fillModifier);
            w70.c.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, columnPolicy);
            rh4.i(mo0.F, composer, localMap);
            Integer keyHash = currentCompositeKeyHash;
            rh4.i(mo0.H, composer, keyHash);
            rh4.g(composer);
            rh4.i(mo0.E, composer, materialized);
            // fieldText is the split arguments when present, else the raw command; the "" start
            // value would remain only if both were null, which cannot happen because a null
            // command yields the default arguments.
            if (arguments == null) {
                if (command != null) {
                    fieldText = original;
                }
            } else {
                fieldText = arguments;
            }
            boolean unparsed = arguments == null;
            nn1 keyboardOptions = new nn1(0, 125);
            boolean invalid = !valid;
            long unspecified = j40.h;
            mh4 colors = vf1.u((o40) composer.j(q40.a), composer)
                    .a(textColor, textColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, null,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            s62 taggedModifier = w10.z(fillModifier, "host_editor_mosh_server_command");
            boolean callbackChanged = (dirty & 0x70) == 32;
            Object onValueChange = composer.Q();
            if (callbackChanged || onValueChange == empty) {
                onValueChange = new b61(onCommandChange, (byte) 1);
                composer.l0(onValueChange);
            }
            tc0.j(fieldText, (Function1) onValueChange, taggedModifier, false, unparsed, null, nn.W(371771031, new i(arguments, (byte) 5), composer), null, null, invalid, null, keyboardOptions,
                    null, true, 0, 0, null, colors, composer, 1573248, 12779520, 4022184);
            // Valid with null arguments shows no hint; valid with split arguments shows the help
            // text in color s; invalid shows the error text in color w.
            if (valid && arguments == null) {
                composer.c0(-136802511);
                composer.p(false);
            } else {
                composer.c0(-137192987);
                String hint = sc0.U(valid ? R.string.host_editor_mosh_server_command_help
                        : R.string.host_editor_mosh_server_command_error, composer);
                lk4 typography = dd0.G(composer).l;
                long hintColor;
                if (valid) {
                    composer.c0(1381057857);
                    hintColor = dd0.D(composer).s;
                } else {
                    composer.c0(1381059382);
                    hintColor = dd0.D(composer).w;
                }
                composer.p(false);
                uj4.b(hint, fillModifier, hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography, composer, 48, 0, 131064);
                composer.p(false);
            }
            kt endAlignment = mo0.u;
            xc0.b(fillModifier, new tk(8.0f, new l4(endAlignment, (byte) 1)), null, null, 0, 0,
                    nn.W(25483436, new f(pendingCommand, command, onCommandChange, (byte) 7), composer), composer, 1572918, 60);
            composer.p(true);
            String pending = (String) pendingCommand.getValue();
            if (pending == null) {
                composer.c0(1516798797);
                composer.p(false);
            } else {
                composer.c0(1516798798);
                // pendingValid is worked out on each pass from the pending string with the same
                // xe0.r check as the field.
                boolean pendingValid = xe0.r(pending);
                boolean pendingChanged = composer.f(pendingCommand);
                Object onDismiss = composer.Q();
                if (pendingChanged || onDismiss == empty) {
                    onDismiss = new wt0(pendingCommand, (byte) 6);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(-1802041059, new yc3(onCommandChange, pending, pendingCommand, pendingValid), composer), null,
                        nn.W(-2050009253, new pd4(pendingCommand, (byte) 8), composer), ys1.j, nn.W(-274477896, new q91(pendingValid, pending, pendingCommand), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new zy1((byte) 22, changed, command, onCommandChange);
        }
    }

    /**
     * A null argument is stored as nn.U instead of null; any other value goes in as given.
     */
    public static final MutableStateFlow toNullableHolder(Object optional) {
        return StateFlowKt.MutableStateFlow(optional == null ? nn.U : optional);
    }

    /**
     * Override picker. The subtitle reads host_policy_inherited when override is null and
     * host_policy_override otherwise. The option list starts with a null entry, then
     * overrideOptions with the current override added, passed through d40.G1, X1, U1 and N1. The
     * text shown is the override number, or fallbackRes written as a number when there is none,
     * and the test tag is "host_editor_" plus testTagPrefix.
     */
    public static final void renderPolicyOverride(int labelRes, int fallbackRes, Integer override, List overrideOptions, String testTagPrefix, Function1 onOverrideChange, r51 composer, int changed) {
        composer.d0(-1235024639);
        int dirty = changed | (composer.d(labelRes) ? 4 : 2) | (composer.d(fallbackRes) ? 32 : 16) | (composer.f(override) ? 256 : 128) | (composer.f(overrideOptions) ? 2048 : 1024)
                | (composer.h(onOverrideChange) ? 131072 : 65536);
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            ys1.o(sc0.U(labelRes, composer),
                    sc0.U(override == null ? R.string.host_policy_inherited : R.string.host_policy_override, composer), override,
                    d40.G1(e40.Z0(null),
                    d40.N1(d40.U1(d40.X1(d40.G1(overrideOptions, override != null ? e40.Z0(override) : lr0.f))))),
                    new LabelResolver((byte) 28), onOverrideChange, "host_editor_".concat(testTagPrefix), false, false, true,
                    String.valueOf(override != null ? override.intValue() : fallbackRes), composer,
                    dirty & 0x380 | 0x30000000 | dirty & 0x70000, 384);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new u91(labelRes, fallbackRes, override, overrideOptions, testTagPrefix, onOverrideChange, changed);
        }
    }

    /**
     * Card row with an expanded flag that starts false and is stored once; its z03 content block
     * gets draftRevision, flag, both actions and expanded. Four slots, skipped when dirty & 0x493
     * equals 1170.
     */
    public static final void renderToggleRow(DraftRevision draftRevision, boolean flag, Function0 primaryAction, Function0 secondaryAction, r51 composer, int changed) {
        composer.d0(450721254);
        int dirty = changed | (composer.f(draftRevision) ? 4 : 2) | (composer.g(flag) ? 32 : 16) | (composer.h(primaryAction) ? 256 : 128) | (composer.h(secondaryAction) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Object expandedValue = composer.Q();
            if (expandedValue == c80.a) {
                expandedValue = kd0.O(Boolean.FALSE);
                composer.l0(expandedValue);
            }
            q92 expanded = (q92) expandedValue;
            nx0.c(r9.M(ul3.a, 0.0f, 4.0f, 1), null, null, null, nn.W(-169148108, new z03(draftRevision, flag, primaryAction, secondaryAction, expanded), composer), composer,
                    196614, 30);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new yc3(draftRevision, flag, primaryAction, secondaryAction, changed, (byte) 4);
        }
    }

    /**
     * Full editor screen. Five states, the discard, conflict and path dialog flags, the path input
     * flag and the path text, are stored under draftRequest.key() and version, so a new key or
     * version resets them to false and "". Each dialog is composed only while its flag is true;
     * the error dialog follows draftRequest.error instead. dirty holds ten slots and dirty1 the
     * last two.
     */
    public static final void renderHostEditorScreen(DraftRequest draftRequest, Function1 onTextChange, Function2 onPathConfirm, Function0 onDiscard, Function0 onClose, Function0 contentAction,
            Function0 onErrorDismiss, Function0 topBarAction, Function0 topBarSecondAction, Function0 topBarThirdAction, Function0 onConflictDismiss, Function0 onConflictConfirm, r51 composer, int changed) {
        EditableRemoteText original = draftRequest.editable;
        long version = draftRequest.version;
        composer.d0(637780161);
        int dirty = changed | (((changed & 8) == 0 ? composer.f(draftRequest) : composer.h(draftRequest)) ? 4 : 2) | (composer.h(onTextChange) ? 32 : 16)
                | (composer.h(onPathConfirm) ? 256 : 128) | (composer.h(onDiscard) ? 2048 : 1024) | (composer.h(onClose) ? 16384 : 8192)
                | (composer.h(contentAction) ? 131072 : 65536) | (composer.h(onErrorDismiss) ? 1048576 : 524288)
                | (composer.h(topBarAction) ? 8388608 : 4194304) | (composer.h(topBarSecondAction) ? 67108864 : 33554432)
                | (composer.h(topBarThirdAction) ? 536870912 : 268435456);
        // dirty1 uses the same 4/2 and 32/16 values for the two conflict callbacks; the negated
        // test only swaps the order of its alternatives.
        int dirty1 = (composer.h(onConflictDismiss) ? 4 : 2) | (!composer.h(onConflictConfirm) ? 16 : 32);
        // Skipped only when both words hold their lower values: dirty & 0x12492493 equals
        // 306783378 and dirty1 & 0x13 equals 18.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composer.Y();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.W();
            }
            composer.q();
            // Each state checks composer.f(draftRequest.key()) and composer.e(version) on its own,
            // so all five are recreated in the same pass when either value changes.
            boolean discardKeyChanged = composer.f(draftRequest.key()) | composer.e(version);
            Object discardValue = composer.Q();
            pw4 empty = c80.a;
            if (discardKeyChanged || discardValue == empty) {
                discardValue = kd0.O(Boolean.FALSE);
                composer.l0(discardValue);
            }
            q92 discardDialogVisible = (q92) discardValue;
            boolean conflictKeyChanged = composer.f(draftRequest.key()) | composer.e(version);
            Object conflictValue = composer.Q();
            if (conflictKeyChanged || conflictValue == empty) {
                conflictValue = kd0.O(Boolean.FALSE);
                composer.l0(conflictValue);
            }
            q92 conflictDialogVisible = (q92) conflictValue;
            boolean pathDialogKeyChanged = composer.f(draftRequest.key()) | composer.e(version);
            Object pathDialogValue = composer.Q();
            if (pathDialogKeyChanged || pathDialogValue == empty) {
                pathDialogValue = kd0.O(Boolean.FALSE);
                composer.l0(pathDialogValue);
            }
            q92 pathDialogVisible = (q92) pathDialogValue;
            boolean pathInputKeyChanged = composer.f(draftRequest.key()) | composer.e(version);
            Object pathInputVisibleValue = composer.Q();
            if (pathInputKeyChanged || pathInputVisibleValue == empty) {
                pathInputVisibleValue = kd0.O(Boolean.FALSE);
                composer.l0(pathInputVisibleValue);
            }
            q92 pathInputVisible = (q92) pathInputVisibleValue;
            boolean pathTextKeyChanged = composer.f(draftRequest.key()) | composer.e(version);
            Object pathTextValue = composer.Q();
            if (pathTextKeyChanged || pathTextValue == empty) {
                pathTextValue = kd0.O("");
                composer.l0(pathTextValue);
            }
            q92 pathInput = (q92) pathTextValue;
            // onBack is rebuilt when draftRequest's slot reads 4 (or bit 8 is set with composer.h
            // true), when composer.f(conflictDialogVisible) is true, or when onClose's slot reads
            // 16384.
            boolean backChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.h(draftRequest)) | composer.f(conflictDialogVisible) | (dirty & 0xe000) == 16384;
            Object onBack = composer.Q();
            if (backChanged || onBack == empty) {
                onBack = new w03(draftRequest, onClose, conflictDialogVisible, (byte) 0);
                composer.l0(onBack);
            }
            us4.f(0, 1, (Function0) onBack, composer, false);
            DraftRevision draftRevision = draftRequest.storedDraft;
            s84.a(ul3.c, null, 0L, 0L, 0.0f, 0.0f, null,
                    nn.W(-1057796452, new ez1(draftRequest, draftRevision, topBarAction, topBarSecondAction, topBarThirdAction, discardDialogVisible, pathDialogVisible, onTextChange, contentAction,
                    pathInputVisible, conflictDialogVisible, onClose), composer), composer, 12582918, 126);
            DraftError error = draftRequest.error;
            boolean parsed;
            // parsed is true after either branch and serves below as the default result of path
            // validation.
            if (error == null) {
                composer.c0(-822963349);
                composer.p(false);
                parsed = true;
            } else {
                composer.c0(-822963348);
                o60 confirmButton = nn.W(-1680763297, new xu1(onPathConfirm, (byte) 1), composer);
                o60 dismissButton = nn.W(-1797080735, new fr(onErrorDismiss, (byte) 17), composer);
                o60 title = uj1.i;
                o60 text = nn.W(175926756, new bw2(error, (byte) 1), composer);
                parsed = true;
                // The flags carry onErrorDismiss's slot moved from bits 19-21 down to bits 1-3 by
                // >> 18, plus the fixed bits 0x1b0c30.
                r9.a(onErrorDismiss, confirmButton, null, dismissButton, title, text, null, 0L, 0L, 0L, 0L, null, composer, dirty >> 18 & 0xe | 0x1b0c30, 16276);
                composer.p(false);
            }
            if ((Boolean) discardDialogVisible.getValue()) {
                composer.c0(-1273457436);
                boolean stateChanged = composer.f(discardDialogVisible);
                Object onDismiss = composer.Q();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new x03(discardDialogVisible, (byte) 0);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(-1816696556, new wo0(discardDialogVisible, onDiscard), composer), null, nn.W(874811858, new pd4(discardDialogVisible, (byte) 17), composer),
                        uj1.l, uj1.m, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.p(false);
            } else {
                composer.c0(-822041439);
                composer.p(false);
            }
            if ((Boolean) conflictDialogVisible.getValue()) {
                composer.c0(-1273442046);
                boolean stateChanged = composer.f(conflictDialogVisible);
                Object onDismiss = composer.Q();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new x03(conflictDialogVisible, (byte) 9);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(831632587, new wo0(onConflictConfirm, conflictDialogVisible, (byte) 2), composer), null,
                        nn.W(1800906249, new yx2(draftRequest, onConflictDismiss, conflictDialogVisible, (byte) 1), composer), uj1.q, uj1.r, null, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 16276);
                composer.p(false);
            } else {
                composer.c0(-821351007);
                composer.p(false);
            }
            if ((Boolean) pathDialogVisible.getValue()) {
                composer.c0(-1273419958);
                boolean stateChanged = composer.f(pathDialogVisible);
                Object onDismiss = composer.Q();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new x03(pathDialogVisible, (byte) 10);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(1000884172, new ht1(pathDialogVisible, onPathConfirm, (byte) 17), composer), null,
                        nn.W(1970157834, new pd4(pathDialogVisible, (byte) 18), composer), uj1.u, uj1.v, null, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 16276);
                composer.p(false);
            } else {
                composer.c0(-820873855);
                composer.p(false);
            }
            if ((Boolean) pathInputVisible.getValue()) {
                composer.c0(-820828626);
                String inputText = (String) pathInput.getValue();
                PathStyle pathStyle = original.platform;
                boolean inputChanged = composer.f(inputText) | composer.d(pathStyle.ordinal());
                Object validValue = composer.Q();
                // Validity is worked out again only when composer.f(inputText) or composer.d on
                // the path style ordinal reports a change: qc0.N parses the text for that style, a
                // PathParseException makes it invalid, and the Boolean is stored for later passes.
                if (inputChanged || validValue == empty) {
                    String candidate = (String) pathInput.getValue();
                    PathStyle candidateStyle = original.platform;
                    try {
                        if (false) {
                            throw (PathParseException) null;
                        }
                        qc0.N(candidate, candidateStyle);
                    } catch (PathParseException exception) {
                        parsed = false;
                    }
                    validValue = parsed;
                    composer.l0(validValue);
                }
                boolean isPathValid = (Boolean) validValue;
                boolean stateChanged = composer.f(pathInputVisible);
                Object onDismiss = composer.Q();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new jz1(pathInputVisible, (byte) 29);
                    composer.l0(onDismiss);
                }
                r9.a((Function0) onDismiss, nn.W(1170135757, new cr(draftRequest, isPathValid, pathInputVisible, onPathConfirm, pathInput), composer), null,
                        nn.W(2139409419, new pd4(pathInputVisible, (byte) 16), composer), uj1.y,
                        nn.W(-701647384, new u03(isPathValid, pathInput, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer,
                        1772592, 16276);
                composer.p(false);
            } else {
                composer.c0(-819949311);
                composer.p(false);
            }
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new v03(draftRequest, onTextChange, onPathConfirm, onDiscard, onClose, contentAction, onErrorDismiss, topBarAction, topBarSecondAction,
                    topBarThirdAction, onConflictDismiss, onConflictConfirm, changed);
        }
    }

    /**
     * While saving it does nothing. It closes at once when draftRequest.text matches editable.text
     * under nn.k and either a stored draft exists or status is NONE; otherwise it raises the
     * discard flag. Example: unchanged text with status FAILED and no stored draft shows the
     * discard dialog instead of closing.
     */
    public static final void onSaveRequested(DraftRequest draftRequest, Function0 onClose, q92 discardDialogVisible) {
        if (draftRequest.saving) {
            return;
        }
        if (nn.k(draftRequest.text, draftRequest.editable.text) && (draftRequest.storedDraft != null || draftRequest.status == DraftSource.NONE)) {
            onClose.invoke();
            return;
        }
        discardDialogVisible.setValue(Boolean.TRUE);
    }

    /**
     * Agent card, then the agent scope note only for SSH profiles with agent forwarding on; each
     * branch opens its own c0 key and the single p(false) after the if closes whichever one was
     * opened.
     */
    public static final void renderAgentSection(HostEditorController controller, List agentKeys, r51 composer, int changed) {
        composer.d0(-127537823);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(agentKeys) : composer.h(agentKeys)) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            HostEditorState state = controller.getState();
            renderCard(null, 0.0f, nn.W(1726591712, new HostEditorSection(state, controller, agentKeys, (byte) 0), composer), composer, 384, 3);
            if (state.protocol == ConnectionProtocol.SSH && state.agent.agentForwarding) {
                composer.c0(1990274890);
                renderNoteText(sc0.U(R.string.host_policy_agent_scope_note, composer), composer, 0);
            } else {
                composer.c0(1569049601);
            }
            composer.p(false);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new n91(controller, agentKeys, changed, (byte) 1);
        }
    }

    /**
     * Startup card built with two preloaded strings, then a text field chosen by
     * state.tmux.mode.ordinal(): 0 none, 1 and 3 the session name field, 2 the attach session
     * field, and any other ordinal throws what t13.h returns. Either field is flagged invalid when
     * workspace.isValid() is false, and its HostFieldCallback is rebuilt when controller's slot
     * reads 4 or composer.h(state) is true.
     */
    public static final void renderStartupSection(HostEditorController controller, List list, r51 composer, int changed) {
        composer.d0(998314178);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(controller) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (((changed & 0x40) == 0 ? composer.f(list) : composer.h(list)) ? 32 : 16) : dirty;
        if (composer.T(flags & 1, (flags & 0x13) != 18)) {
            HostEditorState state = controller.getState();
            String doNotRunLabel = sc0.U(R.string.ui_do_not_run, composer);
            String needsAttentionLabel = sc0.U(R.string.host_editor_needs_attention, composer);
            renderCard(null, 0.0f, nn.W(-188801181, new tq(state, list, controller, doNotRunLabel, needsAttentionLabel, (byte) 1), composer), composer, 384, 3);
            HostOptions workspace = state.tmux;
            int ordinal = workspace.mode.ordinal();
            fields:
            {
                // Ordinals 1 and 3 both leave the inner block and reach the session name field;
                // only 2 breaks out early and skips it.
                if (ordinal != 0) {
                    pw4 empty = c80.a;
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            composer.c0(-1868915615);
                            String workspaceId = workspace.attachSessionName;
                            boolean invalid = !workspace.isValid();
                            s62 taggedModifier = w10.z(ul3.a, "host_editor_workspace_id");
                            boolean invalidate = (flags & 0xe) == 4 | composer.h(state);
                            Object onChange = composer.Q();
                            if (invalidate || onChange == empty) {
                                onChange = new HostFieldCallback(controller, state, (byte) 14);
                                composer.l0(onChange);
                            }
                            tc0.j(workspaceId, (Function1) onChange, taggedModifier, false, false, null, ys1.l, null, null, invalid, null, null, null, true, 0,
                                    0, null, null, composer, 1573248, 12582912, 8249272);
                            composer.p(false);
                            break fields;
                        }
                        if (ordinal != 3) {
                            throw t13.h(1602265798, composer, false);
                        }
                    }
                    composer.c0(-1869290777);
                    String workspaceName = workspace.sessionName;
                    boolean invalid = !workspace.isValid();
                    s62 taggedModifier = w10.z(ul3.a, "host_editor_workspace_name");
                    boolean invalidate = (flags & 0xe) == 4 | composer.h(state);
                    Object onChange = composer.Q();
                    if (invalidate || onChange == empty) {
                        onChange = new HostFieldCallback(controller, state, (byte) 13);
                        composer.l0(onChange);
                    }
                    tc0.j(workspaceName, (Function1) onChange, taggedModifier, false, false, null, ys1.k, null, null, invalid, null, null, null, true, 0, 0,
                            null, null, composer, 1573248, 12582912, 8249272);
                    composer.p(false);
                } else {
                    composer.c0(1602292390);
                    composer.p(false);
                }
            }
            renderNoteText(sc0.U(R.string.host_editor_startup_note, composer), composer, 0);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new n91(controller, list, changed, (byte) 2);
        }
    }

    /**
     * Returns originalDefault when key is null, without reading overrides. Otherwise the first
     * KeyValueEntry whose key matches under nn.k decides: its value when non-null, else
     * uriDefault; no match also gives uriDefault. Later duplicates are never read, so overrides
     * [(a, null), (a, x)] with key a return uriDefault, not x.
     */
    public static final String findValueByKey(String originalDefault, List overrides, String uriDefault, String key) {
        if (key == null) {
            return originalDefault;
        }
        Iterator iterator = overrides.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!nn.k(((KeyValueEntry) candidate).key, key));
        KeyValueEntry entry = (KeyValueEntry) candidate;
        if (entry != null) {
            String value = entry.value;
            if (value != null) {
                return value;
            }
        }
        return uriDefault;
    }

    /**
     * Tooltip body placed by positionProvider through sc.a, with no2(focusable) and a ys block
     * that pairs the tooltip_description string with content. Seven slots, one of them for a fixed
     * null.
     */
    public static final void renderTooltip(om4 positionProvider, qm4 tooltipState, CoroutineScope coroutineScope, boolean focusable, q92 wasVisible, o60 content, r51 composer, int changed) {
        composer.d0(-1413720282);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(positionProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(tooltipState) : composer.h(tooltipState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(coroutineScope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(focusable) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(wasVisible) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(content) ? 1048576 : 524288;
        }
        if (composer.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            String description = sc0.U(R.string.tooltip_description, composer);
            // The m2 dismiss block over tooltipState, coroutineScope and wasVisible is rebuilt
            // when the null slot reads 256, tooltipState's slot reads 32 (or bit 0x40 is set with
            // composer.h true), composer.h(coroutineScope) is true, or wasVisible's slot reads
            // 131072.
            boolean invalidate = (dirty & 0x380) == 256 | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.h(tooltipState)) | composer.h(coroutineScope)
                    | (0x70000 & dirty) == 131072;
            Object onDismiss = composer.Q();
            if (invalidate || onDismiss == c80.a) {
                onDismiss = new m2(tooltipState, coroutineScope, wasVisible, (byte) 4);
                composer.l0(onDismiss);
            }
            sc.a(positionProvider, (Function0) onDismiss, new no2(focusable), nn.W(-1287705660, new ys(description, content, (byte) 0), composer), composer, dirty & 0xe | 0xc00, 0);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new vs(positionProvider, tooltipState, coroutineScope, focusable, wasVisible, content, changed);
        }
    }

    /**
     * Anchor side of the tooltip. The modifier is wrapped twice by y84.a with dt built with bytes
     * 0 and 1, given a wi2 entry built from the tooltip_label string, then extended by r9.I with a
     * t block and by nn.P with an hc block over tooltipState and wasVisible. Its own coroutine
     * scope is made once and stored in its slot.
     */
    public static final void renderLabeledTooltip(qm4 tooltipState, q92 wasVisible, s62 modifier, o60 content, r51 composer, int changed) {
        composer.d0(1873232064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(tooltipState) : composer.h(tooltipState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(wasVisible) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(content) ? 131072 : 65536;
        }
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object scopeValue = composer.Q();
            if (scopeValue == c80.a) {
                scopeValue = g05.A(composer);
                composer.l0(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            String label = sc0.U(R.string.tooltip_label, composer);
            s62 anchored = y84.a(y84.a(modifier, tooltipState, new dt(tooltipState, (byte) 0)), tooltipState, new dt(tooltipState, (byte) 1));
            o2 semantics = new o2(label, coroutineScope, tooltipState, (byte) 7);
            s62 gestures = nn.P(r9.I(anchored.c(new wi2(semantics)), new t(coroutineScope, tooltipState, (byte) 14)), new hc(tooltipState, wasVisible, (byte) 4));
            o32 measurePolicy = tv.c(mo0.g, false);
            int keyHash = Long.hashCode(composer.T);
            mk2 localMap = composer.l();
            s62 materialized = us4.J(composer, gestures);
            w70.c.getClass();
            composer.f0();
            if (composer.S) {
                composer.k(pp1.X);
            } else {
                composer.o0();
            }
            rh4.i(mo0.G, composer, measurePolicy);
            rh4.i(mo0.F, composer, localMap);
            g70 setKeyHash = mo0.H;
            if (composer.S || !nn.k(composer.Q(), keyHash)) {
                gp3.o(keyHash, composer, keyHash, setKeyHash);
            }
            rh4.i(mo0.E, composer, materialized);
            // content's slot moves from 0x70000 to bits 1-3 by >> 15 before gp3.n receives it.
            gp3.n(dirty >> 15 & 0xe, content, composer, true);
        } else {
            composer.W();
        }
        lt2 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ws(tooltipState, wasVisible, modifier, content, changed, (byte) 0);
        }
    }

    /**
     * Each call wraps a new HashMap in its io3, so no two holders made here start from the same
     * map.
     */
    public static final n31 createCacheHolder(t4 cache) {
        return new n31(cache, new io3(new HashMap<>()));
    }

    /**
     * Writer-side form of collectAncestorValues. It returns lr0.f when writer.w is true or
     * writer.o() is 0. The parent is parentIndex when given, else writer.v, else writer.D over the
     * group array when v is negative. A null dataKey becomes writer.i minus writer.M of the
     * group's address, plus the anchor's b when writer.s has one for groupIndex.
     */
    public static final List collectNodeValues(xm3 writer, Integer dataKey, int groupIndex, Integer parentIndex) {
        Object key = dataKey;
        if (!writer.w && writer.o() != 0) {
            k0 collector = new ts2(writer);
            int parent;
            if (parentIndex != null) {
                parent = parentIndex;
            } else {
                parent = writer.v;
                if (parent < 0) {
                    parent = writer.D(writer.b, groupIndex);
                }
            }
            if (dataKey == null) {
                // Example: writer.i of 40, M returning 32 and an anchor with b = 3 give a dataKey
                // of 11.
                int slotOffset = writer.i - writer.M(writer.b, writer.q(groupIndex));
                di1 anchors = writer.s;
                d92 anchor;
                int extra;
                if (anchors != null && (anchor = (d92) anchors.b(groupIndex)) != null) {
                    extra = anchor.b;
                } else {
                    extra = 0;
                }
                dataKey = slotOffset + extra;
                key = dataKey;
            }
            int address = writer.q(groupIndex) * 5;
            int[] groups = writer.b;
            int groupKey;
            // When the group's address lies past the end of the group array, the walk starts from
            // the parent instead, and the parent's own parent becomes the next step.
            if (address < groups.length) {
                groupKey = writer.r(groupIndex);
            } else {
                int grandParent = parent >= 0 ? writer.D(groups, parent) : parent;
                groupKey = writer.r(parent);
                groupIndex = parent;
                parent = grandParent;
            }
            while (groupIndex >= 0) {
                int groupAddress = writer.q(groupIndex);
                // The node is writer.s(groupIndex) only when bit 0x20000000 of the group's second
                // int is set, else c80.a; the key for the next ancestor is writer.b of the group
                // just visited, and the loop ends once a negative parent has been reached.
                collector.k(groupKey, (writer.b[groupAddress * 5 + 1] & 0x20000000) != 0 ? writer.s(groupIndex) : c80.a, writer.N(groupIndex), key);
                key = writer.b(groupIndex);
                if (parent >= 0) {
                    int grandParent = writer.D(writer.b, parent);
                    groupKey = writer.r(parent);
                    groupIndex = parent;
                    parent = grandParent;
                    continue;
                }
                groupIndex = parent;
            }
            return (ArrayList) collector.a;
        }
        return lr0.f;
    }
}
