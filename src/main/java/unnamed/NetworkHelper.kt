/*
 * Wraps one object in `target` and runs whichever role `kind` selects: shape segment building,
 * canvas transforms, popup positioning, menu callback forwarding, Parcel writes, network interface
 * snapshots, a socket probe coroutine and SHA-512 provider selection. Each constructor sets `kind`
 * and usually `target`, and each method casts `target` to the type it needs. Calling a method
 * whose cast does not match the stored object throws ClassCastException. Points and sizes pass as
 * a single Long, with x or width in the high 32 bits and y or height in the low 32 bits, both
 * stored as raw Float bits.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.Enumeration
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tsnetbridge.NetworkStateSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Multi-purpose delegate: [kind] selects the role and [target] holds the wrapped object.
 */
open class NetworkHelper : ParentCallback,
    MenuCallback, NetworkStateSource,
    NetworkObserver, TabListener, ViewStateListener, LifecycleCallback, ClickHandler {
    /**
     * Role tag fixed at construction; `toString` checks it for the value 16, and constructors
     * assign values such as 5, 8, 9, 21 and 22.
     */
    @JvmField
    val kind: Byte

    /**
     * The wrapped object; its runtime type must match the cast made by whichever method is called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds `floats.size - 1` segment rows. `ints` needs at least that many entries and `floats2`
     * at least `floats.size`, because row i reads `floats2[i]` and `floats2[i + 1]`.
     */
    constructor(
        ints: IntArray,
        floats: FloatArray,
        floats2: Array<FloatArray>
    ) {
        kind = 8.toByte()
        val segments: Array<Array<ShapeSegment?>?> =
            arrayOfNulls<Array<ShapeSegment?>>(floats.size - 1)
        // `bounds` remembers the last mode set by codes 1, 2 or 3 so that code 3 can flip it. For
        // example, ints [3, 3, 0] give operations 2, 1, then 3, and the 0 leaves `bounds` at 1.
        var bounds = 1
        var operation = 1
        var index = 0
        while (index < segments.size) {
            // Code 3 alternates between modes 1 and 2; unknown codes keep the previous mode.
            operation = when (ints[index]) {
                0 -> 3
                1 -> {
                    bounds = 1
                    bounds
                }

                2 -> {
                    bounds = 2
                    bounds
                }

                3 -> {
                    bounds =
                        if (bounds != 1) 1 else 2
                    bounds
                }

                4 -> 4
                5 -> 5
                else -> operation
            }
            // Row i takes x0 and x1 from consecutive `floats` entries, directive pairs from
            // `floats2[i]` and vertex pairs from `floats2[i + 1]`, read at the same positions.
            val directives = floats2[index]
            val nextIndex = index + 1
            val vertices = floats2[nextIndex]
            val x0 = floats[index]
            val x1 = floats[nextIndex]
            // One segment per (even, odd) pair, so a 4-element directive array gives n = 2, using
            // indices (0,1) and (2,3).
            val count = directives.size / 2
            val n = count + directives.size % 2
            val retval = arrayOfNulls<ShapeSegment>(n)
            for (i in 0..<n) {
                val x = i shl 1
                val y = x or 1
                retval[i] = ShapeSegment(operation, x0, x1, directives[x], directives[y], vertices[x], vertices[y])
            }
            segments[index] = retval
            index = nextIndex
        }
        // The finished jagged array becomes the target; other methods never read it back here.
        target = segments
    }

    open fun performAction(i: Int, i1: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * Logs an error for a detached node but still attempts removal and returns the set's result.
     */
    fun removeNode(pp: LayoutNode): Boolean {
        if (!pp.isAttached()) {
            Logger.error("DepthSortedSet.remove called on an unattached node")
        }
        return (target as DepthSortedSet).remove(pp)
    }

    /**
     * Translates to the pivot, rotates, then translates back, so the rotation is around the pivot
     * rather than the origin. A pivot packed from (10f, 20f) shifts by (10, 20) before rotating
     * and by (-10, -20) after.
     */
    fun rotate(degrees: Float, pivot: Long) {
        val canvas = (target as DrawTarget).canvas()
        val x = (pivot shr 32).toInt()
        val y = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(x), Float.fromBits(y))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    /**
     * Uses the same translate, scale, translate-back sandwich as `rotate`, so the pivot point
     * stays fixed on screen.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as DrawTarget).canvas()
        val x = (pivot shr 32).toInt()
        val y = (pivot and 0xffffffffL).toInt()
        canvas.translate(Float.fromBits(x), Float.fromBits(y))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(x), -Float.fromBits(y))
    }

    fun translate(left: Float, top: Float) {
        (target as DrawTarget).canvas().translate(left, top)
    }

    final override fun measure(
        ji: AnchorBounds,
        l: Long,
        xo: LayoutDir,
        l1: Long
    ): Long {
        // The offset comes from the target's current value, with x in the high half and y in the
        // low half. It is added to the anchor's left and top before alignment.
        val offset = ((target as ValueSource).read() as PackedPoint).packed
        // Only the horizontal axis depends on layout direction; the vertical call always passes
        // true.
        val right = PopupAlignment.align(
            ji.left + (offset shr 32).toInt(),
            (l1 shr 32).toInt(),
            (l shr 32).toInt(),
            xo === LayoutDir.Ltr
        )
        val top = PopupAlignment.align(
            ji.top + (offset and 0xffffffffL).toInt(),
            (l1 and 0xffffffffL).toInt(),
            (l and 0xffffffffL).toInt(),
            true
        )
        // Packs x into the high 32 bits and y into the low 32 bits. Masking `top` keeps a negative
        // y from overwriting x through sign extension.
        return (right.toLong() shl 32) or (top.toLong() and 0xffffffffL)
    }

    /**
     * For items with a view owner, the root menu is closed before the selection is forwarded to
     * the stored callback, if there is one.
     */
    final override fun dispatchSelected(y: MenuItemRef, z: Boolean) {
        if (y is ViewOwner) {
            y.parentMenu.rootMenu().close(false)
        }
        val j: ParentCallback? = (target as MenuPopupState).callback
        if (j != null) {
            j.dispatchSelected(y, z)
        }
    }

    /**
     * Hands the collector to the shared source inside a new task and always reports suspension;
     * the source must resume `ob` later.
     */
    final override fun enqueue(sy: FlowCollector<Any?>, ob: Continuation<Any?>): Any {
        (target as SharedSource).enqueue(RequestTask(sy, 1.toByte()), ob)
        return COROUTINE_SUSPENDED
    }

    override fun onStateChanged(i: Int) {}

    /**
     * Returns true as soon as any registered menu provider reports itself active. It returns false
     * when there is no listener or no provider is active.
     */
    final override fun hasActiveMenuItem(y: MenuItemRef, item: MenuItem): Boolean {
        val popup: MenuClickListener? = (target as ActionMenuState).E
        if (popup != null) {
            val popup1 = (popup as MenuListener).owner
            for (item1 in popup1.menuHost.providers as CopyOnWriteArrayList<MenuProviderEntry>) {
                if (item1.provider.isActive()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun dismissPopup(y: MenuItemRef) {
        val j: MenuListener? = (target as ActionMenuState).z
        if (j != null) {
            j.dismissPopup(y)
        }
    }

    /**
     * Removes only the callbacks posted with `y` as the token, which is the token `scheduleNext`
     * uses.
     */
    final override fun cancelPending(y: MenuItemRef, d: MenuItemState) {
        (target as ToolbarState).handler.removeCallbacksAndMessages(y)
    }

    override fun onSelected(i: Int) {}

    /**
     * Clears every pending callback, finds `y` among the entries and posts a DelayedAction 200 ms
     * later, tokened by `y`. It receives the following entry, or null when `y` is last. When `y`
     * is absent, nothing is posted but earlier callbacks are still cleared.
     */
    final override fun scheduleNext(y: MenuItemRef, d: MenuItemState) {
        val helper: ToolbarState = target as ToolbarState
        val handler: Handler = helper.handler
        handler.removeCallbacksAndMessages(null)
        val children = helper.entries
        val n = children.size
        var p = -1
        for (i in 0..<n) {
            if (y === (children.get(i) as MenuEntryHolder).target) {
                p = i
                break
            }
        }
        if (p == -1) {
            return
        }
        val i = p + 1
        val zz = if (i < children.size) children.get(i) as MenuEntryHolder else null

        handler.postAtTime(DelayedAction(this, zz, d, y), y, SystemClock.uptimeMillis() + 200L)
    }

    override fun onOffsetChanged(i: Int, f: Float) {}

    /**
     * Forwards to the callback only when `y` is not the helper's own menu. The cast to ViewOwner
     * runs first, so a non-owner item throws before the null check.
     */
    final override fun isDelegated(y: MenuItemRef): Boolean {
        val helper: MenuPopupState = target as MenuPopupState
        if (y !== helper.menu) {
            val d: MenuItemState = (y as ViewOwner).menuItem
            val j = helper.callback
            if (j != null) {
                return j.isDelegated(y)
            }
        }
        return false
    }

    /**
     * Throws only when a lifecycle owner is supplied while the fragment still flags that it
     * expects a view. A null owner passes silently.
     */
    final override fun checkViewCreated(o: Any?) {
        val lt = o as LifecycleOwner?
        val fragment: HostFragment = target as HostFragment
        if (lt != null && fragment.expectsView) {
            throw IllegalStateException("Fragment " + fragment + " did not return a View from onCreateView() or this was called before onCreateView().")
        }
    }

    /**
     * Like `removeNode`, a detached node is logged but still added.
     */
    fun addNode(pp: LayoutNode) {
        if (!pp.isAttached()) {
            Logger.error("DepthSortedSet.add called on an unattached node")
        }
        (target as DepthSortedSet).add(pp)
    }

    open fun onRestore(i: Int, c: ViewHolder?, s: String?, bundle: Bundle?) {}

    companion object {
        /**
         * Shared instance of role 0 wrapping a TaggedDelegate.
         */
        @JvmField
        val DEFAULT: NetworkHelper = NetworkHelper(TaggedDelegate(10.toByte()), 0.toByte())

        /**
         * Lists each interface address with its prefix length, skipping entries whose address or
         * host string is null. "broadcast" is always written as false.
         */
        @JvmStatic
        @Throws(SocketException::class, JSONException::class)
        fun describeInterface(ni: NetworkInterface): JSONObject {
            val array = JSONArray()
            for (address in ni.interfaceAddresses) {
                val inetAddress = address.address
                if (inetAddress != null) {
                    val hostAddress = inetAddress.hostAddress
                    if (hostAddress != null) {
                        array.put(
                            JSONObject().put("ip", hostAddress)
                                .put("prefixLen", address.networkPrefixLength.toInt())
                        )
                    }
                }
            }
            return JSONObject().put("name", ni.getName()).put("index", ni.getIndex())
                .put("mtu", ni.getMTU()).put("up", ni.isUp).put("broadcast", false).put("loopback", ni.isLoopback)
                .put("pointToPoint", ni.isPointToPoint).put("multicast", ni.supportsMulticast()).put("addrs", array)
        }
    }

    /**
     * Hand-written suspend state machine. A set sign bit in `label` marks a continuation that is
     * being resumed; the bit is cleared and that continuation is reused, otherwise a fresh one
     * wrapping `pb` is created.
     */
    fun probeAddress(address: InetAddress, i: Int, pb: ResumableImpl): Any? {
        val continuation: ProbeContinuation
        if (pb is ProbeContinuation && (pb.label and Int.MIN_VALUE) != 0) {
            continuation = pb
            continuation.label -= Int.MIN_VALUE
        } else {
            continuation = ProbeContinuation(this, pb)
        }
        var result: Any? = continuation.result
        when (continuation.label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                val socket = SocketResult(Objects.requireNonNull(address.hostAddress), i)
                val options: ClientOptions = ClientSupport.resolve(target as ProbeClient).options()
                // The label is set to 1 before connecting, so a resumed call enters branch 1 and
                // only rethrows a failure before using the delivered result.
                continuation.label = 1
                val client = options.client as ProbeClient
                val settings: BaseSettings = options.settings as ProbeSettings
                // The settings map is copied so that enabling the connection, lifting the limit
                // (-1) and setting an unbounded deadline do not change the shared options.
                val connectSettings = ConnectSettings(HashMap(settings.values as HashMap<*, *>))
                connectSettings.enabled = true
                connectSettings.limit = -1
                connectSettings.deadline = Long.MAX_VALUE
                result = Connector.connect(client, socket, connectSettings, continuation)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                CoroutineUtils.throwOnFailure(result)
            }

            else -> {
                Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On either path `result` now holds the connection, whether returned directly or delivered
        // on resume.
        val connection = result as SourceCloser
        return connection
    }

    open fun getTab(i: Int): ViewHolder? {
        return null
    }

    /** Only checks that the target has the expected type. */
    fun flush() {
        target as FlushTarget
    }

    fun writeByte(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    @Throws(SocketException::class, JSONException::class)
    final override fun snapshotJson(): String {
        val cm: ConnectivityManager = target as ConnectivityManager
        val ifaces = JSONArray()
        // An interface that throws while being described is skipped via runCatching rather than
        // failing the whole snapshot.
        val enm: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()
        while (enm != null && enm.hasMoreElements()) {
            val ni = enm.nextElement()
            val obj: JSONObject? = runCatching { describeInterface(ni) }.getOrNull()
            if (obj != null) ifaces.put(obj)
        }

        // With no active network or link properties, both default fields stay as empty strings.
        val net: Network? = cm.getActiveNetwork()
        val lp = if (net != null) cm.getLinkProperties(net) else null
        var defaultDev = ""
        var defaultGw = ""
        if (lp != null) {
            defaultDev = lp.interfaceName ?: ""
            val routes = lp.routes
            if (routes != null) {
                val def = routes.firstOrNull(fun(r): Boolean {
                    return r.isDefaultRoute && r.gateway is Inet4Address
                })
                if (def != null) {
                    val gw = def.gateway
                    if (gw != null && !gw.isAnyLocalAddress) {
                        val host = gw.hostAddress
                        if (host != null) defaultGw = host
                    }
                }
            }
        }
        val out = JSONObject()
            .put("defaultRoute", defaultDev)
            .put("defaultGateway", defaultGw)
            .put("interfaces", ifaces)
        return out.toString()
    }

    fun writeFloat(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /**
     * Only role 16, the depth-sorted set, gets a custom string.
     */
    final override fun toString(): String {
        return when (kind.toInt()) {
            16 -> (target as DepthSortedSet).toString()

            else -> super.toString()
        }
    }

    /** Writes the unit type as a byte, then the value unless the type is unspecified. */
    fun writeOffset(l: Long) {
        // Type byte 0, 1 or 2 is chosen by matching the unit type. An unmatched type also writes
        // 0, yet its float still follows, since the second test only excludes type 0.
        val b = TextUnits.type(l)
        var offsetType: Int
        if (TextUnitTypes.matches(b, 0L)) offsetType = 0
        else if (TextUnitTypes.matches(b, 4294967296L)) offsetType = 1
        else if (TextUnitTypes.matches(b, 8589934592L)) offsetType = 2
        else offsetType = 0
        writeByte(offsetType.toByte())
        if (!TextUnitTypes.matches(TextUnits.type(l), 0L)) {
            writeFloat(TextUnits.value(l))
        }
    }

    open fun getTabAt(i: Int): ViewHolder? {
        return null
    }

    /**
     * Returns an already-true state if the tracker reports state 1. Otherwise it returns a flag
     * that starts false and is handed to a callback registered on the tracker.
     */
    fun awaitResult(): q92 {
        val lq: LoadTracker = LoadTracker.get()
        if (lq.state() == 1) return FixedState(true)
        val ti: MutableFlag = StateFactory.mutableOf(false)
        lq.register(SwitchStateCallback(ti, this))
        return ti
    }

    /** Returns a SHA-512 digest, preferring the platform's OpenSSL-backed providers. */
    fun sha512Digest(): Any {
        var list: List<Provider?> = Collections.emptyList()
        // In strict mode three named providers are tried and failure is fatal. On an Android
        // runtime only two are tried, with fallback. On any other runtime the list stays empty and
        // the default provider is used directly.
        if (ProviderPolicy.strict.get()) {
            val names = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt")
            val found = ArrayList<Provider?>()
            for (name in names) {
                val provider = Security.getProvider(name)
                if (provider != null) {
                    found.add(provider)
                }
            }
            list = found
        } else if ("The Android Project" == System.getProperty("java.vendor")) {
            val names = arrayOf("AndroidOpenSSL", "GmsCore_OpenSSL")
            val found = ArrayList<Provider?>()
            for (name in names) {
                val provider = Security.getProvider(name)
                if (provider != null) {
                    found.add(provider)
                }
            }
            list = found
        }
        // Only the first provider failure is kept, as the cause of the strict-mode exception.
        var firstError: GeneralSecurityException? = null
        for (provider in list) {
            try {
                return if (provider == null) MessageDigest.getInstance("SHA-512")
                else MessageDigest.getInstance("SHA-512", provider)
            } catch (e: GeneralSecurityException) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        if (ProviderPolicy.strict.get()) {
            throw GeneralSecurityException("No good Provider found.", firstError)
        }
        return MessageDigest.getInstance("SHA-512")
    }

    /**
     * Shrinks the size by left+right and top+bottom, then moves the origin. For example, 100x50
     * inset by (10, 5, 10, 5) becomes 80x40 translated by (10, 5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val g = target as DrawTarget
        val canvas = g.canvas()
        val width = Float.fromBits((g.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((g.size() and 0xffffffffL).toInt()) - (bottom + top)
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // Written as `!(v >= 0)` so a NaN width or height fails the check as well as a negative
        // one.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) || !(Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
            ArgumentCheck.fail("Width and height must be greater than or equal to zero")
        }
        g.setSize(size)
        canvas.translate(left, top)
    }

    fun flushLayout() {
        (target as LayoutHost).owner.flushLayout()
    }

    constructor(o: Any?, b: Byte) {
        kind = b
        target = o
    }

    /**
     * Role 5 keeps the application context's ConnectivityManager, which `snapshotJson` later
     * requires.
     */
    constructor(context: Context) {
        kind = 5.toByte()
        target = context.applicationContext.getSystemService(
            ConnectivityManager::class.java)
    }

    constructor(b: Byte, z: Boolean) {
        kind = b
    }

    constructor(view: TextView) {
        kind = 22.toByte()
        target = TextViewHelper(view)
    }

    constructor(text: EditText) {
        kind = 21.toByte()
        target = EditTextHelper(text, 24.toByte())
    }

    /**
     * Role 13 gets a timed holder and role 16 a depth-sorted set; any other role wraps this helper
     * itself, passed before construction finishes.
     */
    constructor(b: Byte) {
        kind = b
        when (this.kind.toInt()) {
            13 -> target = TimedHolder(Timing.DEFAULT)
            16 -> target =
                DepthSortedSet(NodeComparators.DEPTH)
            else -> target = ProviderWrapper(this)
        }
    }

    /**
     * Role 9 keeps the sheet behavior and constructs an observer bound to this helper.
     */
    constructor(g: BottomSheetBehavior<*>) {
        kind = 9.toByte()
        target = g
        // Created for its side effects; the instance is not kept.
        SheetObserver(this, 2.toByte())
    }
}
