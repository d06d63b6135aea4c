/*
 * Bundles unrelated roles into one class, each selected by the constructor that builds it: an
 * Ed25519 signer, SFTP packet framing over an SSH channel, SSH user authentication, fragment
 * bookkeeping, back-navigation handler registration, pointer-event interop, action-mode wrapping,
 * network retry backoff, per-axis animation evaluation, view-model lookup, glyph metadata loading
 * and a lazily created call executor. Each constructor writes a tag into `kind` and fills the four
 * untyped slots `source`, `holder`, `state` and `buffer` with that role's objects. Every method
 * then casts those slots to the types its own role expects. Calling a method on an instance built
 * for a different role therefore fails at the first cast. Some roles keep state across calls: the
 * SFTP reader keeps consuming the buffer it last received, and the animation methods reuse the
 * result vectors they cached.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import java.io.IOException
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/**
 * Implements both the byte-stream connection interface and the vectorized animation spec, though
 * any one instance serves only the role its constructor chose.
 */
class DispatchHub : Connection, VectorizedSpec {
    /**
     * Role tag written by every constructor; toString is the only method here that reads it, and
     * it treats only tag 2 (the socket role) specially.
     */
    @JvmField
    var kind: Byte = 0
    /**
     * First untyped slot: for example the socket, the SSH channel, the added-fragment list, the
     * lazily created executor, or the per-axis animations, depending on the constructor.
     */
    @JvmField
    var source: Any? = null
    /**
     * Second slot: for example the active-fragment map, the handler registry, the Ed25519 public
     * key bytes, the outgoing packet queue, or the cached value vector of the animation role.
     */
    @JvmField
    var holder: Any? = null
    /**
     * Third slot: for example saved bundles, the SFTP writer job, the password store, the glyph
     * trie, or the cached velocity vector.
     */
    @JvmField
    var state: Any? = null
    /**
     * Fourth slot: for example the pending SFTP input buffer, the pointer interop filter, the
     * clock thunk, the model-store lock, or the cached end-velocity vector.
     */
    @JvmField
    var buffer: Any? = null

