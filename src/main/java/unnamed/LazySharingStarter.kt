/*
 * Bundles many unrelated routines behind one holder: an untyped payload in target plus a fixed
 * kind byte, with each constructor building the payload its methods need. The routines cover
 * lazy-list prefetch scheduling, a connection retry loop, SSH signing and verification including a
 * composite ML-DSA/P-384 format, NTRU Prime key generation and decapsulation, batched terminal
 * cell transfer, pointer-change snapshots, a short timestamped value history and snapshot-tracked
 * subscription management. Most methods begin by casting target to the one type they use, so a
 * method only works on an instance built with the matching constructor or kind. generateKeyPair
 * writes the packed f, gInverse, public key, rho and half public-key hash that decapsulate reads
 * back. Shared state is limited to target, which runAndWatch may replace and which pushRecord and
 * buildSnapshot mutate in place.
 */
package unnamed

import android.graphics.Region
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.sidesheet.SideSheetBehavior

import java.io.IOException
import java.io.Serializable
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Security
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import org.connectbot.terminal.TerminalNative

/**
 * The primary constructor stores the payload in target and a kind byte that never changes. target
 * stays a var because runAndWatch swaps in a promoted manager. The other constructors build the
 * payload and fix the kind, and most methods cast target to a single type, so calling one on an
 * instance built for another kind ends in a ClassCastException.
 */
