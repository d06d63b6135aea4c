/*
 * Bundles unrelated callbacks into one class whose `kind` byte picks the behaviour of a few
 * methods: float-pair combining, placing children along an axis, and `toString`. Placement
 * forwards `kind` 11, 12 and anything else to the centre, space-between and space-evenly routines
 * of `DefaultColors`. The other members work the same for every `kind`: no-op callbacks,
 * window-bounds lookup from a `Context`, TLS socket class checks, and node dispatch. The companion
 * builds `ByteSource` values and keeps cipher-suite items in the shared
 * `CipherSuiteItem.instances` map, which `findTlsVersion` fills on each miss.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.Display
import android.view.WindowManager
import javax.net.ssl.SSLSocket

/**
 * Only `combineFloats`, the two placement methods and `toString` read `kind`.
 */
class ModeDispatcher(val kind: Byte) : WindowBoundsProvider, ParentCallback, r1, c11, wg0, sk, vk, bn4, vc0, bu2 {
    override fun dispatchSelected(y: MenuItemRef, value: Boolean) {
    }

    /**
     * The baseline is always 0 here.
     */
    override fun getBaseline(): Float {
        return 0.0f
    }

    override fun isDelegated(y: MenuItemRef): Boolean {
        return false
    }

    /**
     * Each Long holds two floats, one in the high 32 bits and one in the low 32 bits. For `kind`
     * 28 the result is always `ScaleMath.minScale` of the two values, with that one scale written
     * into both halves.
     */
    fun combineFloats(packedValue: Long, packedValue1: Long): Long {
        return when (kind.toInt()) {
            28 -> {
                val scale = ScaleMath.minScale(packedValue, packedValue1)
                (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
            }

            else -> {
                // Compares the high halves as floats, then the low halves. For example, (100, 50)
                // against (200, 80) passes both tests, while (300, 50) against (200, 80) falls
                // through to `minScale`.
                if (Float.fromBits((packedValue shr 32).toInt()) <= Float.fromBits((packedValue1 shr 32).toInt()) &&
                    Float.fromBits((packedValue and 0xffffffffL).toInt()) <=
                    Float.fromBits((packedValue1 and 0xffffffffL).toInt())
                ) {
                    // Both halves packed as 1.0f
                    4575657222473777152L
                } else {
                    // Reached when either half of the first value is larger than the matching half
                    // of the second value.
                    val scale = ScaleMath.minScale(packedValue, packedValue1)
                    (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
                }
            }
        }
    }

    /**
     * Nodes that are a `SuspendingNode` are not registered.
     */
    override fun verifyTrace(dd: TraceNode) {
        if (dd !is SuspendingNode) {
            NodeUtils.register(this, dd)
        }
    }

    /**
     * Walks up from the socket's runtime class until a class whose simple name is
     * `OpenSSLSocketImpl` turns up. If the walk passes the top of the hierarchy, `superclass`
     * returns null and an `AssertionError` is thrown.
     */
    override fun findOpenSslSocketClass(socket: SSLSocket): SslSocketAdapter {
        var socketClass: Class<*> = socket.javaClass
        // Keeps the starting class for the error message, since `socketClass` changes on each step
        // of the loop.
        val socketClass0 = socketClass
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass0")
        }
        return HostEditorClass(socketClass)
    }

    override fun isConscrypt(socket: SSLSocket): Boolean {
        // Matches only on the package prefix of the runtime class name, so subclasses declared in
        // other packages give false.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * Uses the same choice by `kind` as `placeHorizontal`, but never reverses, since no layout
     * direction is passed.
     */
    override fun placeVerticalNoDirection(oh: oh0, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        when (kind.toInt()) {
            11 -> {
                DefaultColors.placeCenter(totalSize, sizes, outPositions, false)
            }

            12 -> {
                DefaultColors.placeSpaceBetween(totalSize, sizes, outPositions, false)
            }

            else -> {
                DefaultColors.placeSpaceEvenly(totalSize, sizes, outPositions, false)
            }
        }
    }

    /**
     * When `dir` is anything other than `Ltr`, the call passes `true` as the last argument, and
     * the routine is still picked by `kind`.
     */
    override fun placeHorizontal(
        oh: oh0,
        totalSize: Int,
        sizes: IntArray,
        dir: xo1,
        outPositions: IntArray
    ) {
        when (kind.toInt()) {
            11 -> {
                if (dir == xo1.Ltr) DefaultColors.placeCenter(
                    totalSize,
                    sizes,
                    outPositions,
                    false
                ) else DefaultColors.placeCenter(totalSize, sizes, outPositions, true)
            }

            12 -> {
                if (dir == xo1.Ltr) DefaultColors.placeSpaceBetween(
                    totalSize,
                    sizes,
                    outPositions,
                    false
                ) else DefaultColors.placeSpaceBetween(totalSize, sizes, outPositions, true)
            }

            else -> {
                if (dir == xo1.Ltr) DefaultColors.placeSpaceEvenly(
                    totalSize,
                    sizes,
                    outPositions,
                    false
                ) else DefaultColors.placeSpaceEvenly(totalSize, sizes, outPositions, true)
            }
        }
    }

    override fun checkNotNull(qg: ActionRegistry) {
    }

    /**
     * A `kind` with no name here, such as 1 or 28, falls back to the default `Object` text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            11 -> {
                "Arrangement#Center"
            }

            12 -> {
                "Arrangement#SpaceBetween"
            }

            13 -> {
                "Arrangement#SpaceEvenly"
            }

            25 -> {
                "Empty"
            }

            26 -> {
                "CompositionErrorContext"
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * Gets the bounds from the nearest `Activity` in the wrapper chain. With no `Activity`, an
     * `InputMethodService` or `Application` gets the full real display size, and any other context
     * logs a failure and returns null.
     */
    override fun resolveWindowBounds(
        context: Context,
        density: DensityProvider2
    ): xy4? {
        // Unwrap until an Activity or InputMethodService is found; otherwise use the given context.
        var activityContext: Context = context
        while (true) {
            // A chain that ends without reaching an `Activity` or `InputMethodService` starts
            // again from the original context.
            if (activityContext !is ContextWrapper) {
                activityContext = context
                break
            }
            if (activityContext is Activity || activityContext is InputMethodService) {
                break
            }
            // A wrapper with a null base stops the walk and stays the result.
            val baseContext = activityContext.baseContext ?: break
            activityContext = baseContext
        }

        if (activityContext is Activity) {
            val sdkInt = Build.VERSION.SDK_INT
            // Picks the calculator by API level: 30 and up, 29, 28, and anything older.
            val calculator = if (sdkInt >= 30) {
                Api30BoundsCalculator.INSTANCE
            } else if (sdkInt >= 29) {
                LegacyBoundsCalculator.API_29
            } else if (sdkInt >= 28) {
                LegacyBoundsCalculator.API_28
            } else {
                LegacyBoundsCalculator.BASE
            }
            val rect = calculator.computeBounds(activityContext)
            val bounds = WindowBounds(rect)
            return xy4(bounds, density.getDensity(activityContext))
        }

        if (activityContext !is InputMethodService && activityContext !is Application) {
            Logger3.fail("Must provide a UiContext or Application Context")
            return null
        }

        // Asks the original context, not the unwrapped one, for the window manager.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val defaultDisplay: Display = windowManager.defaultDisplay
        val point = Point()
        @Suppress("DEPRECATION")
        defaultDisplay.getRealSize(point)
        return xy4(
            Rect(0, 0, point.x, point.y),
            density.getDensity(context)
        )
    }

    /**
     * Looks up `s`, then tries its other-prefix twin. Only `s` is cached, so a later call with the
     * same `s` is served from the first lookup.
     */
    @Synchronized
    fun findTlsVersion(s: String): CipherSuiteItem {
        var result = CipherSuiteItem.instances[s]
        if (result != null) return result

        // Fall back to the entry registered under the other of the TLS_/SSL_ prefixes.
        val tlsName = when {
            // Swaps the 4-character prefix, so `TLS_X` is looked up as `SSL_X` and `SSL_X` as
            // `TLS_X`.
            s.startsWith("TLS_") -> "SSL_" + s.substring(4)
            s.startsWith("SSL_") -> "TLS_" + s.substring(4)
            else -> s
        }
        // If neither name is known, a new item is made under the name that was asked for.
        result = CipherSuiteItem.instances[tlsName] ?: CipherSuiteItem(s)
        CipherSuiteItem.instances[s] = result
        return result
    }

    /**
     * A `SuspendingNode` returns at once without waiting or running; other nodes run only after
     * `NodeAwaiter.await` returns.
     */
    suspend fun dispatchNode(node: TraceNode) {
        if (node is SuspendingNode) return
        NodeAwaiter.await(this, node)
        (node as Strings).execute()
    }

    suspend fun dispatchSuspendingNode(node: SuspendingNode) {
        NodeAwaiter.await(this, node)
        node.execute()
    }

    companion object {
        val ARRANGEMENT_CENTER_DEFAULT = ArrangementHolder(24.toByte())

        /**
         * Kind 1 takes the fallback branches: the pair check in `combineFloats`, space-evenly
         * placement, and the default `toString`.
         */
        val INSTANCE = ModeDispatcher(1.toByte())

        val ENGINE_FACTORY = CipherEngineFactory()

        fun fromString(s: String): ByteSource {
            val result = ByteSource(s.toByteArray(CharsetConstants.DEFAULT_CHARSET))
            // Keeps the source string next to its encoded bytes.
            result.text = s
            return result
        }

        /**
         * An odd-length string is rejected and gives null. Each byte is the high digit times 16
         * plus the low digit, so "4f" gives 4*16+15 = 79.
         */
        fun fromHex(hex: String): ByteSource? {
            if (hex.length % 2 == 0) {
                val result = ByteArray(hex.length / 2)
                for (i in result.indices) {
                    val d1 = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                    val d2 = HexDigits.decodeHexDigit(hex[i * 2 + 1])
                    result[i] = (d2 + d1).toByte()
                }
                return ByteSource(result)
            }
            Logger3.reject("Unexpected hex string: $hex")
            return null
        }

        fun findCipherSuite(s: String): ProtocolEntry? {
            // Returns the first entry whose identifier equals `s` exactly, or null if none does.
            return ProtocolEntry.entries.firstOrNull { it.identifier == s }
        }

        fun cipherSuiteFor(s: String): TlsVersionEntry? {
            return TlsVersionEntry.entries.firstOrNull { it.identifier == s }
        }

        /**
         * Always makes a new item and replaces any entry already stored under `s`, unlike
         * `findTlsVersion`.
         */
        fun createCipherSuite(s: String): CipherSuiteItem {
            val result = CipherSuiteItem(s)
            CipherSuiteItem.instances[s] = result
            return result
        }

        fun wrapBytes(array: ByteArray): ByteSource {
            val length = array.size
            BoundsChecks.checkOffsetAndCount(array.size.toLong(), 0L, length.toLong())
            // Copies the whole array, so later writes to `array` do not reach the returned
            // `ByteSource`.
            return ByteSource(array.copyOfRange(0, length))
        }
    }
}