    /**
     * Tag 5 builds the fragment store collections. Any other tag builds three deques that
     * getExecutor and finishCall use, with `source` left null so that getExecutor creates its
     * executor on first use.
     */
    constructor(b: Byte) {
        this.kind = b
        when (b.toInt()) {
            // Fragment role: `source` is the ordered list of added fragments, `holder` maps a
            // fragment's `who` to its state holder, and `state` maps keys to saved bundles.
            5 -> {
                this.source = ArrayList<Any?>()
                this.holder = HashMap<Any?, Any?>()
                this.state = HashMap<Any?, Any?>()
            }
            else -> {
                // finishCall removes completed calls from the `buffer` deque and drains `holder`
                // on shutdown.
                this.holder = ArrayDeque<Any?>()
                this.state = ArrayDeque<Any?>()
                this.buffer = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Socket role (tag 2): the source and sink wrappers receive `this`, so they share this
     * instance. sourceStream and sinkStream simply return them.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) : super() {
        this.kind = 2
        this.source = socket
        this.holder = AtomicInteger()
        this.state = SocketSource(this)
        this.buffer = SocketSink(this)
    }

    /**
     * Ed25519 signer (tag 4): derives the expanded key and the public key once, so computeHash can
     * sign repeatedly without rehashing the seed.
     */
    @Throws(GeneralSecurityException::class)
    constructor(privateKey: ByteArray) {
        this.kind = 4
        val byteArray: ByteArray = ByteArray(0)
        val byteArray2: ByteArray = ByteArray(0)
        // The FIPS check runs before the length check, so in FIPS mode even a well-formed 32-byte
        // key is refused.
        if (FipsMode.enabled.get()) {
            throw GeneralSecurityException("Can not use Ed25519 in FIPS-mode.")
        } else if (privateKey.size != 32) {
            // If failArgument returns instead of throwing, the NullPointerException still stops
            // construction, so an instance never exists with a wrong-length key.
            Errors.failArgument("Given private key's length is not 32")
            throw NullPointerException()
        } else {
            // computeHash reads bytes 0..31 of this value as the secret scalar and bytes 32..63 as
            // the nonce prefix, so it must hold at least 64 bytes.
            val expandedKey: ByteArray = EdwardsMath.hashedScalar(privateKey)
            this.source = expandedKey
            // The encoded public key point; computeHash feeds it into the challenge hash between
            // the commitment R and the message.
            this.holder = EdwardsMath.scalarMultBase(expandedKey).toBytes()
            this.state = byteArray
            this.buffer = byteArray2
        }
    }

    /**
     * Minimal constructor that sets only the tag and `source`; the other slots start null, which
     * the animation methods rely on to create their cached vectors lazily.
     */
    constructor(o: Any?, b: Byte) {
        this.kind = b
        this.source = o
    }

    /**
     * Retry role (tag 11): awaitRetry reads the network monitor from `source`, the scheduler from
     * `holder` and the clock thunk from `buffer`.
     */
    constructor(network: NetworkMonitor, scheduler: Scheduler, policy: PolicySource) {
        this.kind = 11
        val clock = Clocks.elapsed
        val delayFn = DelayFn(2, null)
        this.source = network
        this.holder = scheduler
        this.state = delayFn
        // The clock is read at the start of awaitRetry and again after the probe, so probe time
        // counts against the backoff delay.
        this.buffer = clock
    }

    /**
     * Pointer interop role (tag 10): `source` (layout coordinates) stays null here, and both
     * dispatch methods report "layoutCoordinates not set" until it is non-null.
     */
    constructor(filter: InteropFilter) {
        this.kind = 10
        this.buffer = filter
        // The dispatch state starts as Unknown. Only Dispatching triggers forwarding in
        // dispatchPendingLayout, and that method always leaves NotDispatching afterwards.
        this.holder = DispatchState.Unknown
    }

    /**
     * General constructor that fills every slot directly; used where a role needs no derived
     * setup.
     */
    constructor(source: Any?, holder: Any?, state: Any?, buffer: Any?, b: Byte) {
        this.kind = b
        this.source = source
        this.holder = holder
        this.state = state
        this.buffer = buffer
    }

    /**
     * Back-navigation role (tag 8): `state` deduplicates handlers for addHandler, and `buffer`
     * deduplicates inputs for enqueue and enqueueWithPriority, so each one registers at most once.
     */
    constructor(host: ActivityHost) {
        this.kind = 8
        this.source = host
        this.holder = HandlerRegistry()
        this.state = LinkedHashSet<Any?>()
        this.buffer = LinkedHashSet<Any?>()
    }

    /**
     * SFTP role (tag 12). `state` stays null, so sendPacket writes straight to the channel until a
     * writer job is stored there.
     */
    constructor(channel: SshChannel) {
        this.kind = 12
        this.source = channel
        this.holder = KtHelpers.channel(16, null, OverflowHandler(23.toByte()), 2)
        // The empty read-only buffer makes the first awaitData call fetch from the channel at
        // once, without any special case for the initial state.
        this.buffer = ByteBuffer.allocate(0).asReadOnlyBuffer()
    }

    /**
     * Authentication role (tag 13): authenticate only uses `state`, the password store, to save a
     * password that was accepted.
     */
    constructor(toolbox: Toolbox, config: SessionConfig, passwords: PasswordStore, keyring: KeyringAccess) {
        this.kind = 13
        this.source = toolbox
        this.holder = config
        this.state = passwords
        this.buffer = keyring
    }

    /**
     * View-model role (tag 18): the new Toolbox in `buffer` is used only as the monitor for
     * getOrCreate, so concurrent lookups on this instance are serialized.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        this.kind = 18
        this.source = store
        this.holder = factory
        this.state = extras
        this.buffer = Toolbox(28.toByte())
    }

    /**
     * Glyph metadata role (tag 7): walks the table's entry list once, writes each entry's id as
     * chars into `holder` and inserts each entry into the trie in `state`.
     */
    constructor(typeface: Typeface, table: GlyphTable) {
        this.kind = 7
        this.buffer = typeface
        this.source = table
        this.state = GlyphTrie(1024)
        // Vector field lookup: a zero field offset means the field is absent and gives count 0.
        // Otherwise the int stored at the field is a relative offset to the vector start, and the
        // element count is the int stored there.
        val listOffset = table.offset(6)
        val count = if (listOffset != 0) {
            val fieldPos = listOffset + table.position
            val vectorPos = (table.bytes as ByteBuffer).getInt(fieldPos) + fieldPos
            (table.bytes as ByteBuffer).getInt(vectorPos)
        } else {
            0
        }
        this.holder = CharArray(count shl 1)
        // Repeats the same count lookup as above, so `total` equals the number of entries the char
        // array was sized for.
        val listOffset2 = table.offset(6)
        val total = if (listOffset2 != 0) {
            val fieldPos = listOffset2 + table.position
            val vectorPos = (table.bytes as ByteBuffer).getInt(fieldPos) + fieldPos
            (table.bytes as ByteBuffer).getInt(vectorPos)
        } else {
            0
        }
        var index = 0
        while (index < total) {
            val entry = GlyphEntry(this, index)
            val record = entry.record()
            // Field offset 4 of each entry record holds its id; an absent field writes code point
            // 0 into the entry's two-char slot.
            val idOffset = record.offset(4)
            Character.toChars(
                if (idOffset != 0) (record.bytes as ByteBuffer).getInt(idOffset + record.position) else 0,
                this.holder as CharArray,
                index shl 1
            )
            val lengthRecord = entry.record()
            // Field offset 16 is a vector whose length must be positive. An entry with an absent
            // or empty vector aborts the whole load, leaving entries already inserted in the trie.
            val lengthOffset = lengthRecord.offset(16)
            val codepointCount = if (lengthOffset != 0) {
                val fieldPos = lengthOffset + lengthRecord.position
                val vectorPos = (lengthRecord.bytes as ByteBuffer).getInt(fieldPos) + fieldPos
                (lengthRecord.bytes as ByteBuffer).getInt(vectorPos)
            } else {
                0
            }
            if (codepointCount <= 0) {
                Errors.failArgument("invalid metadata codepoint length")
                throw NullPointerException()
            } else {
                val trie = this.state as GlyphTrie
                val trieRecord = entry.record()
                val trieOffset = trieRecord.offset(16)
                val trieCount = if (trieOffset != 0) {
                    val fieldPos = trieOffset + trieRecord.position
                    val vectorPos = (trieRecord.bytes as ByteBuffer).getInt(fieldPos) + fieldPos
                    (trieRecord.bytes as ByteBuffer).getInt(vectorPos)
                } else {
                    0
                }
                // Inserts the entry covering index range 0..trieCount-1 of its sequence; for a
                // 3-element sequence the range is 0..2.
                trie.put(entry, 0, trieCount - 1)
            }
            index++
        }
    }

    /**
     * Action-mode role (tag 15): `state` caches mode wrappers and `buffer` caches menu wrappers,
     * so the framework callback sees the same wrapper object for the same underlying mode or menu.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.kind = 15
        this.holder = context
        this.source = callback
        this.state = ArrayList<Any?>()
        this.buffer = SmallMap<Any?, Any?>(0)
    }

    /**
     * Wraps the input spec in an adapter stored in `source` under tag 16; the other slots stay
     * null.
     */
    constructor(spec: InputSpec) : this(SpecAdapter(spec, 4.toByte()), 16.toByte())

    /**
     * Valid only for the socket role, whose constructor stored the source wrapper in `state`.
     */
    override fun sourceStream(): ByteSource {
        return this.state as SocketSource
    }

    /**
     * The vector's duration is the longest per-axis duration, so every axis finishes by then. Axes
     * of 300 ms and 500 ms give 500 ms; a zero-size vector gives 0.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val size = initialValue.size()
        var max: Long = 0
        for (i in 0 until size) {
            max = Math.max(max, (this.source as AxisAnimations).get(i).durationOf(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return max
    }

    /**
     * Lazily creates one velocity vector, caches it in `state` and overwrites it on every call.
     * Callers receive the same instance each time and must copy it if they need to keep a result.
     */
    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var vector: AnimVector? = this.state as AnimVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            this.state = vector
        }
        // The loop runs over the cached vector's size, so later calls must pass vectors of the
        // same dimension as the first one.
        val size = vector.size()
        for (i in 0 until size) {
            val current = this.state as AnimVector?
            if (current != null) {
                current.set(i, (this.source as AxisAnimations).get(i).velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            } else {
                Checks.throwUninitialized("velocityVector")
                throw NullPointerException()
            }
        }
        val result = this.state as AnimVector?
        if (result != null) {
            return result
        }
        Checks.throwUninitialized("velocityVector")
        throw NullPointerException()
    }

    /**
     * Same caching pattern as velocityFromNanos, but the vector lives in `holder` and is first
     * created from initialValue instead of initialVelocity.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var vector: AnimVector? = this.holder as AnimVector?
        if (vector == null) {
            vector = initialValue.newVector()
            this.holder = vector
        }
        val size = vector.size()
        for (i in 0 until size) {
            val current = this.holder as AnimVector?
            if (current != null) {
                current.set(i, (this.source as AxisAnimations).get(i).valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            } else {
                Checks.throwUninitialized("valueVector")
                throw NullPointerException()
            }
        }
        val result = this.holder as AnimVector?
        if (result != null) {
            return result
        }
        Checks.throwUninitialized("valueVector")
        throw NullPointerException()
    }

    /**
     * Same caching pattern again, in `buffer`; this result does not depend on play time, only on
     * the three input vectors.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var vector: AnimVector? = this.buffer as AnimVector?
        if (vector == null) {
            vector = initialVelocity.newVector()
            this.buffer = vector
        }
        val size = vector.size()
        for (i in 0 until size) {
            val current = this.buffer as AnimVector?
            if (current != null) {
                current.set(i, (this.source as AxisAnimations).get(i).endVelocityOf(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            } else {
                Checks.throwUninitialized("endVelocityVector")
                throw NullPointerException()
            }
        }
        val result = this.buffer as AnimVector?
        if (result != null) {
            return result
        }
        Checks.throwUninitialized("endVelocityVector")
        throw NullPointerException()
    }

    /**
     * Decay velocity for each axis. Play time is converted to whole milliseconds by integer
     * division, so 1,999,999 ns becomes 1 ms.
     */
    fun computeVelocity(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        var vector: AnimVector? = this.state as AnimVector?
        if (vector == null) {
            vector = initialValue.newVector()
            this.state = vector
        }
        val size = vector.size()
        for (i in 0 until size) {
            val current = this.state as AnimVector?
            if (current != null) {
                val spec = this.source as DecaySpec
                val velocity = initialVelocity.get(i)
                val playTimeMillis = playTimeNanos / 1000000L
                // Each axis gets its own fling info from its initial velocity; the info's duration
                // and distance set the time scale and size of the curve.
                val info = (spec.fling as FlingCalc).infoFor(velocity)
                val duration = info.duration
                // The fraction of the fling elapsed picks the spline's velocity coefficient. A
                // non-positive duration uses fraction 1, the end of the curve.
                val coefficient = SplineTable.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
                // Converts distance per millisecond into per second and applies the direction of
                // the initial velocity. Distance 600, duration 300 ms and coefficient 0.5 give 0.5
                // * 600 / 300 * 1000 = 1000.
                current.set(i, Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f)
            } else {
                Checks.throwUninitialized("velocityVector")
                throw NullPointerException()
            }
        }
        val result = this.state as AnimVector?
        if (result != null) {
            return result
        }
        Checks.throwUninitialized("velocityVector")
        throw NullPointerException()
    }

    /**
     * Returns the stored model for `key` if it is an instance of `modelClass`, otherwise creates
     * one and stores it. An existing model of another class, or no model at all, leads to
     * creation.
     */
    fun getOrCreate(modelClass: KClass<*>, key: String): StoredModel {
        return synchronized(this.buffer as Toolbox) {
            var model: StoredModel? = (this.source as ModelStore).models.get(key) as StoredModel?
            if (modelClass.isInstance(model)) {
                val factory = this.holder as ModelFactory
                // A reused model is reattached only when the factory is a RequeryFactory with a
                // lifecycle; other factories get the stored instance unchanged.
                if (factory is RequeryFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        val registry = factory.registry
                        HandleAttach.attach(model!!, registry, lifecycle)
                    }
                }
            } else {
                // Creation extras are a mutable copy of the stored extras with the store key
                // added, so the factory can see which key it is building for.
                val extras = MutableExtras(this.state as Extras)
                extras.map.put(ExtrasKeys.MODEL_KEY, key)
                val factory = this.holder as ModelFactory
                // Tries the newest factory entry point first and falls back on
                // AbstractMethodError, which a factory implementation lacking that method throws,
                // down to the plain class-only create.
                model = try {
                    factory.createFor(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.createWith(modelClass.java, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                val store = this.source as ModelStore
                // Putting under the same key replaces any previous model of a different class, and
                // that replaced model is cleared right away.
                val previous = store.models.put(key, model) as StoredModel?
                previous?.clear()
            }
            model!!
        }
    }

    /**
     * The first holder registered for a `who` wins; a second holder with the same `who` is
     * silently ignored while the slot is non-null.
     */
    fun addActiveFragment(stateHolder: FragmentStateHolder) {
        val fragment: FragmentRecord = stateHolder.fragment
        val who: String = fragment.who
        val active = this.holder as HashMap<String, FragmentStateHolder?>
        if (active.get(who) != null) {
            return
        }
        active.put(fragment.who, stateHolder)
        // Level 2 matches Android's Log.VERBOSE, so the message is written only when verbose
        // fragment logging is enabled.
        if (FragmentHost.isLoggable(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment)
        }
    }

    /**
     * Retained fragments are first dropped from the retained registry. Whether or not that
     * happened, the active slot is cleared only if it still holds this exact holder.
     */
    fun removeActiveFragment(stateHolder: FragmentStateHolder) {
        val active = this.holder as HashMap<String, FragmentStateHolder?>
        val fragment = stateHolder.fragment
        if (fragment.retained) {
            (this.buffer as RetainedRegistry).removeRetained(fragment)
        }
        // Clearing writes null instead of removing the key, so getActiveFragmentInfos keeps
        // returning a null entry for it while getActiveFragments skips it.
        if (active.get(fragment.who) === stateHolder && active.put(fragment.who, null) != null && FragmentHost.isLoggable(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment)
        }
    }

    override fun sinkStream(): ByteSink {
        return this.buffer as SocketSink
    }

    /**
     * Direct lookup by `who` among top-level active fragments only; an unknown or cleared `who`
     * returns null. Nested fragments need findFragmentInHierarchy.
     */
    fun findFragment(who: String): FragmentRecord? {
        val stateHolder = (this.holder as HashMap<String, FragmentStateHolder?>)[who]
        return stateHolder?.fragment
    }

    /**
     * Returns the current input buffer once it has unread bytes, pulling further buffers from the
     * channel as needed. Empty buffers received are skipped by the loop.
     */
    suspend fun awaitData(): ByteBuffer {
        while (true) {
            if (!(this.buffer as ByteBuffer).hasRemaining()) {
                val channel = this.source as SshChannel
                val next = channel.receive() as ByteBuffer?
                if (next != null) {
                    // The received buffer becomes the shared read position for later calls;
                    // readBytes advances it instead of copying it.
                    this.buffer = next
                    continue
                }
                // A null receive means the channel has no more data, so the loop ends and the
                // closed-channel error is thrown.
                break
            }
            return this.buffer as ByteBuffer
        }
        throw ChannelClosedException("SSH channel closed before complete SFTP packet")
    }

    override fun toString(): String {
        return when (this.kind.toInt()) {
            // Socket role shows the socket's own description; every other role uses the default
            // object form.
            2 -> {
                (this.source as Socket).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Depth-first search: a top-level match is returned directly, otherwise that fragment's child
     * store is searched recursively. The first hit in map iteration order wins.
     */
    fun findFragmentInHierarchy(who: String): FragmentRecord? {
        for (stateHolder in (this.holder as HashMap<String, FragmentStateHolder?>).values) {
            if (stateHolder != null) {
                var fragment: FragmentRecord? = stateHolder.fragment
                if (!who.equals(stateHolder.fragment.who)) {
                    fragment = stateHolder.fragment.childHost.store.findFragmentInHierarchy(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Produces a 64-byte Ed25519 signature R || S for `message` from the keys set by the tag-4
     * constructor, even though its name suggests a hash.
     */
    @Throws(GeneralSecurityException::class)
    fun computeHash(message: ByteArray): ByteArray {
        val publicKey: ByteArray = this.holder as ByteArray
        val expandedKey: ByteArray = this.source as ByteArray
        // The message is copied once so both digest passes (nonce and challenge) hash the same
        // bytes.
        val messageCopy: ByteArray = Arrays.copyOfRange(message, 0, message.size)
        val parts = arrayOfNulls<ByteArray>(2)
        val digest = Carrier.digests.obtain() as MessageDigest
        // Nonce input is bytes 32..63 of the expanded key followed by the message, so the same key
        // and message always yield the same nonce.
        digest.update(expandedKey, 32, 32)
        digest.update(messageCopy)
        val nonce: ByteArray = digest.digest()
        // Reduced in place; the limb loads below read only bytes 0..31 of the result.
        EdwardsMath.reduce(nonce)
        // The commitment R is the first 32 bytes of the encoded point nonce·B; it forms the first
        // half of the output and starts the challenge hash.
        val commitment: ByteArray = Arrays.copyOfRange(EdwardsMath.scalarMultBase(nonce).toBytes(), 0, 32)
        // Reset before the second pass, so the challenge covers only R, then the public key, then
        // the message, in that order.
        digest.reset()
        digest.update(commitment)
        digest.update(publicKey)
        digest.update(messageCopy)
        val challenge = digest.digest()
        EdwardsMath.reduce(challenge)

        // S = (k * a + r) mod L, computed on 21-bit limbs
        val k0 = EdwardsMath.load3(0, challenge) and 0x1fffffL
        // Limb i holds bits 21*i .. 21*i+20. It is loaded from byte floor(21*i/8) and shifted
        // right by 21*i mod 8, so limb 1 starts at bit 21 = byte 2, shift 5, and limb 3 at bit 63
        // = byte 7, shift 7.
        val k1 = (EdwardsMath.load4(2, challenge) shr 5) and 0x1fffffL
        val k2 = (EdwardsMath.load3(5, challenge) shr 2) and 0x1fffffL
        val k3 = (EdwardsMath.load4(7, challenge) shr 7) and 0x1fffffL
        val k4 = (EdwardsMath.load4(10, challenge) shr 4) and 0x1fffffL
        val k5 = (EdwardsMath.load3(13, challenge) shr 1) and 0x1fffffL
        val k6 = (EdwardsMath.load4(15, challenge) shr 6) and 0x1fffffL
        val k7 = (EdwardsMath.load3(18, challenge) shr 3) and 0x1fffffL
        val k8 = EdwardsMath.load3(21, challenge) and 0x1fffffL
        val k9 = (EdwardsMath.load4(23, challenge) shr 5) and 0x1fffffL
        val k10 = (EdwardsMath.load3(26, challenge) shr 2) and 0x1fffffL
        // The top limb starts at bit 231 (byte 28, shift 7) and is not masked, so it keeps every
        // remaining bit up to 255.
        val k11 = EdwardsMath.load4(28, challenge) shr 7
        // The secret scalar a comes from the first 32 bytes of the expanded key, in the same
        // 12-limb layout.
        val a0 = EdwardsMath.load3(0, expandedKey) and 0x1fffffL
        val a1 = (EdwardsMath.load4(2, expandedKey) shr 5) and 0x1fffffL
        val a2 = (EdwardsMath.load3(5, expandedKey) shr 2) and 0x1fffffL
        val a3 = (EdwardsMath.load4(7, expandedKey) shr 7) and 0x1fffffL
        val a4 = (EdwardsMath.load4(10, expandedKey) shr 4) and 0x1fffffL
        val a5 = (EdwardsMath.load3(13, expandedKey) shr 1) and 0x1fffffL
        val a6 = (EdwardsMath.load4(15, expandedKey) shr 6) and 0x1fffffL
        val a7 = (EdwardsMath.load3(18, expandedKey) shr 3) and 0x1fffffL
        val a8 = EdwardsMath.load3(21, expandedKey) and 0x1fffffL
        val a9 = (EdwardsMath.load4(23, expandedKey) shr 5) and 0x1fffffL
        val a10 = (EdwardsMath.load3(26, expandedKey) shr 2) and 0x1fffffL
        val a11 = EdwardsMath.load4(28, expandedKey) shr 7
        // The reduced nonce r, split into limbs the same way, is added into the low columns of the
        // product.
        val r0 = EdwardsMath.load3(0, nonce) and 0x1fffffL
        val r1 = (EdwardsMath.load4(2, nonce) shr 5) and 0x1fffffL
        val r2 = (EdwardsMath.load3(5, nonce) shr 2) and 0x1fffffL
        val r3 = (EdwardsMath.load4(7, nonce) shr 7) and 0x1fffffL
        val r4 = (EdwardsMath.load4(10, nonce) shr 4) and 0x1fffffL
        val r5 = (EdwardsMath.load3(13, nonce) shr 1) and 0x1fffffL
        val r6 = (EdwardsMath.load4(15, nonce) shr 6) and 0x1fffffL
        val r7 = (EdwardsMath.load3(18, nonce) shr 3) and 0x1fffffL
        val r8 = EdwardsMath.load3(21, nonce) and 0x1fffffL
        val r9 = (EdwardsMath.load4(23, nonce) shr 5) and 0x1fffffL
        val r10 = (EdwardsMath.load3(26, nonce) shr 2) and 0x1fffffL
        val r11 = EdwardsMath.load4(28, nonce) shr 7

        // Column n of the schoolbook product is the sum of k_i * a_j over i + j = n, plus r_n for
        // n ≤ 11. This gives 23 columns s0..s22. Each term stays below about 2^46, well within a
        // Long.
        val s0 = k0 * a0 + r0
        val s1 = k1 * a0 + (k0 * a1 + r1)
        val s2 = k2 * a0 + (k1 * a1 + (k0 * a2 + r2))
        val s3 = k3 * a0 + (k2 * a1 + (k1 * a2 + (k0 * a3 + r3)))
        val s4 = k4 * a0 + (k3 * a1 + (k2 * a2 + (k1 * a3 + (k0 * a4 + r4))))
        val s5 = k5 * a0 + (k4 * a1 + (k3 * a2 + (k2 * a3 + (k1 * a4 + (k0 * a5 + r5)))))
        val s6 = k6 * a0 + (k5 * a1 + (k4 * a2 + (k3 * a3 + (k2 * a4 + (k1 * a5 + (k0 * a6 + r6))))))
        val s7 = k7 * a0 + (k6 * a1 + (k5 * a2 + (k4 * a3 + (k3 * a4 + (k2 * a5 + (k1 * a6 + (k0 * a7 + r7)))))))
        val s8 = k8 * a0 + (k7 * a1 + (k6 * a2 + (k5 * a3 + (k4 * a4 + (k3 * a5 + (k2 * a6 + (k1 * a7 + (k0 * a8 + r8))))))))
        val s9 = k9 * a0 + (k8 * a1 + (k7 * a2 + (k6 * a3 + (k5 * a4 + (k4 * a5 + (k3 * a6 + (k2 * a7 + (k1 * a8 + (k0 * a9 + r9)))))))))
        val s10 = k10 * a0 + (k9 * a1 + (k8 * a2 + (k7 * a3 + (k6 * a4 + (k5 * a5 + (k4 * a6 + (k3 * a7 + (k2 * a8 + (k1 * a9 + (k0 * a10 + r10))))))))))
        val s11 = a0 * k11 + (k10 * a1 + (k9 * a2 + (k8 * a3 + (k7 * a4 + (k6 * a5 + (k5 * a6 + (k4 * a7 + (k3 * a8 + (k2 * a9 + (k1 * a10 + (k0 * a11 + r11)))))))))))
        val s12 = a1 * k11 + (k10 * a2 + (k9 * a3 + (k8 * a4 + (k7 * a5 + (k6 * a6 + (k5 * a7 + (k4 * a8 + (k3 * a9 + (k2 * a10 + k1 * a11)))))))))
        val s13 = a2 * k11 + (k10 * a3 + (k9 * a4 + (k8 * a5 + (k7 * a6 + (k6 * a7 + (k5 * a8 + (k4 * a9 + (k3 * a10 + k2 * a11))))))))
        val s14 = a3 * k11 + (k10 * a4 + (k9 * a5 + (k8 * a6 + (k7 * a7 + (k6 * a8 + (k5 * a9 + (k4 * a10 + k3 * a11)))))))
        val s15 = a4 * k11 + (k10 * a5 + (k9 * a6 + (k8 * a7 + (k7 * a8 + (k6 * a9 + (k5 * a10 + k4 * a11))))))
        val s16 = a5 * k11 + (k10 * a6 + (k9 * a7 + (k8 * a8 + (k7 * a9 + (k6 * a10 + k5 * a11)))))
        val s17 = a6 * k11 + (k10 * a7 + (k9 * a8 + (k8 * a9 + (k7 * a10 + k6 * a11))))
        val s18 = a7 * k11 + (k10 * a8 + (k9 * a9 + (k8 * a10 + k7 * a11)))
        val s19 = a8 * k11 + (k10 * a9 + (k9 * a10 + k8 * a11))
        val s20 = a9 * k11 + (k10 * a10 + k9 * a11)
        val s21 = a10 * k11 + k10 * a11
        val s22 = k11 * a11

        // Rounding carry: adding 2^20 before shifting by 21 leaves each limb in [-2^20, 2^20). For
        // s0 = 3,000,000 the carry is 4,048,576 >> 21 = 1 and s0 becomes 902,848.
        val carry0 = (s0 + 1048576L) shr 21
        val s1a = s1 + carry0
        val s0a = s0 - (carry0 shl 21)
        val carry2 = (s2 + 1048576L) shr 21
        val s3a = s3 + carry2
        val s2a = s2 - (carry2 shl 21)
        val carry4 = (s4 + 1048576L) shr 21
        val s5a = s5 + carry4
        val s4a = s4 - (carry4 shl 21)
        val carry6 = (s6 + 1048576L) shr 21
        val s7a = s7 + carry6
        val s6a = s6 - (carry6 shl 21)
        val carry8 = (s8 + 1048576L) shr 21
        val s9a = s9 + carry8
        val s8a = s8 - (carry8 shl 21)
        val carry10 = (s10 + 1048576L) shr 21
        val s11a = s11 + carry10
        val s10a = s10 - (carry10 shl 21)
        val carry12 = (s12 + 1048576L) shr 21
        val s13a = s13 + carry12
        val s12a = s12 - (carry12 shl 21)
        val carry14 = (s14 + 1048576L) shr 21
        val s15a = s15 + carry14
        val s14a = s14 - (carry14 shl 21)
        val carry16 = (s16 + 1048576L) shr 21
        val s17a = s17 + carry16
        val s16a = s16 - (carry16 shl 21)
        val carry18 = (s18 + 1048576L) shr 21
        val s19a = s19 + carry18
        val s18a = s18 - (carry18 shl 21)
        val carry20 = (s20 + 1048576L) shr 21
        val s21a = s21 + carry20
        val s20a = s20 - (carry20 shl 21)
        val carry22 = (s22 + 1048576L) shr 21
        // The carry out of s22 has the weight of a limb 23. It is held separately and folded down
        // with the others below.
        val s22a = s22 - (carry22 shl 21)
        // The odd-limb pass runs after the even-limb pass, so each limb receives one carry from
        // below and gives one upward.
        val carry1 = (s1a + 1048576L) shr 21
        val s2b = s2a + carry1
        val s1b = s1a - (carry1 shl 21)
        val carry3 = (s3a + 1048576L) shr 21
        val s4b = s4a + carry3
        val s3b = s3a - (carry3 shl 21)
        val carry5 = (s5a + 1048576L) shr 21
        val s6b = s6a + carry5
        val s5b = s5a - (carry5 shl 21)
        val carry7 = (s7a + 1048576L) shr 21
        val s8b = s8a + carry7
        val s7b = s7a - (carry7 shl 21)
        val carry9 = (s9a + 1048576L) shr 21
        val s10b = s10a + carry9
        val s9b = s9a - (carry9 shl 21)
        val carry11 = (s11a + 1048576L) shr 21
        val s12b = s12a + carry11
        val s11b = s11a - (carry11 shl 21)
        val carry13 = (s13a + 1048576L) shr 21
        val s14b = s14a + carry13
        val s13b = s13a - (carry13 shl 21)
        // This carry is added to s16 and removed from s15 only inside the first fold below, where
        // both limbs are rebuilt anyway.
        val carry15 = (s15a + 1048576L) shr 21
        val carry17 = (s17a + 1048576L) shr 21
        val s18b = s18a + carry17
        val s17b = s17a - (carry17 shl 21)
        val carry19 = (s19a + 1048576L) shr 21
        val s20b = s20a + carry19
        val s19b = s19a - (carry19 shl 21)
        val carry21 = (s21a + 1048576L) shr 21
        val s22b = s22a + carry21
        val s21b = s21a - (carry21 shl 21)

        // Folding: a limb j ≥ 12 is multiplied by the six fixed constants and added, with the
        // signs shown, into limbs j-12 through j-7, then dropped. carry22, acting as limb 23,
        // lands in limbs 11..16, and limbs 18..23 are folded first.
        val s16b = s16a + carry15 - carry22 * 683901L
        val s15b = carry22 * 136657L + (s15a - (carry15 shl 21)) - s22b * 683901L
        val s14c = s22b * 136657L + (s14b - carry22 * 997805L) - s21b * 683901L
        val s13c = s21b * 136657L + (carry22 * 654183L + s13b - s22b * 997805L) - s20b * 683901L
        val s12c = s20b * 136657L + (s22b * 654183L + (carry22 * 470296L + s12b) - s21b * 997805L) - s19b * 683901L
        val s6c = s18b * 666643L + s6b
        val s8c = s18b * 654183L + (s19b * 470296L + (s20b * 666643L + s8b))
        val s10c = s18b * 136657L + (s20b * 654183L + (s21b * 470296L + (s22b * 666643L + s10b)) - s19b * 997805L)
        // Carries are interleaved with the fold so limbs stay small before they are multiplied by
        // the constants in the next fold.
        val carry6b = (s6c + 1048576L) shr 21
        val s7c = s18b * 470296L + (s19b * 666643L + s7b) + carry6b
        val s6d = s6c - (carry6b shl 21)
        val carry8b = (s8c + 1048576L) shr 21
        val s9c = s19b * 654183L + (s20b * 470296L + (s21b * 666643L + s9b)) - s18b * 997805L + carry8b
        val carry10b = (s10c + 1048576L) shr 21
        val s11c = s19b * 136657L + (s21b * 654183L + (s22b * 470296L + (carry22 * 666643L + s11b)) - s20b * 997805L) -
            s18b * 683901L + carry10b
        val s10d = s10c - (carry10b shl 21)
        val carry12b = (s12c + 1048576L) shr 21
        val s13d = s13c + carry12b
        val carry14b = (s14c + 1048576L) shr 21
        val s15c = s15b + carry14b
        val carry16b = (s16b + 1048576L) shr 21
        val s17c = s17b + carry16b
        val carry7b = (s7c + 1048576L) shr 21
        val s8d = s8c - (carry8b shl 21) + carry7b
        val s7d = s7c - (carry7b shl 21)
        val carry9b = (s9c + 1048576L) shr 21
        val carry11b = (s11c + 1048576L) shr 21
        val s12d = s12c - (carry12b shl 21) + carry11b
        val s11d = s11c - (carry11b shl 21)
        val carry13b = (s13d + 1048576L) shr 21
        val s14d = s14c - (carry14b shl 21) + carry13b
        val s13e = s13d - (carry13b shl 21)
        val carry15b = (s15c + 1048576L) shr 21
        val s16c = s16b - (carry16b shl 21) + carry15b
        val s15d = s15c - (carry15b shl 21)

        // Second fold: limbs 12..17, now carried, are folded into limbs 0..11 with the same j-12
        // .. j-7 pattern.
        val s10e = s10d + carry9b - s17c * 683901L
        val s9d = s17c * 136657L + (s9c - (carry9b shl 21)) - s16c * 683901L
        val s8e = s16c * 136657L + (s8d - s17c * 997805L) - s15d * 683901L
        val s7e = s15d * 136657L + (s17c * 654183L + s7d - s16c * 997805L) - s14d * 683901L
        val s6e = s14d * 136657L + (s16c * 654183L + (s17c * 470296L + s6d) - s15d * 997805L) - s13e * 683901L
        val s0b = s12d * 666643L + s0a
        val s2c = s12d * 654183L + (s13e * 470296L + (s14d * 666643L + s2b))
        val s4c = s12d * 136657L + (s14d * 654183L + (s15d * 470296L + (s16c * 666643L + s4b)) - s13e * 997805L)
        val carry0b = (s0b + 1048576L) shr 21
        val s1c = s12d * 470296L + (s13e * 666643L + s1b) + carry0b
        val s0c = s0b - (carry0b shl 21)
        val carry2b = (s2c + 1048576L) shr 21
        val s3c = s13e * 654183L + (s14d * 470296L + (s15d * 666643L + s3b)) - s12d * 997805L + carry2b
        val s2d = s2c - (carry2b shl 21)
        val carry4b = (s4c + 1048576L) shr 21
        val s5c = s13e * 136657L + (s15d * 654183L + (s16c * 470296L + (s17c * 666643L + s5b)) - s14d * 997805L) -
            s12d * 683901L + carry4b
        val s4d = s4c - (carry4b shl 21)
        val carry6c = (s6e + 1048576L) shr 21
        val s7f = s7e + carry6c
        val s6f = s6e - (carry6c shl 21)
        val carry8c = (s8e + 1048576L) shr 21
        val s9e = s9d + carry8c
        val s8f = s8e - (carry8c shl 21)
        val carry10c = (s10e + 1048576L) shr 21
        val s11e = s11d + carry10c
        val s10f = s10e - (carry10c shl 21)
        val carry1b = (s1c + 1048576L) shr 21
        val s2e = s2d + carry1b
        val s1d = s1c - (carry1b shl 21)
        val carry3b = (s3c + 1048576L) shr 21
        val s4e = s4d + carry3b
        val s3d = s3c - (carry3b shl 21)
        val carry5b = (s5c + 1048576L) shr 21
        val s6g = s6f + carry5b
        val carry7c = (s7f + 1048576L) shr 21
        val s8g = s8f + carry7c
        val s7g = s7f - (carry7c shl 21)
        val carry9c = (s9e + 1048576L) shr 21
        val s10g = s10f + carry9c
        val s9f = s9e - (carry9c shl 21)
        val carry11c = (s11e + 1048576L) shr 21
        val s11f = s11e - (carry11c shl 21)

        // The carry out of limb 11 again has limb-12 weight, so it is folded into limbs 0..5 once
        // more.
        val s0d = carry11c * 666643L + s0c
        val s5d = s5c - (carry5b shl 21) - carry11c * 683901L
        // From here on carries use a plain arithmetic shift, which floors. Each limb ends in [0,
        // 2^21) and any negative excess moves up into the next limb.
        val carry0c = s0d shr 21
        val s1e = carry11c * 470296L + s1d + carry0c
        val s0e = s0d - (carry0c shl 21)
        val carry1c = s1e shr 21
        val s2f = carry11c * 654183L + s2e + carry1c
        val s1f = s1e - (carry1c shl 21)
        val carry2c = s2f shr 21
        val s3e = s3d - carry11c * 997805L + carry2c
        val s2g = s2f - (carry2c shl 21)
        val carry3c = s3e shr 21
        val s4f = carry11c * 136657L + s4e + carry3c
        val s3f = s3e - (carry3c shl 21)
        val carry4c = s4f shr 21
        val s5e = s5d + carry4c
        val s4g = s4f - (carry4c shl 21)
        val carry5c = s5e shr 21
        val s6h = s6g + carry5c
        val s5f = s5e - (carry5c shl 21)
        val carry6d = s6h shr 21
        val s7h = s7g + carry6d
        val s6i = s6h - (carry6d shl 21)
        val carry7d = s7h shr 21
        val s8h = s8g + carry7d
        val s7i = s7h - (carry7d shl 21)
        val carry8d = s8h shr 21
        val s9g = s9f + carry8d
        val s8i = s8h - (carry8d shl 21)
        val carry9d = s9g shr 21
        val s10h = s10g + carry9d
        val s9h = s9g - (carry9d shl 21)
        val carry10d = s10h shr 21
        val s11g = s11f + carry10d
        val s10i = s10h - (carry10d shl 21)
        val carry11d = s11g shr 21
        val s11h = s11g - (carry11d shl 21)
        // The sweep's own top carry is folded in one last time, followed by a final low-to-high
        // floor sweep that leaves limbs 0..10 in [0, 2^21).
        val s0f = 666643L * carry11d + s0e
        val s5g = s5f - carry11d * 683901L
        val carry0d = s0f shr 21
        val s1g = 470296L * carry11d + s1f + carry0d
        val s0g = s0f - (carry0d shl 21)
        val carry1d = s1g shr 21
        val s2h = 654183L * carry11d + s2g + carry1d
        val s1h = s1g - (carry1d shl 21)
        val carry2d = s2h shr 21
        val s3g = s3f - 997805L * carry11d + carry2d
        val s2i = s2h - (carry2d shl 21)
        val carry3d = s3g shr 21
        val s4h = 136657L * carry11d + s4g + carry3d
        val s3h = s3g - (carry3d shl 21)
        val carry4d = s4h shr 21
        val s5h = s5g + carry4d
        val s4i = s4h - (carry4d shl 21)
        val carry5d = s5h shr 21
        val s6j = s6i + carry5d
        val s5i = s5h - (carry5d shl 21)
        val carry6e = s6j shr 21
        val s7j = s7i + carry6e
        val s6k = s6j - (carry6e shl 21)
        val carry7e = s7j shr 21
        val s8j = s8i + carry7e
        val s7k = s7j - (carry7e shl 21)
        val carry8e = s8j shr 21
        val s9i = s9h + carry8e
        val s8k = s8j - (carry8e shl 21)
        val carry9e = s9i shr 21
        val s10j = s10i + carry9e
        val s9j = s9i - (carry9e shl 21)
        val carry10e = s10j shr 21
        val s11i = s11h + carry10e
        val s10k = s10j - (carry10e shl 21)

        // Packs the 12 limbs back into 32 little-endian bytes, 252 bits in all. Byte 2 takes bits
        // 16..20 of limb 0 in its low 5 bits and the start of limb 1 shifted left by 5; toByte
        // keeps only the low 8 bits of each expression.
        val scalarBytes: ByteArray = byteArrayOf(
            s0g.toByte(), (s0g shr 8).toByte(), ((s0g shr 16) or (s1h shl 5)).toByte(),
            (s1h shr 3).toByte(), (s1h shr 11).toByte(), ((s1h shr 19) or (s2i shl 2)).toByte(),
            (s2i shr 6).toByte(), ((s2i shr 14) or (s3h shl 7)).toByte(), (s3h shr 1).toByte(),
            (s3h shr 9).toByte(), ((s3h shr 17) or (s4i shl 4)).toByte(), (s4i shr 4).toByte(),
            (s4i shr 12).toByte(), ((s4i shr 20) or (s5i shl 1)).toByte(), (s5i shr 7).toByte(),
            ((s5i shr 15) or (s6k shl 6)).toByte(), (s6k shr 2).toByte(), (s6k shr 10).toByte(),
            ((s6k shr 18) or (s7k shl 3)).toByte(), (s7k shr 5).toByte(), (s7k shr 13).toByte(),
            s8k.toByte(), (s8k shr 8).toByte(), ((s8k shr 16) or (s9j shl 5)).toByte(),
            (s9j shr 3).toByte(), (s9j shr 11).toByte(), ((s9j shr 19) or (s10k shl 2)).toByte(),
            (s10k shr 6).toByte(), ((s10k shr 14) or (s11i shl 7)).toByte(), (s11i shr 1).toByte(),
            (s11i shr 9).toByte(), (s11i shr 17).toByte()
        )
        // The output is 64 bytes: the 32-byte commitment R followed by the 32-byte scalar S.
        parts[0] = commitment
        parts[1] = scalarBytes
        return ByteArrays.concat(*parts)
    }

    /**
     * Linear search by reference identity, so a given compat mode always maps to the same wrapper.
     * The first sighting creates the wrapper and appends it to the list.
     */
    fun wrapActionMode(mode: CompatActionMode): WrappedActionMode {
        val wrappers: ArrayList<WrappedActionMode?> = this.state as ArrayList<WrappedActionMode?>
        val size: Int = wrappers.size
        for (i in 0 until size) {
            val wrapper: WrappedActionMode? = wrappers.get(i)
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val wrapper = WrappedActionMode(this.holder as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun onActionItemClicked(mode: CompatActionMode, item: MenuItem): Boolean {
        // Both the mode and the item are wrapped before reaching the framework callback. The item
        // must be a CompatMenuItem, or the cast fails.
        return (this.source as ActionMode.Callback).onActionItemClicked(wrapActionMode(mode), WrappedMenuItem(this.holder as Context, item as CompatMenuItem))
    }

    /**
     * The menu wrapper is cached per compat menu, so repeated create calls hand the callback the
     * same Menu object.
     */
    fun onCreateActionMode(mode: CompatActionMode, compatMenu: CompatMenu): Boolean {
        val callback: ActionMode.Callback = this.source as ActionMode.Callback
        val wrapper: WrappedActionMode = wrapActionMode(mode)
        val menus: SmallMap<CompatMenu?, Menu?> = this.buffer as SmallMap<CompatMenu?, Menu?>
        var menu: Menu? = menus.get(compatMenu)
        if (menu == null) {
            menu = WrappedMenu(this.holder as Context, compatMenu)
            menus.put(compatMenu, menu)
        }
        return callback.onCreateActionMode(wrapper, menu)
    }

    /**
     * With a writer job present, the packet is queued for it and the pending packet's result
     * handle is returned. Without one, the bytes go straight to the channel and an
     * already-completed signal carries the outcome.
     */
    suspend fun sendPacket(bytes: ByteArray): Any? {
        val writer = this.state as WriterJob?
        if (writer != null) {
            val pending = PendingPacket(bytes)
            val sender: PacketSender = this.holder as PacketQueue
            sender.send(pending)
            return pending.result
        }
        val outcome: Any = try {
            val channel = this.source as SshChannel
            channel.send(bytes)
            SftpSuccess(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SftpFailure(e)
        }
        val done: Awaitable = CompletableSignal()
        done.complete(outcome)
        return done
    }

    /**
     * Frame layout: a 4-byte length that excludes itself, a 1-byte type, a 4-byte request id, then
     * the parts in order. Parts of 5 and 10 bytes give 9 + 15 = 24 bytes with a length field of
     * 20.
     */
    suspend fun sendRequest(type: Int, requestId: Int, parts: List<*>): Any? {
        var total = 9
        for (part in parts) {
            // addExact throws ArithmeticException instead of wrapping if the summed part sizes
            // overflow an Int.
            total = Math.addExact(total, (part as ByteArray).size)
        }
        val packet: ByteBuffer = ByteBuffer.allocate(total)
        // ByteBuffer writes big-endian by default, which is the byte order of the length and
        // request id fields.
        packet.putInt(packet.capacity() - 4)
        packet.put(type.toByte())
        packet.putInt(requestId)
        for (part in parts) {
            packet.put(part as ByteArray)
        }
        // The buffer is filled exactly to capacity, so the whole backing array is the finished
        // frame.
        val array: ByteArray = packet.array()
        return sendPacket(array)
    }

    /**
     * Returns exactly `count` bytes as a read-only buffer and advances the shared input past them.
     * When the current buffer already holds enough, the result is a zero-copy view.
     */
    suspend fun readBytes(count: Int): ByteBuffer {
        var data = awaitData()
        if (data.remaining() >= count) {
            // The view is sliced before the limit is set, so the limit `count` is relative to the
            // current read position.
            val view = data.slice().asReadOnlyBuffer()
            (view as Buffer).limit(count)
            (data as Buffer).position(data.position() + count)
            return view.slice()
        }
        // Slow path: copies across buffer boundaries. Asking for 10 bytes with 4 left and a next
        // buffer of 20 copies 4, then 6, leaving 14 bytes for the next read.
        val out = ByteBuffer.allocate(count)
        if (!out.hasRemaining()) {
            (out as Buffer).flip()
            return out.asReadOnlyBuffer()
        }
        data = awaitData()
        while (true) {
            val copy = data.duplicate()
            // Copies only as much as both sides allow, then advances the source buffer by the same
            // amount so no byte is read twice.
            val chunk = Math.min(data.remaining(), out.remaining())
            (copy as Buffer).limit(copy.position() + chunk)
            out.put(copy)
            (data as Buffer).position(data.position() + chunk)
            if (!out.hasRemaining()) {
                break
            }
            data = awaitData()
        }
        (out as Buffer).flip()
        return out.asReadOnlyBuffer()
    }

    /**
     * Reads one length-prefixed SFTP packet. A length outside 1..262144 returns SftpError; stream
     * and other errors return SftpFailure; cancellation is rethrown.
     */
    suspend fun readSftpPacket(): Any {
        try {
            val header = readBytes(4)
            val reader = WireReader(header)
            val length: Long = try {
                val value = reader.readUInt()
                // A length of at least 1 guarantees the body holds the type byte read below.
                if (value < 1L) {
                    throw RangeViolation(1, value, reader, 2.toByte())
                }
                if (value > 262144L) {
                    throw RangeViolation(262144, value, reader, 1.toByte())
                }
                value
            } catch (e: RangeViolation) {
                return SftpError("Invalid SFTP packet length")
            }
            val body = readBytes(length.toInt())
            // The type is read as an unsigned value 0..255, and the payload is the remaining body
            // after it.
            val type = body.get().toInt() and 0xff
            (body as Buffer).position(body.position())
            val payload = body.slice().asReadOnlyBuffer()
            return SftpSuccess(SftpPacket(type, payload))
        } catch (e: ChannelClosedException) {
            return SftpFailure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return SftpFailure(e)
        }
    }

    /**
     * A null bundle removes the key; either way the previous bundle for that key, or null, is
     * returned.
     */
    fun putBundle(key: String?, bundle: Bundle?): Bundle? {
        val bundles: HashMap<String?, Bundle?> = this.state as HashMap<String?, Bundle?>
        return if (bundle != null) {
            bundles.put(key, bundle)
        } else {
            bundles.remove(key)
        }
    }

    /**
     * Forwards the batch to the interop filter only while the state is Dispatching, then marks
     * dispatch as finished. Missing coordinates report a failure and leave the state unchanged.
     */
    fun dispatchPendingLayout(batch: PointerBatch) {
        if ((this.holder as DispatchState?) === DispatchState.Dispatching) {
            val coords: LayoutCoords? = this.source as LayoutCoords?
            if (coords == null) {
                Errors.failState("layoutCoordinates not set")
                return
            }
            // Offset of the local origin in root coordinates, used to translate each event before
            // it reaches the filter.
            val offset = coords.toRoot(0L)
            val filter = this.buffer as InteropFilter
            Support.forEachEvent(batch, offset, TouchCallback(filter, 26.toByte()), true)
        }
        this.holder = DispatchState.NotDispatching
    }

    /**
     * Closes the outgoing queue before cancelling the writer, so nothing new can be queued once
     * the writer stops.
     */
    fun cancelPending() {
        (this.holder as PacketQueue).close(null)
        val writer: Awaitable? = this.state as WriterJob?
        writer?.cancel(null)
    }

    /**
     * Waits before a retry. If the network is online or the ready flag is set, a probe runs first
     * and a successful probe returns at once. Otherwise it waits out the backoff or whatever wakes
     * the race.
     */
    suspend fun awaitRetry(baseDelay: Long, attempt: Int, readyFlag: FlagFlow?, capped: Boolean) {
        val network = this.source as NetworkMonitor
        val clock = this.buffer as Thunk
        val startedAt = (clock.call() as Number).toLong()
        val flag: FlagFlow = if (readyFlag == null) {
            // A missing ready flag becomes a fresh false flag, so only the network state can
            // trigger the probe.
            Flows.mutableOf(false)
        } else {
            readyFlag
        }
        val retryFn = RetryFn(3, null)
        val race = NetworkRace(network, flag, retryFn)
        if ((network.online.value as Boolean) || (flag.value as Boolean)) {
            val probeSignal = CompletableSignal()
            val probe = ProbeBlock(probeSignal, this, baseDelay, race, null)
            Support.runScoped(probe)
            val pending: Awaitable = probeSignal
            if (pending.await() as Boolean) {
                return
            }
        }
        val wake = CompletableSignal()
        val scheduler = this.holder as Scheduler
        var delay: Long
        if (capped) {
            // Capped backoff: attempt (at least 1) times the base, limited to 60000 ms but never
            // below the base. Base 5000 gives 15000 for attempt 3 and 60000 for attempt 20; a base
            // of 90000 stays 90000.
            delay = (if (attempt < 1) 1 else attempt) * baseDelay
            if (delay > 60000L) {
                delay = 60000L
            }
            if (delay < baseDelay) {
                delay = baseDelay
            }
        } else {
            // Uncapped mode passes the scaled delay to Support.clamp with 60000 and 300000 as its
            // bounds.
            delay = Support.clamp((if (attempt >= 1) attempt else 1) * baseDelay, 60000L, 300000L)
        }
        // Time already spent, including the probe, is subtracted, and a negative remainder becomes
        // 0, so the timer never waits longer than the computed delay.
        val remaining = delay - ((clock.call() as Number).toLong() - startedAt)
        // The timer completes the wake signal, and the race below returns either on that wake or
        // on a network or flag change.
        val cancelTimer = scheduler.schedule(if (remaining < 0L) 0L else remaining, TimeoutCallback(wake, 0.toByte()))
        try {
            val block = RaceBlock(wake, race, null, 26.toByte())
            Support.runScoped(block)
        } catch (e: Throwable) {
            // The scheduled timer is cancelled on both the exceptional and the normal exit.
            cancelTimer.call()
            throw e
        }
        cancelTimer.call()
    }

    /**
     * Starts a navigation gesture only when the registry is idle (phase 0). It records the top
     * handler and the input, and marks the phase -1.
     */
    fun startCall(input: EventInput, event: NavEvent?) {
        val registry: HandlerRegistry = this.holder as HandlerRegistry
        if (registry.phase == 0) {
            val handler = registry.topHandler(-1)
            registry.activeHandler = handler
            registry.phase = -1
            registry.activeInput = input
            // With a null event the handler is not notified and no started event is recorded.
            // compareAndSet keeps the first started event if one is already present.
            if (event != null) {
                handler?.onStarted(event)
                registry.events.compareAndSet(null, EventStarted(event))
            }
        }
    }

    /**
     * The duplicate check runs outside the lock, and only the add is synchronized, matching the
     * lock getFragments uses for its copy.
     */
    fun addFragment(fragment: FragmentRecord) {
        val added: ArrayList<FragmentRecord> = this.source as ArrayList<FragmentRecord>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) { added.add(fragment) }
        fragment.added = true
    }

    /**
     * If any pointer change in the batch is already consumed, handling goes to
     * dispatchPendingLayout instead, which also resets the dispatch state.
     */
    fun dispatchLayout(batch: PointerBatch, consume: Boolean) {
        val filter = this.buffer as InteropFilter
        val changes: List<*> = batch.changes
        val size: Int = changes.size
        var index = 0
        for (i in 0 until size) {
            if ((changes.get(i) as PointerChange).isConsumed()) {
                dispatchPendingLayout(batch)
                return
            }
        }
        val coords = this.source as LayoutCoords?
        if (coords != null) {
            // After forwarding, the Dispatching state means the filter took the events. Only then
            // are the changes consumed (when `consume` is true) and the intercept flag updated.
            Support.forEachEvent(batch, coords.toRoot(0L), LayoutCallback(this, filter, 12.toByte()), false)
            if ((this.holder as DispatchState?) === DispatchState.Dispatching) {
                if (consume) {
                    val size2 = changes.size
                    while (index < size2) {
                        (changes.get(index) as PointerChange).consume()
                        index++
                    }
                }
                val flag: BoolFlag? = batch.interceptFlag
                if (flag != null) {
                    // The parent may intercept only while the filter has not asked to disallow
                    // interception.
                    flag.value = !filter.disallowIntercept
                }
            }
            return
        }
        Errors.failState("layoutCoordinates not set")
    }

    /**
     * The set's add result makes registration happen once per input; -1 is the priority passed for
     * inputs without one.
     */
    fun enqueue(input: EventInput) {
        val inputs: LinkedHashSet<Any?> = this.buffer as LinkedHashSet<Any?>
        if (inputs.add(input)) {
            (this.holder as HandlerRegistry).register(this, input, -1)
        }
    }

    fun enqueueWithPriority(input: PriorityInput, priority: Int) {
        // Only priorities 0 and 1 are accepted; anything else reports an invalid argument and
        // registers nothing.
        if (priority != 1 && priority != 0) {
            Errors.invalidArgument(Texts.concat("Unsupported priority value: ", priority))
        } else if ((this.buffer as LinkedHashSet<Any?>).add(input)) {
            (this.holder as HandlerRegistry).register(this, input, priority)
        }
    }

    // Tries each allowed auth method in turn; a saved password is stored after it succeeds.
    suspend fun authenticate(user: String, target: HostTarget, credentials: Credentials, session: AuthSession): Boolean? {
        // Finds the identity named by the target. A target naming an identity missing from the
        // credentials ends with a failed check and null, while a target with no identity id
        // continues without one.
        var identity: IdentityRef? = null
        for (candidate in credentials.identities) {
            if ((candidate as IdentityRef).id == target.identityId) {
                identity = candidate
                break
            }
        }
        val identityId = target.identityId
        val mode = target.mode
        if (identityId != null && identity == null) {
            Errors.failState("Check failed.")
            return null
        }
        // A key id on the identity must match a stored key, otherwise the call reports a null
        // value and returns null. An identity without a key id leaves `key` null.
        var key: StoredKey? = null
        if (identity != null) {
            val keyId = identity.keyId
            if (keyId != null) {
                var match: StoredKey? = null
                for (candidate in credentials.keys) {
                    if ((candidate as StoredKey).id.equals(keyId)) {
                        match = candidate
                        break
                    }
                }
                if (match == null) {
                    Errors.failArgument("Required value was null.")
                    return null
                }
                key = match
            }
        }
        val tailscale = AuthMode.TAILSCALE_SSH
        // Outside Tailscale mode a DSS key is refused before any network attempt; in Tailscale
        // mode the key is neither checked nor used.
        if (mode != tailscale && (key?.algorithm) == "ssh-dss") {
            throw UnsupportedKeyException()
        }
        if (mode != tailscale && key != null) {
            Toolbox.inspect(key.material)
        }
        // Method order: publickey (only when a key was found), then password, then
        // keyboard-interactive. Tailscale mode tries keyboard-interactive only.
        val methods = (if (mode == tailscale) listOf("keyboard-interactive")
        else listOfNotNull(if (key != null) "publickey" else null, "password", "keyboard-interactive")).iterator()
        val driver: AuthDriver = session
        var anyRejected = false
        var lastError: AuthException? = null
        while (methods.hasNext()) {
            val method = methods.next()
            val attempt = AuthAttempt(this, user, target, credentials, method)
            try {
                val accepted: Boolean = try {
                    driver.attempt(attempt) as Boolean
                } catch (e: AuthException) {
                    // Only NO_MATCHING_METHOD moves on to the next method and is remembered; any
                    // other authentication error ends the whole call.
                    if (e.reason != AuthFailure.NO_MATCHING_METHOD) {
                        throw e
                    }
                    attempt.password = null
                    lastError = e
                    continue
                }
                if (accepted) {
                    // Only an accepted password attempt saves its password, keyed by the target.
                    // The attempt's password field is nulled on every exit path.
                    if (method == "password") {
                        val password = attempt.password
                        if (password != null) {
                            (this.state as PasswordStore).save(target, password)
                        }
                    }
                    attempt.password = null
                    return true
                }
            } catch (e: Throwable) {
                attempt.password = null
                throw e
            }
            attempt.password = null
            // A plain false from the driver counts as a rejection; the loop continues with the
            // next method.
            anyRejected = true
        }
        val error = lastError
        // If no method was rejected outright but at least one had no matching method, the last
        // such error is thrown. Otherwise the result is false.
        if (!anyRejected && error != null) {
            throw error
        }
        return false
    }

    /**
     * Returns only the live holders; slots cleared by removeActiveFragment are skipped.
     */
    fun getActiveFragments(): ArrayList<FragmentStateHolder> {
        val result = ArrayList<FragmentStateHolder>()
        val iterator = (this.holder as HashMap<*, FragmentStateHolder?>).values.iterator()

        while (iterator.hasNext()) {
            val stateHolder = iterator.next()
            if (stateHolder != null) {
                result.add(stateHolder)
            }
        }

        return result
    }

    /**
     * Keeps one entry per map slot, with null for cleared slots, so the list size equals the
     * number of `who` keys ever added and not removed.
     */
    fun getActiveFragmentInfos(): ArrayList<FragmentRecord?> {
        val result = ArrayList<FragmentRecord?>()
        val iterator = (this.holder as HashMap<*, FragmentStateHolder?>).values.iterator()
        while (iterator.hasNext()) {
            val stateHolder = iterator.next()
            val fragment: FragmentRecord? = if (stateHolder != null) {
                stateHolder.fragment
            } else {
                null
            }
            result.add(fragment)
        }
        return result
    }

    /**
     * The emptiness check is unlocked. A non-empty list is copied under the same lock addFragment
     * uses, so callers get a snapshot.
     */
    fun getFragments(): List<FragmentRecord> {
        if ((this.source as ArrayList<*>).isEmpty()) {
            return Collections.emptyList()
        }

        val result: ArrayList<FragmentRecord>
        val added: ArrayList<FragmentRecord> = this.source as ArrayList<FragmentRecord>
        synchronized(added) {
            result = ArrayList(added)
        }

        return result
    }

    /**
     * Creates the executor once under this instance's monitor. With core size 0, no size limit,
     * 60-second idle timeout and a SynchronousQueue, each task goes to an idle thread or a new
     * one.
     */
    @Synchronized
    fun getExecutor(): ExecutorService {
        var threadPoolExecutor = this.source as ThreadPoolExecutor?
        if (threadPoolExecutor == null) {
            val timeUnit: TimeUnit = TimeUnit.SECONDS
            val synchronousQueue: SynchronousQueue<Runnable> = SynchronousQueue<Runnable>()
            val name = "${NetUtil.clientName} Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            threadPoolExecutor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60, timeUnit, synchronousQueue, threadFactory)
            this.source = threadPoolExecutor
        }
        return threadPoolExecutor
    }

    /**
     * Reads the shutdown state before locking, then requires `call` to be in the in-flight deque
     * and throws IllegalStateException if it is not.
     */
    fun finishCall(call: PendingCall) {
        val utc = NetUtil.utc
        val isShutdown: Boolean = getExecutor().isShutdown
        val carrier: Carrier = synchronized(this) {
            if (!(this.buffer as ArrayDeque<*>).remove(call)) {
                throw IllegalStateException("Call wasn't in-flight!")
            }
            if (isShutdown || (this.state as ArrayDeque<*>).isEmpty()) {
                (this.buffer as ArrayDeque<*>).isEmpty()
            }
            // On shutdown every queued entry in `holder` is drained into the carrier list and the
            // deque is cleared.
            if (isShutdown) {
                val list = (this.holder as ArrayDeque<*>).toList()
                (this.holder as ArrayDeque<*>).clear()
                Carrier(list, 18.toByte())
            } else {
                val list = ArrayList<Any?>()
                val iterator = (this.holder as ArrayDeque<*>).iterator()
                if (iterator.hasNext()) {
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                    if ((this.state as ArrayDeque<*>).size < 64) {
                        throw NullPointerException()
                    }
                }
                Carrier(list, 18.toByte())
            }
        }
        if ((carrier.value as List<*>).size > 0) {
            if ((carrier.value as List<*>).get(0) == null) {
                if (isShutdown) {
                    throw NullPointerException()
                }
                getExecutor()
                throw NullPointerException()
            }
            Errors.failUnexpected()
        }
    }

    companion object {
        @JvmStatic
        fun addHandler(dispatcher: DispatchHub, handler: NavHandler) {
            if ((dispatcher.state as LinkedHashSet<Any?>).add(handler)) {
                val registry = dispatcher.holder as HandlerRegistry
                if (handler.dispatcher == null) {
                    registry.handlers.addFirst(handler)
                    handler.dispatcher = dispatcher
                    registry.refresh()
                    return
                }
                // Reached when the handler is new to this set but already has a dispatcher; the
                // set still keeps it.
                Failures.throwFormatted(handler, "' is already registered with a dispatcher", "Handler '")
            }
        }
    }
}