class LazySharingStarter(
    @JvmField var target: Any?,
    @JvmField val kind: Byte
) : ResultListener, ConnectionFinder, SignatureHandler, CollectableFlow, Component {
    /**
     * Picks a default payload from the kind alone through initialPayload. For example, kind 15
     * yields the empty ElementDeque that pushRecord and findRecentValue expect, and kind 16 yields
     * a Region for setBounds.
     */
    constructor(kind: Byte) : this(initialPayload(kind), kind)

    companion object {
        // Kinds not listed, including 0, fall through to a freshly entered ManagedValuesStore.
        // Kind 7 gives the LongKeyedMap that buildSnapshot reads as its previous-pointer table,
        // and kind 18 gives a ConcurrentHashMap.
        private fun initialPayload(kind: Byte): Any? {
            return when (kind.toInt()) {
                // On API 28 and above the helper is built with 8, and below it with 9.
                6 -> if (Build.VERSION.SDK_INT >= 28) VersionedHelper(8) else VersionedHelper(9)
                7 -> LongKeyedMap(null)
                10 -> LinkedHashSet<Any>()
                15 -> ElementDeque()
                16 -> Region()
                18 -> ConcurrentHashMap<Any, Any>()
                else -> defaultManagedValues()
            }
        }

        // Returns a new store that has been prepared and marked entered, unless it is already
        // disposed, in which case it comes back untouched. Entering twice is reported through
        // CompositionErrors.fail before any state changes.
        private fun defaultManagedValues(): ManagedValuesStore {
            val store = ManagedValuesStore()
            if (!store.isDisposed) {
                if (store.isEntered) {
                    CompositionErrors.fail(
                        "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                    )
                }
                // prepare runs before isEntered is set, so the entered flag is only raised after
                // preparation returned without throwing.
                store.prepare()
                store.isEntered = true
            }
            return store
        }

        // Builds a GrowableLongArray holding a copy of ls, or an empty one for null. Values are
        // inserted at the list's current size, and content grows to the larger of the required
        // length and one and a half times the old capacity. For instance, a 10-slot buffer that
        // must hold 11 grows to 15, while a 4-slot buffer that needs 6 grows to 6.
        private fun buildLongArray(ls: LongArray?): GrowableLongArray {
            val list: GrowableLongArray
            if (ls != null) {
                // Arrays.copyOf detaches the values from the caller's array, so later writes to ls
                // do not reach the list.
                val values = Arrays.copyOf(ls, ls.size)
                list = GrowableLongArray(values.size)
                val start = list.size
                if (start < 0) {
                    Errors.indexOutOfBounds("")
                    throw NullPointerException()
                }
                if (values.size != 0) {
                    val required = values.size + start
                    var content = list.content
                    if (content.size < required) {
                        content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                        list.content = content
                    }
                    val end = list.size
                    if (start != end) {
                        ArrayUtils.copyInto(content, content, values.size + start, start, end)
                    }
                    // The copied values are written starting at start, and size grows by their
                    // count only after the copy, so a failing copy leaves size unchanged.
                    ArrayUtils.copyInto(values, content, start, 0, values.size)
                    list.size += values.size
                }
            } else {
                list = GrowableLongArray()
            }
            return list
        }

        // Reads the list's layout info without recording a snapshot read, builds a PrefetchRequest
        // for index and hands it to the provider's scheduler. A ViewPrefetchScheduler gets the
        // request queued with priority 1 when the state is high priority and 0 otherwise, and is
        // posted to its view only if no post is pending. Any other scheduler receives it through
        // schedule. The request itself is returned as the handle, or EmptyHandles.NONE when no
        // handle provider is set.
        @JvmStatic
        fun schedulePrefetch(starter: LazySharingStarter, index: Int): PrefetchHandle {
            val state = starter.target as PrefetchingListState
            val snapshot = SnapshotScope.threadSnapshot()
            val observer = if (snapshot != null) snapshot.readObserver() else null
            // The previous observable state returned here is handed back in the finally block, so
            // it is restored even when the cast of the layout info throws.
            val previous = SnapshotScope.makeNonObservable(snapshot)
            // Layout info is read without registering a snapshot read
            val layoutInfo = try {
                state.layoutInfoState.value as ListLayoutInfo
            } finally {
                SnapshotScope.restoreObservable(snapshot, previous, observer)
            }
            val prefetchState = state.prefetchState
            val constraints = layoutInfo.childConstraints
            val highPriority = state.highPriority
            val item = PrefetchItem(index, layoutInfo)
            val provider = prefetchState.handleProvider
            if (provider != null) {
                val metrics = prefetchState.metrics
                val scheduler = provider.scheduler as PrefetchScheduler
                val isViewScheduler = scheduler is ViewPrefetchScheduler
                val request = PrefetchRequest(provider, index, metrics, item)
                // Child constraints from the current layout are attached before the request is
                // queued, so the scheduler sees them when it runs the request.
                request.constraints = PackedConstraints(constraints)
                if (isViewScheduler) {
                    if (highPriority) {
                        val viewScheduler = scheduler as ViewPrefetchScheduler
                        viewScheduler.requests.add(PrioritizedRequest(1, request))
                        // isScheduled is set before post, so requests added while a post is
                        // pending join the same queue instead of posting the scheduler again.
                        if (!viewScheduler.isScheduled) {
                            viewScheduler.isScheduled = true
                            viewScheduler.view.post(viewScheduler)
                        }
                    } else {
                        val viewScheduler = scheduler as ViewPrefetchScheduler
                        viewScheduler.requests.add(PrioritizedRequest(0, request))
                        if (!viewScheduler.isScheduled) {
                            viewScheduler.isScheduled = true
                            viewScheduler.view.post(viewScheduler)
                        }
                    }
                } else {
                    scheduler.schedule(request)
                }
                // The trace counter is emitted only on the scheduled path; the no-provider path
                // returns without tracing.
                TraceUtils.traceCounter("compose:lazy:schedule_prefetch:index", index)
                return request
            }
            return EmptyHandles.NONE
        }
    }

    /**
     * Kind 11 wraps an NtruPrivateKey for decapsulate, and a null key throws at construction
     * instead of on first use.
     */
    constructor(privateKey: NtruPrivateKey?) : this(
        privateKey ?: throw NullPointerException("'privateKey' cannot be null"),
        11
    )

    /**
     * Kind 24 holds DecayParameters with the default fling friction and a physical coefficient
     * proportional to density. At density 2.0 the coefficient is 2.0 × 386.0878 × 160 × 0.84,
     * about 103780.4.
     */
    constructor(density: ScreenDensity) : this(run {
        val friction = FlingDefaults.friction
        val params = DecayParameters()
        params.friction = friction
        params.physicalCoefficient = density.density() * 386.0878f * 160.0f * 0.84f
        params
    }, 24)

    /**
     * Kind 4 holds the host key algorithm that signWithKey and verifySignature read back from
     * target.
     */
    constructor(algorithm: HostKeyAlgorithm) : this(algorithm, 4)

    /**
     * Kind 23 holds an InsetsImeController for the view on API 30 and above. Below that, the
     * payload is a nested kind-22 instance whose target is the view itself, the shape that
     * hideKeyboard and restoreFocus cast to.
     */
    constructor(h: View) : this(
        when {
            Build.VERSION.SDK_INT >= 30 -> {
                val controller = InsetsImeController(h, 22)
                controller.view = h
                controller
            }
            else -> LazySharingStarter(h, 22.toByte())
        },
        23
    )

    /**
     * flag is not read. The instance starts with a null target, which runAndWatch reports as
     * disposed and drawCells reports as a missing value.
     */
    constructor(kind: Byte, flag: Boolean) : this(null, kind)

    /**
     * Kind 21 holds a GrowableLongArray copied from ls.
     */
    constructor(ls: LongArray?) : this(buildLongArray(ls), 21)

    /**
     * Kind 27 holds a pool with no core threads, no thread limit and a 60-second idle timeout. The
     * SynchronousQueue stores no tasks, so each submission goes to an idle thread or starts a new
     * one from factory.
     */
    constructor(factory: NamedThreadFactory) : this(
        ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            factory
        ),
        27
    )

    /**
     * Kind 19 holds the side sheet behavior.
     */
    constructor(behavior: SideSheetBehavior<*>) : this(behavior, 19) {
        TaskRunnable(this, 17)
    }

    /**
     * Does nothing for a null target. For a view that is neither in edit mode nor a text editor,
     * the focused view of its root is used; otherwise the view requests focus and is used itself.
     * When no focus is found, the root's content view stands in, and the TaskRunnable is posted
     * only if that view currently has window focus.
     */
    fun restoreFocus() {
        val view = target as View?
        if (view != null) {
            val focused = view.let {
                if (!it.isInEditMode && !it.onCheckIsTextEditor()) it.rootView.findFocus() else {
                    it.requestFocus()
                    it
                }
            } ?: view.rootView.findViewById<View>(android.R.id.content)
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(TaskRunnable(focused, 18))
            }
        }
    }

    /**
     * Translates a profile installer result code into its constant name, logs it and forwards the
     * code to the ProfileInstallReceiver held in target. Codes outside the table, such as 9, log
     * an empty message.
     */
    override fun onProfileResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data attached as the cause, so for these
        // codes data must be a Throwable or null. Other codes are logged at debug level.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Loops over plans from the RoutePlanner until one completes or the call is canceled. A plan
     * that is not ready connects its transport, and then its secure layer only when the transport
     * gave neither a follow-up plan nor a failure. A follow-up plan is queued and the loop starts
     * over. The first IOException is kept and later ones are attached to it as suppressed; it is
     * thrown once a failure cannot be retried or the planner reports no further routes.
     */
    @Throws(IOException::class)
    override fun readFrame(): PooledConnection? {
        var suppressed: IOException? = null
        while (!((target as RoutePlanner).call as CallState).isCanceled) {
            try {
                val plan = (target as RoutePlanner).plan()
                if (!plan.isReady()) {
                    var result = plan.connectTransport()
                    // connectSecure is skipped whenever connectTransport already produced a next
                    // plan or a failure, so a result carries at most one step's outcome.
                    if (result.nextPlan == null && result.failure == null) {
                        result = plan.connectSecure()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) {
                        // The failure is thrown inside the try, so an IOException lands in the
                        // catch below and goes through the same retry decision as any other
                        // connect error.
                        throw failure
                    }
                    if (nextPlan != null) {
                        ((target as RoutePlanner).deferredPlans as ElementDeque).addFirst(nextPlan)
                        continue
                    }
                }
                return plan.complete()
            } catch (e: IOException) {
                // Only the first exception is rethrown; for example, a second and third failure
                // end up as suppressed entries on the first.
                if (suppressed == null) {
                    suppressed = e
                } else {
                    ExceptionUtils.addSuppressed(suppressed, e)
                }
                // A NonRetryableException ends the loop at once. What is thrown is the first
                // collected exception, carrying this one as suppressed when it was not itself the
                // first.
                if (e is NonRetryableException) {
                    throw suppressed
                }
                if (!(target as RoutePlanner).hasNext(null)) {
                    throw suppressed
                }
            }
        }
        // Reached only after cancellation is seen at the top of the loop; the failure is raised
        // through Errors.ioFailure with the message Canceled.
        Errors.ioFailure("Canceled")
        return null
    }

    /**
     * Kind 13 runs a SuspendBlock against a collector wrapped with the caller's coroutine context,
     * and releases the wrapper in finally even if the block throws or is cancelled. Every other
     * kind collects the SharedValueFlow in target through a ForwardingCollector with a fresh
     * CollectorState.
     */
    override suspend fun resumeInvoke(collector: ValueCollector) {
        when (kind.toInt()) {
            13 -> {
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (target as SuspendBlock).execute(checked)
                } finally {
                    checked.release()
                }
            }
            else -> {
                val state = CollectorState()
                (target as SharedValueFlow).collectInto(ForwardingCollector(state, false, collector, 9))
            }
        }
    }

    /**
     * Returns the same RoutePlanner that readFrame loops over.
     */
    override fun getChannel(): RoutePlanner {
        return target as RoutePlanner
    }

    /**
     * Signs data with key under the algorithm held in target and returns an encoded AlgorithmBlob
     * of algorithm name and signature. A name that differs from str is reported through
     * ErrorHelper.fail, and provider and runtime errors from the signer are wrapped in
     * SshException with the algorithm name. ML-DSA-87/P-384 takes the composite path below. Other
     * algorithms need a signature of exactly signatureLength bytes, and a mismatch throws instead
     * of returning.
     */
    @Throws(SshException::class)
    override fun signWithKey(str: String, key: PrivateKey, data: ByteArray): ByteArray? {
        val algo = target as HostKeyAlgorithm
        val id = algo.algorithmName
        if (str != algo.algorithmName) {
            ErrorHelper.fail("Wrong algorithm for ", id, ": ", str)
            return null
        }
        // Security.getProviders lists the installed providers in preference order, and the whole
        // list is passed so newSigner can choose among them.
        val providers = Security.getProviders()
        val signature = algo.newSigner(key, ArrayUtils.toList(providers))
        val sig = try {
            signature.update(data)
            signature.sign()
        } catch (e: GeneralSecurityException) {
            throw SshException("$id signing failed", e)
        } catch (e: RuntimeException) {
            throw SshException("$id signing failed", e)
        }

        if (algo == HostKeyAlgorithm.MLDSA87_P384) {
            CompositeSignatures.compositeAlgorithm
            // The first 4627 bytes are taken as the ML-DSA part, so this range leaves 8 to 104
            // bytes for the DER-encoded P-384 pair.
            if (sig.size !in 4635..4731) {
                Errors.sshFailure("Invalid ML-DSA-87/P-384 signature size", null)
                return null
            }

            // The ECDSA part follows the 4627-byte ML-DSA signature as a DER sequence
            val reader = DerReader(ArrayUtils.copyOfRange(sig, 4627, sig.size))
            // The DER tail must be a sequence of two integers, and finish runs after both are
            // read.
            val pair = reader.readSequence(ScalarPairParser(2)) as ValuePair
            val bi1 = pair.first as BigInteger
            val bi2 = pair.second as BigInteger
            reader.finish()

            // Each scalar is checked with parseScalar before any output is built, and either one
            // failing returns after sshFailure.
            if (CompositeSignatures.parseScalar(bi1.toByteArray()) == null) {
                Errors.sshFailure("Invalid P-384 signature scalar", null)
                return null
            }
            if (CompositeSignatures.parseScalar(bi2.toByteArray()) == null) {
                Errors.sshFailure("Invalid P-384 signature scalar", null)
                return null
            }

            val blob = CompositeSignatureBlob(null)
            val composite = CompositeSignature(null, blob, blob)

            val bytes = ArrayUtils.copyOfRange(sig, 0, 4627)
            composite.dirty = true
            composite.mldsaSignature = bytes

            // r and s are stored as SshMpint values whose length is the BigInteger
            // two's-complement byte length. For example, 255 encodes as 00 FF, so its length is 2,
            // while a value with its top bit clear needs no leading zero.
            val rValue = SshMpint(null, 0)
            val bi1Length = bi1.toByteArray().size.toLong()
            rValue.dirty = true
            rValue.length = bi1Length
            val bi1Bytes = bi1.toByteArray()
            rValue.dirty = true
            rValue.bytes = bi1Bytes
            rValue.check()
            composite.dirty = true
            composite.r = rValue

            val sValue = SshMpint(null, 0)
            val bi2Length = bi2.toByteArray().size.toLong()
            sValue.dirty = true
            sValue.length = bi2Length
            val bi2Bytes = bi2.toByteArray()
            sValue.dirty = true
            sValue.bytes = bi2Bytes
            sValue.check()
            composite.dirty = true
            composite.s = sValue

            // The blob length is set from a full encoding of the composite before the composite is
            // attached, so it matches the bytes written for the payload.
            blob.length = Serialization.encode(composite, 16384L).size
            blob.dirty = true
            blob.signature = composite
            blob.check()
            // The outer blob is named after the composite algorithm, not after id, and wraps the
            // composite signature blob.
            val algorithmBlob = AlgorithmBlob(null, 1)
            val compositeAlgorithm = CompositeSignatures.compositeAlgorithm
            algorithmBlob.nameLength = compositeAlgorithm.algorithmName.length
            algorithmBlob.name = compositeAlgorithm.algorithmName
            algorithmBlob.dirty = true
            algorithmBlob.payload = blob
            return Serialization.encode(algorithmBlob, 16384L)
        }

        // The simple path compares the produced size to signatureLength; for example, a length of
        // 64 accepts only 64-byte output.
        val expectedLength = algo.signatureLength
        if (sig.size != expectedLength.toInt()) {
            throw SshException("Invalid $id signature size: ${sig.size}", null)
        }
        // The signature blob is filled and checked before being wrapped in an AlgorithmBlob named
        // by id, and the result is encoded with the same limit as the composite path.
        val signatureBlob = SimpleSignatureBlob(null, expectedLength, 0)
        signatureBlob.length = sig.size
        signatureBlob.dirty = true
        signatureBlob.signature = sig
        signatureBlob.check()
        val algorithmBlob = AlgorithmBlob(null, 1)
        algorithmBlob.nameLength = id.length
        algorithmBlob.name = id
        algorithmBlob.dirty = true
        algorithmBlob.payload = signatureBlob
        return Serialization.encode(algorithmBlob, 16384L)
    }

    /**
     * Verifies data against public key blob k and signature blob k1 for the algorithm in target,
     * and both blobs must carry its name. Wrong payload types, missing fields, wrong lengths and
     * exceptions from the verifier all give false instead of throwing.
     */
    override fun verifySignature(k: AlgorithmBlob, k1: AlgorithmBlob, data: ByteArray): Boolean {
        val alg = target as HostKeyAlgorithm
        if (k.name != alg.algorithmName || k1.name != alg.algorithmName) {
            return false
        }

        if (alg == HostKeyAlgorithm.MLDSA87_P384) {
            CompositeSignatures.compositeAlgorithm
            val publicKey = k.payload as? CompositePublicKey ?: return false
            val blob = k1.payload as? CompositeSignatureBlob ?: return false
            val composite = blob.signature ?: return false
            // The composite header must be valid and the EC point must begin with the byte 4
            // before any scalar is parsed.
            if (!composite.header.isValid() || publicKey.ecPoint!!.firstOrNull()?.toInt() != 4) {
                return false
            }
            val rBytes = composite.r.bytes as ByteArray
            val r = CompositeSignatures.parseScalar(rBytes) ?: return false
            val sBytes = composite.s.bytes as ByteArray
            val s = CompositeSignatures.parseScalar(sBytes) ?: return false
            val mldsaSignature = composite.mldsaSignature!!
            // r and s are written back as a DER SEQUENCE (tag 48) of two INTEGERs and appended to
            // the ML-DSA bytes, the reverse of the split made in signWithKey.
            val der = DerWriter()
            val inner = DerWriter()
            inner.writeInteger(r)
            inner.writeInteger(s)
            der.writeTagged(48, inner.toByteArray())
            val sigBytes = ArrayUtils.concat(mldsaSignature, der.toByteArray())
            // The composite verifier is keyed with the ML-DSA key bytes followed by the EC point.
            val verifier = HostKeyAlgorithm.newVerifier(
                CompositeSignatures.compositeAlgorithm,
                ArrayUtils.concat(publicKey.mldsaKey!!, publicKey.ecPoint!!)
            )
            return try {
                verifier.update(data)
                verifier.verify(sigBytes)
            } catch (_: GeneralSecurityException) {
                false
            } catch (_: RuntimeException) {
                false
            }
        }

        val publicKey = k.payload as? SimplePublicKeyBlob ?: return false
        val keyBytes = publicKey.keyBytes ?: return false
        val signatureBlob = k1.payload as? SimpleSignatureBlob ?: return false
        val signatureBytes = signatureBlob.signature ?: return false
        // Key and signature lengths must match the algorithm exactly, so truncated or padded blobs
        // are rejected before a verifier is built.
        if (keyBytes.size != alg.publicKeyLength.toInt() || signatureBytes.size != alg.signatureLength.toInt()) {
            return false
        }
        val verifier = HostKeyAlgorithm.newVerifier(alg, keyBytes)
        return try {
            verifier.update(data)
            verifier.verify(signatureBytes)
        } catch (_: GeneralSecurityException) {
            false
        } catch (_: RuntimeException) {
            false
        }
    }

    /**
     * Only logs the diagnostic; target is not read.
     */
    override fun reportCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Decapsulation over R/q with p = 761, q = 4591; a mismatching ciphertext
    // selects rho instead of the recovered value in constant time.
    fun decapsulate(bs: ByteArray): ByteArray? {
        // Recomputes the ciphertext from the recovered value r and compares it with bs. On a
        // match, the 32-byte session key is a hash of r's encoding and the ciphertext; on a
        // mismatch, it is a hash of rho's encoding with a different prefix. Any length other than
        // 1039 returns after Errors.illegalArgument.
        val cipherText = bs
        val key = target as NtruPrivateKey
        val pkHash = key.publicKeyHash
        if (cipherText.size != 1039) {
            Errors.illegalArgument("encapsulation wrong length")
            return null
        }

        // The packed key fields are cloned before decoding, so decoding leaves the private key's
        // arrays unchanged.
        val fPoly = ByteArray(761)
        NtruPrimeMath.decodeSmall(fPoly, key.encodedF.clone())
        val gInverse = ByteArray(761)
        NtruPrimeMath.decodeSmall(gInverse, key.encodedGInverse.clone())
        val rounded = ShortArray(761)
        val decoded = ShortArray(761)
        val moduli = ShortArray(761)
        // Ciphertext digits are decoded with modulus 1531 at every position.
        for (i in 0 until 761) moduli[i] = 1531
        NtruPrimeMath.decode(761, 0, cipherText, decoded, moduli)
        // Maps digit d to 3d − 2295, so 0 becomes −2295, 765 becomes 0 and 1530 becomes 2295.
        for (i in 0 until 761) rounded[i] = (decoded[i] * 3 - 2295).toShort()
        val product = ShortArray(761)
        NtruPrimeMath.multiply(product, rounded, fPoly)
        val tripled = ShortArray(761)
        // Three times the product with f is reduced mod 4591, and the mod 3 of that gives e, the
        // input to the R/3 multiplication below.
        for (i in 0 until 761) tripled[i] = NtruPrimeMath.mod(product[i] * 3, 4591).toShort()
        val e = ByteArray(761)
        for (i in 0 until 761) e[i] = NtruPrimeMath.mod(tripled[i].toInt(), 3).toByte()

        // Polynomial multiplication e * gInverse in R/3
        val candidate = ByteArray(761)
        val full = ByteArray(1521)
        // Schoolbook convolution. Positions 0 to 760 sum e[j]·gInverse[i−j] for j up to i, and
        // positions 761 to 1520 start at j = i − 760 so that i − j stays within 0..760.
        for (i in 0 until 761) {
            var sum: Byte = 0
            for (j in 0..i) {
                sum = NtruPrimeMath.mod(e[j] * gInverse[i - j] + sum, 3).toByte()
            }
            full[i] = sum
        }
        for (i in 761 until 1521) {
            var sum: Byte = 0
            for (j in i - 760 until 761) {
                sum = NtruPrimeMath.mod(e[j] * gInverse[i - j] + sum, 3).toByte()
            }
            full[i] = sum
        }

        // Reduce modulo x^761 - x - 1
        for (i in 1520 downTo 761) {
            // Since x^761 = x + 1 here, each high coefficient at i is added into i − 761 and i −
            // 760. Both targets are at most 760, so one pass clears all high positions.
            full[i - 761] = NtruPrimeMath.mod(full[i - 761] + full[i], 3).toByte()
            full[i - 760] = NtruPrimeMath.mod(full[i - 760] + full[i], 3).toByte()
        }
        for (i in 0 until 761) candidate[i] = full[i]

        // Weight check: a wrong weight replaces the candidate by a fixed-weight default
        val r = ByteArray(761)
        var weight = 0
        for (i in 0 until 761) {
            weight += candidate[i].toInt() and 1
        }
        // mask is 0 when weight equals 286 and −1 otherwise. Read as an unsigned 32-bit value,
        // weight − 286 is nonzero exactly on a mismatch, and its negation then has the sign bit
        // set.
        val mask = -((-((weight - 286).toLong() and 0xffffffffL)) ushr 63).toInt()
        // With mask 0, each coefficient passes through unchanged. With mask −1, the two loops
        // write 1 at positions 0 to 285 and 0 from 286 on.
        for (i in 0 until 286) {
            r[i] = (((candidate[i].toInt() xor 1) and mask.inv()) xor 1).toByte()
        }
        for (i in 286 until 761) {
            r[i] = (candidate[i].toInt() and mask.inv()).toByte()
        }

        val rEncoded = ByteArray(191)
        // The selected r is packed into 191 bytes. These bytes feed both hashes below and may
        // later be overwritten with rho.
        NtruPrimeMath.encodeSmall(rEncoded, r)

        val centered = ShortArray(761)
        val publicKey = key.publicKey.clone()
        val pkDecoded = ShortArray(761)
        val pkModuli = ShortArray(761)
        for (i in 0 until 761) pkModuli[i] = 4591
        NtruPrimeMath.decode(761, 0, publicKey, pkDecoded, pkModuli)
        // Public key digits decoded with modulus 4591 are shifted down by 2295, the same centring
        // the ciphertext digits received.
        for (i in 0 until 761) centered[i] = (pkDecoded[i] - 2295).toShort()

        val hr = ShortArray(761)
        NtruPrimeMath.multiply(hr, centered, r)
        val roundedHr = ShortArray(761)
        for (i in 0 until 761) {
            val s = hr[i]
            // Each coefficient of the product is moved down to a multiple of 3; for example, 10
            // becomes 9 when mod returns 1.
            roundedHr[i] = (s - NtruPrimeMath.mod(s.toInt(), 3)).toShort()
        }

        val cipherCore = ByteArray(1007)
        val scaled = ShortArray(761)
        val scaledModuli = ShortArray(761)
        for (i in 0 until 761) {
            // Maps a multiple of 3 from −2295 to 2295 back to a digit 0..1530, the inverse of the
            // mapping at line start. For example, x = 0 gives 2295·10923 >>> 15 = 765, and x =
            // 2295 gives 1530.
            scaled[i] = (((2295 + roundedHr[i]) * 10923) ushr 15).toShort()
            scaledModuli[i] = 1531
        }
        NtruPrimeMath.encode(761, 0, cipherCore, scaled, scaledModuli)

        // The confirmation hash takes the first half of the prefix-3 hash of r's encoding followed
        // by the stored public key hash. Its first half is appended to the re-encoded core to form
        // the expected ciphertext.
        val rHash = NtruPrimeMath.hashPrefixed(byteArrayOf(3), rEncoded)
        val confirmInput = ByteArray(rHash.size / 2 + pkHash.clone().size)
        System.arraycopy(rHash, 0, confirmInput, 0, rHash.size / 2)
        System.arraycopy(pkHash.clone(), 0, confirmInput, rHash.size / 2, pkHash.clone().size)
        val confirm = NtruPrimeMath.hashPrefixed(byteArrayOf(2), confirmInput)

        val expectedLength = confirm.size / 2 + 1007
        val expected = ByteArray(expectedLength)
        System.arraycopy(cipherCore, 0, expected, 0, 1007)
        System.arraycopy(confirm, 0, expected, 1007, confirm.size / 2)

        // Constant-time comparison of the ciphertext
        val failMask = if (MessageDigest.isEqual(cipherText, expected)) 0 else -1

        // Constant-time selection between the recovered value and rho
        val rho = key.rho.clone()
        // failMask 0 keeps each byte of rEncoded. failMask −1 makes b xor (rho xor b) equal rho,
        // so the swap happens without a branch on the comparison.
        for (i in 0 until 191) {
            val b = rEncoded[i]
            rEncoded[i] = (b.toInt() xor ((rho[i].toInt() xor b.toInt()) and failMask)).toByte()
        }

        val sessionHash = NtruPrimeMath.hashPrefixed(byteArrayOf(3), rEncoded)
        val sessionInput = ByteArray(sessionHash.size / 2 + expectedLength)
        System.arraycopy(sessionHash, 0, sessionInput, 0, sessionHash.size / 2)
        System.arraycopy(expected, 0, sessionInput, sessionHash.size / 2, expectedLength)

        // The prefix byte is failMask + 1: 1 on a match and 0 on a mismatch, so the two outcomes
        // hash into different keys. Only the first 32 bytes are returned.
        return Arrays.copyOfRange(
            NtruPrimeMath.hashPrefixed(byteArrayOf((failMask + 1).toByte()), sessionInput),
            0,
            32
        )
    }

    /**
     * Walks iss as pairs of start and end columns, one pair per row, and fills the ByteBuffer in
     * target with 16-byte records of row, column and width. A batch holds at most 256 records or
     * 768 columns. Each batch goes to terminal.d, whose return must equal the batch's column
     * total, and the records are then drawn from text starting at offset 0x1000, 80 bytes per
     * cell. A null buffer reports an illegal state and draws nothing.
     */
    fun drawCells(terminal: TerminalNative, iss: IntArray, canvas: TerminalCanvas) {
        val r_batch = target as ByteBuffer?
        if (r_batch == null) {
            Errors.illegalState("Required value was null.")
            return
        }
        var i_ssOff = 0
        // An empty iss skips both loops, so nothing is transferred.
        var i_idx = if (iss.isNotEmpty()) iss[0] else 0
        while (i_ssOff < iss.size / 2) {
            var entries_c = 0
            var total_cols = 0
            while (i_ssOff < iss.size / 2) {
                // A batch closes at 256 records, which fill bytes 0 to 4095 just below the text
                // offset, or at 768 columns. For one span from 0 to 1000, the first batch takes
                // 768 columns and the next takes the remaining 232.
                if (entries_c >= 256 || total_cols >= 768) break
                val idxRight = iss[i_ssOff * 2 + 1]
                if (i_idx < idxRight) {
                    // Width is capped by the columns left in the batch, so a span can be split
                    // across batches and resume at i_idx.
                    val width2 = minOf(idxRight - i_idx, 768 - total_cols)
                    val entryOffset = entries_c * 16
                    r_batch.putInt(entryOffset, i_ssOff)
                    r_batch.putInt(entryOffset + 4, i_idx)
                    r_batch.putInt(entryOffset + 8, width2)
                    total_cols += width2
                    i_idx += width2
                    entries_c++
                } else {
                    // When the current span is used up, the next pair is taken and its start
                    // becomes i_idx. Past the end, the default 0 is never used, because the loop
                    // condition then fails.
                    i_ssOff++
                    i_idx = iss.getOrElse(i_ssOff * 2) { 0 }
                }
            }
            if (entries_c != 0) {
                val bytesFilled = terminal.d(entries_c, r_batch)
                // A count mismatch stops drawing at once, leaving this batch undrawn.
                if (bytesFilled != total_cols) {
                    Errors.illegalState("Incomplete cell transfer")
                    return
                }
                var textOffset = 0x1000
                for (idx in 0 until entries_c) {
                    val recordBase = idx * 16
                    val cellCount = r_batch.getInt(recordBase + 8)
                    val rowIdx = r_batch.getInt(recordBase)
                    val colIdx = r_batch.getInt(recordBase + 4)
                    // The fourth int of each record is never written here; it is read back after
                    // the call and passed on as the bold flag.
                    val boldInt = r_batch.getInt(recordBase + 12)
                    canvas.drawRun(rowIdx, colIdx, cellCount, r_batch, textOffset, boldInt != 0)
                    textOffset += cellCount * 80
                }
            }
        }
    }

    /**
     * Produces an NTRU Prime key pair from the generator's random source. It finds a small g
     * invertible in R/3, a small f with exactly 286 nonzero coefficients, the inverse of f in R/q,
     * and the public polynomial from fInverse and g. The result is a TaggedHolder with the public
     * key as primary and an NtruPrivateKey as secondary; the private key holds the rho, packed f,
     * packed gInverse and public key hash that decapsulate reads.
     */
    fun generateKeyPair(): TaggedHolder {
        val generator = target as NtruKeyGenerator
        val g = ByteArray(761)
        val gInverse = ByteArray(761)

        // Draw small g until it is invertible in R/3
        var delta: Int
        // The draw repeats until delta ends at 0, which is the code's invertibility test. Any
        // other value discards g and draws again.
        do {
            val random = generator.random
            for (i in 0 until 761) {
                // Keeps 30 random bits, multiplies by 3 and shifts right by 30, giving 0, 1 or 2,
                // then subtracts 1. The product can pass Int.MAX_VALUE, but ushr reads it as
                // unsigned. For example, 2^29 gives 1, then 0.
                g[i] = ((((NtruPrimeMath.randomInt32(random) and 0x3fffffff) * 3) ushr 30) - 1).toByte()
            }

            val f = ByteArray(762)
            val v = ByteArray(762)
            val r = ByteArray(762)
            val w = ByteArray(762)
            // f starts as x^761 − x − 1 stored in reverse and v as g reversed, while r = 1 and w =
            // 0 track the inverse.
            r[0] = 1
            f[0] = 1
            f[760] = -1
            f[761] = -1
            for (i in 0 until 761) {
                v[760 - i] = g[i]
            }
            v[761] = 0

            delta = 1
            // All 1521 steps (twice 761 minus one) run regardless of the data, so the loop has no
            // early exit.
            for (step in 0 until 1521) {
                System.arraycopy(w, 0, w, 1, 761)
                w[0] = 0
                val v0 = v[0]
                val factor = -v0 * f[0]
                val negDelta = -delta
                // swap is −1 only when delta is positive and v[0] is nonzero, and 0 otherwise. It
                // exchanges f with v and r with w through masks, and delta flips sign before the
                // increment.
                val swap = -(negDelta ushr 31) and -((-(v0.toLong() and 0xffffffffL)) ushr 63).toInt()
                delta = (delta xor ((negDelta xor delta) and swap)) + 1
                for (j in 0 until 762) {
                    val fj = f[j]
                    val t1 = (v[j].toInt() xor fj.toInt()) and swap
                    f[j] = (fj.toInt() xor t1).toByte()
                    v[j] = (v[j].toInt() xor t1).toByte()
                    val wj = w[j]
                    val t2 = (r[j].toInt() xor wj.toInt()) and swap
                    w[j] = (wj.toInt() xor t2).toByte()
                    r[j] = (r[j].toInt() xor t2).toByte()
                }
                for (j in 0 until 762) {
                    // v is combined with f scaled by −v[0]·f[0] mod 3, which zeroes its constant
                    // term before the shift left below.
                    v[j] = NtruPrimeMath.mod(f[j] * factor + v[j], 3).toByte()
                }
                for (j in 0 until 762) {
                    r[j] = NtruPrimeMath.mod(w[j] * factor + r[j], 3).toByte()
                }
                for (j in 0 until 761) {
                    v[j] = v[j + 1]
                }
                v[761] = 0
            }

            // After the loop f[0] is ±1, so multiplying by it in R/3 undoes the sign; gInverse is
            // w read back in reverse.
            val scale = f[0]
            for (i in 0 until 761) {
                gInverse[i] = (w[760 - i] * scale).toByte()
            }
        } while (delta != 0)

        // Fixed-weight small f from a sorted random sequence
        val fSmall = ByteArray(761)
        val random = generator.random
        val samples = IntArray(761)
        for (i in 0 until 761) {
            samples[i] = NtruPrimeMath.randomInt32(random)
        }
        // Low bits tag the coefficient each sample will carry. The first 286 end in 0 or 2, which
        // map to −1 or 1, and the rest end in 1, which maps to 0. Sorting by the full value mixes
        // these tags by the random high bits, so f has exactly 286 nonzero coefficients.
        for (i in 0 until 286) {
            samples[i] = samples[i] and 1.inv()
        }
        for (i in 286 until 761) {
            samples[i] = (samples[i] and 2.inv()) or 1
        }

        var top = 1
        // top becomes the smallest power of two with top ≥ 761 − top, which is 512.
        while (top < 761 - top) top = top shl 1

        // A fixed sequence of minMax calls on index pairs, chosen only from p, q and the length,
        // so the order of accesses does not depend on the samples.
        var p = top
        while (p > 0) {
            for (i in 0 until 761 - p) {
                if ((i and p) == 0) {
                    NtruPrimeMath.minMax(i, i + p, samples)
                }
            }
            var q = top
            while (q > p) {
                for (i in 0 until 761 - q) {
                    if ((i and p) == 0) {
                        NtruPrimeMath.minMax(i + p, i + q, samples)
                    }
                }
                q = q ushr 1
            }
            p = p ushr 1
        }

        for (i in 0 until 761) {
            // After the tagging, samples and 3 is 0, 1 or 2, and subtracting 1 gives −1, 0 or 1.
            fSmall[i] = ((samples[i] and 3) - 1).toByte()
        }

        // Inverse of f in R/q
        val fInverse = ShortArray(761)
        val fq = ShortArray(762)
        val gq = ShortArray(762)
        val rq = ShortArray(762)
        val wq = ShortArray(762)

        // Multiplies 3 by itself up to 3^4589, which is 3^(4591−2): the inverse of 3 mod 4591 by
        // Fermat's little theorem, since 4591 is prime. rq starts from this value.
        var inverse3 = 3
        for (i in 1 until 4589) {
            inverse3 = NtruPrimeMath.mod(inverse3 * 3, 4591)
        }
        rq[0] = inverse3.toShort()
        fq[0] = 1
        fq[760] = -1
        fq[761] = -1
        for (i in 0 until 761) {
            gq[760 - i] = fSmall[i].toShort()
        }
        gq[761] = 0

        var deltaQ = 1
        for (step in 0 until 1521) {
            System.arraycopy(wq, 0, wq, 1, 761)
            wq[0] = 0

            val negDelta = -deltaQ
            // Same swap rule as the R/3 loop: −1 only when deltaQ is positive and gq[0] is
            // nonzero.
            val swap = -(negDelta ushr 31) and -((-(gq[0].toLong() and 0xffffffffL)) ushr 63).toInt()
            deltaQ = (deltaQ xor ((negDelta xor deltaQ) and swap)) + 1

            for (j in 0 until 762) {
                val fj = fq[j]
                val t1 = (gq[j].toInt() xor fj.toInt()) and swap
                fq[j] = (fj.toInt() xor t1).toShort()
                gq[j] = (gq[j].toInt() xor t1).toShort()
                val wj = wq[j]
                val t2 = (rq[j].toInt() xor wj.toInt()) and swap
                wq[j] = (wj.toInt() xor t2).toShort()
                rq[j] = (rq[j].toInt() xor t2).toShort()
            }

            val f0 = fq[0]
            val g0 = gq[0]
            for (j in 0 until 762) {
                // Cross-multiplying by f0 and g0 mod 4591 zeroes gq's constant term without any
                // division.
                gq[j] = NtruPrimeMath.mod(gq[j] * f0 - fq[j] * g0, 4591).toShort()
            }
            for (j in 0 until 762) {
                rq[j] = NtruPrimeMath.mod(rq[j] * f0 - wq[j] * g0, 4591).toShort()
            }
            for (j in 0 until 761) {
                gq[j] = gq[j + 1]
            }
            gq[761] = 0
        }

        // scale becomes fq[0]^4589, the inverse of fq[0] mod 4591, so fInverse is wq reversed and
        // normalised by the leading coefficient.
        var scale = fq[0].toInt()
        val leading = fq[0]
        for (i in 1 until 4589) {
            scale = NtruPrimeMath.mod(scale * leading, 4591)
        }
        for (i in 0 until 761) {
            fInverse[i] = NtruPrimeMath.mod(wq[760 - i] * scale, 4591).toShort()
        }

        val publicPoly = ShortArray(761)
        NtruPrimeMath.multiply(publicPoly, fInverse, g)

        val encodedPublic = ByteArray(1158)
        val shifted = ShortArray(761)
        val moduli = ShortArray(761)
        // Each coefficient is shifted by 2295 and packed with modulus 4591 into 1158 bytes, the
        // layout decapsulate decodes with the same shift.
        for (i in 0 until 761) shifted[i] = (2295 + publicPoly[i]).toShort()
        for (i in 0 until 761) moduli[i] = 4591
        NtruPrimeMath.encode(761, 0, encodedPublic, shifted, moduli)

        val publicKey = NtruPublicKey(encodedPublic)
        val encodedF = ByteArray(191)
        NtruPrimeMath.encodeSmall(encodedF, fSmall)
        val encodedGInverse = ByteArray(191)
        NtruPrimeMath.encodeSmall(encodedGInverse, gInverse)
        val rho = ByteArray(191)
        // rho is 191 fresh random bytes, the same size as a packed small polynomial, so
        // decapsulate can swap it in for r's encoding.
        generator.random.nextBytes(rho)
        val hash = NtruPrimeMath.hashPrefixed(byteArrayOf(4), encodedPublic)
        // Only the first half of the prefix-4 hash of the public key is stored, and decapsulate
        // appends it after half of r's hash.
        val publicKeyHash = Arrays.copyOfRange(hash, 0, hash.size / 2)
        val privateKey = NtruPrivateKey(encodedF, encodedGInverse, encodedPublic, rho, publicKeyHash)
        val pair = TaggedHolder(13.toByte(), false)
        pair.primary = publicKey
        pair.secondary = privateKey
        return pair
    }

    /**
     * Hides the soft keyboard for the window holding the view in target; a null target does
     * nothing.
     */
    fun hideKeyboard() {
        (target as View?)?.let { v ->
            val imm = v.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Builds one PointerChange per pointer in event, pairing each sample with the previous state
     * stored in target under the same id. It then updates that table: down pointers are stored
     * with their screen position and lifted pointers are removed. A pointer not in the table
     * reports its own uptime and position as previous values, with previousDown false. Previous
     * positions are kept in screen coordinates and converted to local through converter.
     */
    fun buildSnapshot(event: PointerEventBatch, converter: PositionConverter): PointerEventFrame {
        val previous = target as LongKeyedMap
        val pointers = event.pointers as ArrayList<*>
        val changes = LongKeyedMap(pointers.size)

        val size = pointers.size
        for (i in 0 until size) {
            val entry = pointers[i] as PointerSample
            val id = entry.id
            // The lookup comes before the table update below, so the change compares against the
            // state from the previous event, not this one.
            val existing = previous.get(id) as PreviousPointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (existing == null) {
                previousUptime = entry.uptime
                previousPosition = entry.position
                previousDown = false
            } else {
                previousUptime = existing.uptime
                previousDown = existing.down
                previousPosition = converter.screenToLocal(existing.screenPosition)
            }

            changes.put(
                entry.id,
                PointerChange(
                    entry.id, entry.uptime, entry.position, entry.down, entry.pressure,
                    previousUptime, previousPosition, previousDown, entry.pointerType,
                    entry.issuesEnterExit, entry.historical, entry.scrollDelta,
                    entry.originalPosition, entry.classification
                )
            )

            val down = entry.down
            if (down) {
                previous.put(id, PreviousPointerState(entry.uptime, entry.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return PointerEventFrame(changes, event)
    }

    /**
     * Appends sample with its timestamp unless it equals the newest stored value, and drops the
     * oldest entry once more than five are held.
     */
    fun pushRecord(sample: Sample, timestamp: Long) {
        val history = target as ElementDeque
        val back = history.lastOrNull() as TimestampedEntry?
        if (back?.value != sample) {
            history.addLast(TimestampedEntry(sample, timestamp))
            if (history.count > 5) {
                history.removeFirst()
            }
        }
    }

    /**
     * Searches from newest to oldest for the first entry at least 150 ms older than l. That
     * entry's value is returned only when it is not the newest and is more than 350 ms older than
     * l; otherwise the newest value is returned, and an empty history returns null. For timestamps
     * 0, 100 and 500 with l = 600, the search stops at 100, which is 500 ms old, so its value
     * wins.
     */
    fun findRecentValue(l: Long): Any? {
        val history = target as ElementDeque
        if (history.isEmpty()) {
            return null
        }
        val candidates = CollectionUtils.toList(history)

        var index = -1
        val iterator = candidates.listIterator(candidates.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous() as TimestampedEntry
            if (l - item.timestamp >= 150L) {
                // After previous(), nextIndex is the index of the entry just returned.
                index = iterator.nextIndex()
                break
            }
        }

        if (index >= 0 && index < candidates.size - 1 && l - (candidates[index] as TimestampedEntry).timestamp > 350L) {
            return (candidates[index] as TimestampedEntry).value
        }

        return (CollectionUtils.last(candidates) as TimestampedEntry).value
    }

    /**
     * Runs block in a nested snapshot whose read observer belongs to the manager for channel, with
     * tracking opened for channel before the block and closed after it. A null target is reported
     * as disposed. When a single-channel manager already watches another channel, it is first
     * promoted to a MultiChannelManager that carries over its existing subscriptions. target is
     * then replaced, so later calls see the promoted manager.
     */
    fun runAndWatch(channel: WatchChannel, block: Producer): Any? {
        target ?: RuntimeErrors.fail("Called runAndWatch on a manager that has been disposed of")
        val current = target as SubscriptionManager?
        if (current is SingleChannelManager) {
            val single = current
            val watched = single.channel
            if (watched != null && watched != channel) {
                val promoted = MultiChannelManager()
                val first = single.channel
                    ?: RuntimeErrors.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                val scopes = single.scopes
                val list = promoted.subscriptions

                // Without a scope set, the single manager has one scope, which is moved over
                // paired with the first channel.
                if (scopes == null) {
                    val scope = single.scope!!
                    list.add(Subscription(scope, first))
                } else {
                    val elements = scopes.elements
                    val metadata = scopes.metadata
                    val lastIndex = metadata.size - 2

                    // Walks the occupied slots of the scope set, eight per metadata word
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // Skips a word only when all eight of its bytes have the high bit set
                            // and the lowest bit clear. Within other words, a byte below 128 marks
                            // an occupied slot whose element is at index i·8 + slot.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 for the word at
                                // lastIndex, where i − lastIndex is 0 and its inverse is negative.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        list.add(Subscription(elements[(i shl 3) + slot], first))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }

                // The promoted manager is committed and the single manager cleared before target
                // changes.
                promoted.commit()
                single.clear()
                target = promoted
            }
        }
        val manager = target as SubscriptionManager
        val observer = manager.readObserverFor(channel)
        // The nested snapshot is made current only while block runs, and the previous one is
        // restored in the inner finally. The outer finally disposes the snapshot even if block
        // throws.
        val snapshot = SnapshotRegistry.currentSnapshot().takeNested(observer)
        manager.beginTracking(channel)

        val value = try {
            val previous = snapshot.makeCurrent()
            try {
                block.produce()
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }

        manager.finishTracking()
        return value
    }

    /**
     * Copies the four edges of bounds into the Region in target, replacing whatever region it
     * held.
     */
    fun setBounds(bounds: PixelBounds) {
        val region = target as Region
        region.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
