/*
 * Groups unrelated static helpers with an abstract index navigator. The SSH part reads a
 * certificate blob: parseCertificate checks its algorithm name and decodes it, then passes
 * critical options and extensions to checkCertificateOptions and both the subject key and the CA
 * key to validatePublicKey before wrapping the result in a DispatchHub; wrapException and
 * toErrorCode turn failures into RetryableIOException kinds. The composable functions follow the
 * slot-composer pattern of dirty bits, remembered values and restart scopes, with
 * RenderBottomSheet opening RenderKeyDetails as a dialog. Other helpers walk node chains for focus
 * and selection, wire continuations to their context, and pack or test floats, bytes and
 * rectangles; the four icon fields are the only shared mutable state.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.RectF
import android.os.LocaleList
import android.util.Log
import android.view.DragEvent
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.coroutines.Continuation

/**
 * Subclasses supply indexBefore and indexAfter, each returning -1 when no neighbour exists, and
 * the navigation overrides below are built only from those two steps.
 */
abstract class SshCertificateUtils : IndexNavigator {
    companion object {
        /**
         * Leading byte of an uncompressed elliptic-curve point; validatePublicKey requires it as
         * the first byte of each ECDSA and security-key ECDSA point.
         */
        private const val UNCOMPRESSED_POINT_MARKER: Byte = 4

        @JvmField
        var firstIcon: VectorImage? = null

        @JvmField
        var secondIcon: VectorImage? = null

        @JvmField
        var thirdIcon: VectorImage? = null

        @JvmField
        var fourthIcon: VectorImage? = null

        /**
         * Treats NaN and any magnitude below one half as zero, so 0.49f and -0.3f give true while
         * 0.5f gives false.
         */
        @JvmStatic
        fun isNearlyZero(value: Float): Boolean =
            value.isNaN() || abs(value) < 0.5f

        /**
         * A node counts as a root when it has a coordinator and either it has no parent, its
         * parent has no coordinator, or its layout delegate is detached.
         */
        @JvmStatic
        fun isRootLayoutNode(lifecycleNode: IconSet): Boolean =
            lifecycleNode.coordinator != null &&
                    (lifecycleNode.parent()?.coordinator == null || lifecycleNode.layoutDelegate.isDetached)

        /**
         * Compares raw packed bits, so 0f and -0f count as different radii.
         */
        @JvmStatic
        fun hasUniformCorners(cornerRadius: RawSpec): Boolean {
            val topLeft = cornerRadius.topLeftRadius
            // Both halves of the packed radius are equal and all four corners match.
            return (topLeft ushr 32) == (topLeft and 0xFFFFFFFFL) &&
                    topLeft == cornerRadius.topRightRadius &&
                    topLeft == cornerRadius.bottomRightRadius &&
                    topLeft == cornerRadius.bottomLeftRadius
        }

        /**
         * Ellipse test (dx/a)² + (dy/b)² <= 1 with semi-axes a and b taken as float bits from the
         * high and low 32 bits; points on the boundary count as inside. Example: a = 2, b = 1 and
         * offset (2, 0) give exactly 1 and return true.
         */
        @JvmStatic
        fun isPointInEllipse(x: Float, y: Float, ox: Float, oy: Float, ellipseSize: Long): Boolean {
            val dx = x - ox
            val dy = y - oy
            val a = Float.fromBits((ellipseSize shr 32).toInt())
            val b = Float.fromBits((ellipseSize and 0xFFFFFFFFL).toInt())
            return (dy * dy) / (b * b) + (dx * dx) / (a * a) <= 1f
        }

        /**
         * Length left after removing padding. When bit 0x8 of flags is set, one byte of length
         * holds the pad length itself and is removed first. Example: length 10, flags 8, padding 3
         * gives 9 - 3 = 6; padding 10 exceeds 9, so a protocol error is raised and 0 returned.
         */
        @JvmStatic
        fun unpaddedLength(length: Int, flags: Int, padding: Int): Int {
            var payloadLength = length
            if ((flags and 8) != 0) {
                payloadLength-- // Padding length byte.
            }
            if (padding > payloadLength) {
                Preconditions2.protocolError("PROTOCOL_ERROR padding $padding > remaining length $payloadLength")
                return 0
            }
            return payloadLength - padding
        }

        /**
         * Reads four bytes least significant first; the lower three are masked to drop sign
         * extension, while the top byte needs no mask because its extra sign bits shift out.
         * Example: bytes 01 02 03 04 give 0x04030201. offset + 3 must lie inside the array.
         */
        @JvmStatic
        fun readIntLittleEndian(offset: Int, input: ByteArray): Int =
            (input[offset].toInt() and 0xff) or
                    ((input[offset + 1].toInt() and 0xff) shl 8) or
                    ((input[offset + 2].toInt() and 0xff) shl 16) or
                    (input[offset + 3].toInt() shl 24)

        /**
         * Inverse of readIntLittleEndian: toByte keeps the low eight bits of each shift, so
         * 0x04030201 writes 01 02 03 04 starting at offset.
         */
        @JvmStatic
        fun writeIntLittleEndian(bytes: ByteArray, value: Int, offset: Int) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Advances the writer until endExclusive falls strictly between the current end and
         * endPendingIndex, or both end and endExclusive are zero; that is the loop's only exit.
         * Each step advances, notifies the listener when the new end is ready, then retires the
         * entry.
         */
        @JvmStatic
        fun MeasureResult2.forEachPending(
            listener: MeasureBounds,
            endExclusive: Int
        ) {
            while (true) {
                val current = end
                if (endExclusive > current && endExclusive < endPendingIndex || current == 0 && endExclusive == 0) {
                    return
                }
                advance()
                if (isReady(end)) {
                    listener.onReady()
                }
                retire()
            }
        }

        /**
         * Remembers a Boolean state that starts true only when target is CLOSED and is rebuilt
         * whenever key changes. A StateEffects object holding that state and target is remembered,
         * recreated when either changes, and passed to Effects.launchedEffect together with key
         * and target.
         */
        @JvmStatic
        fun rememberVisibilityState(
            key: String,
            target: PanelState,
            composer: SlotComposer
        ): MutableValue<Boolean> {
            val keyChanged = composer.changed(key)
            var remembered = composer.rememberedValue()
            val empty = SlotDefaults.EMPTY
            // SlotDefaults.EMPTY marks a slot never written, so the first composition always
            // creates the value.
            if (keyChanged || remembered === empty) {
                remembered = MathUtils.stateOf(target == PanelState.CLOSED)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val visibilityState = remembered as MutableValue<Boolean>
            // Non-short-circuit or makes both changed calls run on every pass.
            val changed = composer.changed(visibilityState) or composer.changedInt(target.ordinal)
            var effect = composer.rememberedValue()
            if (changed || effect === empty) {
                effect = StateEffects(visibilityState, target, null, 23.toByte())
                composer.updateRememberedValue(effect)
            }
            Effects.launchedEffect(key, target, effect as Function2<Any?, Any?, Any?>, composer)
            return visibilityState
        }

        /**
         * Runs scrollBy inside runExclusive at Default priority and returns the amount it
         * reported; if the block never runs, the result stays 0.
         */
        @JvmStatic
        suspend fun awaitFloatResult(
            backgroundComposer: TaskRunner,
            nativePointer: Float
        ): Float {
            var consumed = 0f
            backgroundComposer.runExclusive(ScrollPriority.Default) {
                consumed = scrollBy(nativePointer)
            }
            return consumed
        }

        /**
         * statusCode is widened with toInt; codes 2 and 10 both become NOT_FOUND, and any code not
         * listed falls back to IO_FAILURE.
         */
        @JvmStatic
        fun toErrorCode(error: SftpException): FailureKind =
            when (error.statusCode.toInt()) {
                2, 10 -> FailureKind.NOT_FOUND
                3 -> FailureKind.ACCESS_DENIED
                8 -> FailureKind.SUBSYSTEM_UNAVAILABLE
                else -> FailureKind.IO_FAILURE
            }

        /**
         * Exceptions that already carry their meaning (cancellation, retryable, hash mismatch)
         * pass through unchanged so they are not wrapped twice; an SftpException gets a kind from
         * its status, and anything else becomes IO_FAILURE, with the original exception passed
         * along.
         */
        @JvmStatic
        fun wrapException(e: Exception): Exception = when (e) {
            is CancellationException, is RetryableIOException,
            is HashMismatchException,
            -> e

            is SftpException -> {
                RetryableIOException(toErrorCode(e), e)
            }

            else -> {
                RetryableIOException(FailureKind.IO_FAILURE, e)
            }
        }

        /**
         * Checks a wire-encoded public key: it must decode with no bytes left over, and its
         * payload must have the size and form its type requires. Each accepted case returns early;
         * every other path, including payload types not listed, reaches the warning at the end.
         */
        @JvmStatic
        fun validatePublicKey(algorithm: String, encodedKey: ByteArray) {
            val buffer = ArrayBackedBuffer(encodedKey)
            val keyInfo = SshPublicKeyOrSignature(buffer, 0.toByte())
            keyInfo.decode()
            if (!buffer.isAtEnd()) {
                Preconditions2.warn("Trailing bytes after certified public key", null)
                return
            }
            when (val payload = keyInfo.payload) {
                is Ed25519Key -> if (payload.publicKey.data.size == 32) {
                    return
                }

                is SkEd25519Key -> if (payload.publicKey.data.size == 32) {
                    return
                }

                is EcdsaKey -> {
                    // The curve name follows the algorithm prefix; an uncompressed point is one
                    // marker byte plus two coordinates, so 1 + 2×32 = 65, 1 + 2×48 = 97 and 1 +
                    // 2×66 = 133. An unknown curve maps to 0, and an empty point then fails the
                    // marker check.
                    val curve = StringChecks.stripPrefix(algorithm, "ecdsa-sha2-")
                    val publicKeyBytes = when (curve) {
                        "nistp256" -> 65
                        "nistp384" -> 97
                        "nistp521" -> 133
                        else -> 0
                    }
                    if (
                        payload.curve.name == curve &&
                        payload.point.data.size == publicKeyBytes &&
                        payload.point.data.getOrNull(0) == UNCOMPRESSED_POINT_MARKER
                    ) {
                        return
                    }
                }

                is SkEcdsaKey -> {
                    // Security-key ECDSA keys are accepted only on nistp256 with a 65-byte
                    // uncompressed point.
                    if (payload.curveName.contentEquals(
                            "nistp256".toByteArray()
                        ) &&
                        payload.point.data.size == 65 &&
                        payload.point.data.getOrNull(0) == UNCOMPRESSED_POINT_MARKER
                    ) {
                        return
                    }
                }

                is ChannelPairHandler -> {
                    // Exponent and modulus are checked as signed big-endian byte strings.
                    val parts = listOf(payload.exponent.value as ByteArray, payload.modulus.value as ByteArray)
                    for (item in parts) {
                        // Each value must be a positive integer without a redundant leading zero byte.
                        var valid = false
                        // Examples: 01 00 01 and 00 80 pass; 00 01 fails for its redundant zero,
                        // 80 for its sign bit, and 00 or 00 00 because no byte is nonzero, so
                        // valid stays false.
                        if (item.isNotEmpty() && item[0] >= 0) {
                            for (byte in item) {
                                if (byte != 0x00.toByte()) {
                                    // Reached at the first nonzero byte; the size check keeps
                                    // item[1] in range.
                                    valid = !(item.size != 1 && item[0] == 0x00.toByte() && item[1] >= 0)
                                    break
                                }
                            }
                        }
                        if (!valid) {
                            Preconditions2.warn("Invalid certified public key", null)
                            return
                        }
                    }
                    // Both exponent and modulus passed.
                    return
                }
            }
            Preconditions2.warn("Invalid certified public key", null)
        }

        /**
         * Option names must be non-empty printable ASCII ('!' through '~') and strictly
         * increasing, which also rules out duplicates; String comparison follows character codes,
         * so for ASCII this matches byte order. Example: "a" then "b" passes, while "b" then "a"
         * or "a" twice fails. Checking stops at the first bad entry.
         */
        @JvmStatic
        fun checkCertificateOptions(type: ListPacket) {
            var previous: String? = null
            for (option in type.entries as ArrayList<*>) {
                val name = (option as CertificateOption).value.name
                if (name.isEmpty() || name.any { v -> v < '!' || v >= '\u007f' } ||
                    (previous != null && name <= previous)
                ) {
                    Preconditions2.warn("Certificate options must have unique names in lexical order", null)
                    break
                }
                previous = name
            }
        }

        /**
         * Wraps completion in a runner carrying its context, using EmptyContextWrapper when the
         * context is the empty singleton, then calls f with p and that wrapper; whatever f returns
         * is passed back unchanged.
         */
        @JvmStatic
        fun invokeSuspendable(
            f: Function2<Any?, Any?, Any?>,
            p: Any?,
            completion: Continuation<Any?>
        ): Any? {
            val context = completion.context()
            val wrapper: SuspendableRunner =
                if (context === EmptyContext.INSTANCE) EmptyContextWrapper(completion)
                else ContextWrapper(completion, context)
            return f.invoke(p, wrapper)
        }

        /**
         * Shows an alert dialog that edits three text fields of a key. Each parameter owns a 3-bit
         * slot in dirty: 4 means changed and 2 unchanged in the first slot, 32 and 16 in the
         * second, 256 and 128 in the third.
         */
        @JvmStatic
        fun RenderKeyDetails(
            key: KeyDetails?,
            width: Function0<Any?>,
            height: ComposeFunction,
            composer: SlotComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1538687176)
            val dirty = changed or
                    (if (composer.changed(key)) 4 else 2) or
                    (if (composer.changedInstance(width)) 32 else 16) or
                    (if (composer.changedInstance(height)) 256 else 128)
            // 0x93 keeps bit 1 and the three unchanged bits; the result equals 146 only when all
            // three arguments are unchanged (2 + 16 + 128), which together with bit 1 clear lets
            // the body be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = SlotDefaults.EMPTY
                // The TaskHolder and its HolderCallbacks are created only on the first composition
                // and tied together through a disposable effect.
                var holder = composer.rememberedValue()
                if (holder === empty) {
                    holder = TaskHolder(width)
                    composer.updateRememberedValue(holder)
                }
                val description = holder as TaskHolder
                var dispose = composer.rememberedValue()
                if (dispose === empty) {
                    dispose = HolderCallbacks(description, 2.toByte())
                    composer.updateRememberedValue(dispose)
                }
                Effects.disposableEffect(description, dispose as Action, composer)

                // True when the key's slot is marked changed; the three field initializers below
                // are then rebuilt from the new key.
                val keyChanged = (dirty and 0xe) == 4
                var nameInit = composer.rememberedValue()
                if (keyChanged || nameInit === empty) {
                    nameInit = KeyFieldInitializers(key, 0.toByte())
                    composer.updateRememberedValue(nameInit)
                }
                @Suppress("UNCHECKED_CAST")
                val name = UiSupport.rememberDefault(
                    arrayOf<Any?>(key?.name), nameInit as Function0<Any?>, composer, 0
                ) as MutableValue<String>

                var destinationInit = composer.rememberedValue()
                if (keyChanged || destinationInit === empty) {
                    destinationInit = KeyFieldInitializers(key, 1.toByte())
                    composer.updateRememberedValue(destinationInit)
                }
                @Suppress("UNCHECKED_CAST")
                val destinationContent = UiSupport.rememberDefault(
                    arrayOf<Any?>(key?.name), destinationInit as Function0<Any?>, composer, 0
                ) as MutableValue<String>

                var descriptionInit = composer.rememberedValue()
                if (keyChanged || descriptionInit === empty) {
                    descriptionInit = KeyFieldInitializers(key, 2.toByte())
                    composer.updateRememberedValue(descriptionInit)
                }
                @Suppress("UNCHECKED_CAST")
                val description1 = UiSupport.rememberDefault(
                    arrayOf<Any?>(key?.name), descriptionInit as Function0<Any?>, composer, 0
                ) as MutableValue<String>

                // The confirm and text contents share the three field states and the holder, width
                // serves as the dismiss request, and (dirty shr 3) and 0xe moves width's slot
                // (bits 4 to 6) into the first slot for this call.
                DialogHost.alertDialog(
                    width,
                    LambdaSupport.rememberLambda(
                        1143669008,
                        DialogConfirmContent(height, name, destinationContent, description1, description, 9.toByte()),
                        composer
                    ),
                    null,
                    LambdaSupport.rememberLambda(1811050898, DialogDismissContent(width, 18.toByte()), composer),
                    LambdaSupport.rememberLambda(-1816534508, DialogTitleContent(key, 12.toByte()), composer),
                    LambdaSupport.rememberLambda(
                        664640085,
                        DialogTextContent(description, name, destinationContent, description1, 1.toByte()),
                        composer
                    ),
                    null, 0L, 0L, 0L, 0L, null, composer,
                    ((dirty shr 3) and 0xe) or 0x1b0c30, 16276
                )
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope receives RestartLambdas holding the same arguments and changed
            // flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambdas(key, width, height, changed, 7.toByte())
            }
        }

        /**
         * Places one radius on all four corners; the radius keeps its two floats packed as high
         * and low 32 bits, the layout hasUniformCorners reads.
         */
        @JvmStatic
        fun createRoundedRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: Long
        ): RawSpec {
            val cornerSize = Float.fromBits((cornerRadius shr 32).toInt())
            val horizontal = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
            val r = (cornerSize.toRawBits().toLong() shl 32) or (horizontal.toRawBits().toLong() and 0xFFFFFFFFL)
            return RawSpec(
                left,
                top,
                right,
                bottom,
                r,
                r,
                r,
                r
            )
        }

        /**
         * Searches the node chain from the head for the first SelectionListener among nodes whose
         * kind mask has bit 8. The walk stops once a node's aggregate mask no longer has bit 8.
         * The head must be non-null and a match must exist, since both are dereferenced with !!.
         */
        @JvmStatic
        fun findRelatedNode(
            layoutNode: IconSet,
            count: Boolean
        ): RelatedResult {
            var node: NodeLink? = null
            var temp: NodeLink? = layoutNode.nodes.head as NodeLink
            if ((temp!!.aggregateChildMask and 8) != 0) {
                outer@ while (temp != null) {
                    if ((temp.kindSet and 8) != 0) {
                        var next: NodeLink? = temp
                        var stack: NodeStack? = null
                        while (next != null) {
                            if (next is SelectionListener) {
                                node = next
                                break@outer
                            }
                            if ((next.kindSet and 8) != 0 && next is DelegatingNode) {
                                var child = next.delegate
                                var counted = 0
                                while (child != null) {
                                    if ((child.kindSet and 8) != 0) {
                                        counted++
                                        if (counted == 1) {
                                            next = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeLink>(16))
                                            }
                                            if (next != null) {
                                                stack.add(next)
                                                next = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                if (counted == 1) {
                                    continue
                                }
                            }
                            next = NodeTraversal.popOrNull(stack)
                        }
                    }

                    if ((temp.aggregateChildMask and 8) == 0) {
                        break
                    }
                    temp = temp.child
                }
            }
            val related = node!!.node
            // Falls back to a new RelatedState when the node has no semantics.
            val state = layoutNode.semantics() ?: RelatedState()
            return RelatedResult(related, count, layoutNode, state)
        }

        /**
         * Renders the list of keys and, when a key is chosen, the RenderKeyDetails dialog. The
         * selected key lives in plain remembered state, while the visibility flag comes from
         * rememberDefault with no inputs.
         */
        @JvmStatic
        fun RenderBottomSheet(
            snippetSettingsState: SnippetSettingsState,
            snippetSettingsCallbacks: SnippetSettingsCallbacks,
            modifier: ElementModifier,
            composer: SlotComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1295498453)
            val dirty = changed or
                    (if (composer.changed(snippetSettingsState)) 4 else 2) or
                    (if (composer.changed(snippetSettingsCallbacks)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = SlotDefaults.EMPTY
                var selected = composer.rememberedValue()
                if (selected === empty) {
                    selected = MathUtils.stateOf(null)
                    composer.updateRememberedValue(selected)
                }
                @Suppress("UNCHECKED_CAST")
                val keyDialog = selected as MutableValue<KeyDetails?>
                var visibleInit = composer.rememberedValue()
                if (visibleInit === empty) {
                    visibleInit = SheetFlagInit(9.toByte())
                    composer.updateRememberedValue(visibleInit)
                }
                @Suppress("UNCHECKED_CAST")
                val keyDialogVisible = UiSupport.rememberDefault(
                    arrayOfNulls<Any>(0), visibleInit as Function0<Any?>, composer, 48
                ) as MutableValue<Boolean>
                val keys = snippetSettingsState.keys
                val padding = Insets(16.0f, 16.0f, 16.0f, 16.0f)
                val spacing = Spacing(12.0f, Preconditions2(1.toByte()))
                // Bits 4 to 6 of dirty hold the callbacks' slot; 32 there means they changed,
                // which forces the list content and the save handler to be rebuilt.
                val callbacksBits = dirty and 0x70
                val contentChanged = composer.changed(keyDialogVisible) or composer.changedInstance(keys) or
                        (callbacksBits == 32)
                var content = composer.rememberedValue()
                if (contentChanged || content === empty) {
                    content = ListContent(keys, keyDialogVisible, keyDialog, snippetSettingsCallbacks, 12.toByte())
                    composer.updateRememberedValue(content)
                }
                // (dirty shr 6) and 0xe moves the modifier's slot (bits 7 to 9) into the first
                // slot for the list call.
                CommonHelpers.lazyList(
                    ((dirty shr 6) and 0xe) or 0x6180, 490, null, spacing, null, null,
                    content as Action, composer, null, modifier, padding, false
                )
                // The two branches open replace groups with different keys, so the composer can
                // tell the dialog branch from the empty one when visibility flips.
                if (keyDialogVisible.value) {
                    composer.startReplaceGroup(-379089837)
                    val value = keyDialog.value
                    val visibleChanged = composer.changed(keyDialogVisible)
                    var dismiss = composer.rememberedValue()
                    // Dismiss handlers close over both the visibility and the selected-key states
                    // and are rebuilt only when the visibility state object changes.
                    if (visibleChanged || dismiss === empty) {
                        dismiss = DismissHandlers(keyDialogVisible, keyDialog, 4.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    var save = composer.rememberedValue()
                    if (callbacksBits == 32 || save === empty) {
                        save = SaveHandlers(snippetSettingsCallbacks, keyDialog, 1.toByte())
                        composer.updateRememberedValue(save)
                    }
                    RenderKeyDetails(value, dismiss as Function0<Any?>, save as ComposeFunction, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-378726579)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambdas(snippetSettingsState, snippetSettingsCallbacks, modifier, changed, 6.toByte())
            }
        }

        /**
         * Six parameters give six 3-bit slots whose unchanged bits are 2, 16, 128, 1024, 8192 and
         * 65536, summing to 74898; 0x12493 adds bit 1, so the body is skipped only when every
         * argument is unchanged and bit 1 is clear.
         */
        @JvmStatic
        fun RenderInputField(
            busy: Boolean,
            enabled: Boolean,
            value: InputValue,
            style: FieldStyle,
            onAction: Action,
            onValueChange: Function0<Any?>,
            composer: SlotComposer,
            changed: Int
        ) {
            composer.startRestartGroup(162652752)
            val dirty = changed or
                    (if (composer.changedBoolean(busy)) 4 else 2) or
                    (if (composer.changedBoolean(enabled)) 32 else 16) or
                    (if (composer.changedInstance(value)) 256 else 128) or
                    (if (composer.changed(style)) 2048 else 1024) or
                    (if (composer.changedInstance(onAction)) 16384 else 8192) or
                    (if (composer.changedInstance(onValueChange)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // Input is active only when enabled and not busy; each change of active resets
                // expanded to false.
                val active = enabled && !busy
                val activeChanged = composer.changedBoolean(active)
                var flag = composer.rememberedValue()
                val empty = SlotDefaults.EMPTY
                if (activeChanged || flag === empty) {
                    flag = MathUtils.stateOf(false)
                    composer.updateRememberedValue(flag)
                }
                @Suppress("UNCHECKED_CAST")
                val expanded = flag as MutableValue<Boolean>
                // 0x380 masks value's slot (bits 7 to 9), where 256 means changed; changed(value)
                // is also consulted, and either one rebuilds the field model.
                val valueChanged = ((dirty and 0x380) == 256) or composer.changed(value)
                var model = composer.rememberedValue()
                if (valueChanged || model === empty) {
                    model = FieldStateFactory.create(value)
                    composer.updateRememberedValue(model)
                }
                FieldLayout.render(
                    model as FieldModel, null, null,
                    LambdaSupport.rememberLambda(
                        2086180348,
                        FieldLambdas(onValueChange, onAction, active, expanded, style, busy),
                        composer
                    ),
                    composer, 3072
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block holds the original arguments and changed flags.
                scope.block = FieldLambdas(busy, enabled, value, style, onAction, onValueChange, changed)
            }
        }

        /**
         * For each anchor, reads the first data slot of its group and hands owner to it if that
         * slot is a RestartScope. A group with no data slots yields SlotDefaults.EMPTY, which the
         * safe cast skips; an empty list does nothing.
         */
        @JvmStatic
        fun updateScopeOwners(writer: MeasureResult2, anchors: List<*>, owner: ScopeOwner) {
            if (anchors.isNotEmpty()) {
                val size = anchors.size
                for (index in 0 until size) {
                    val group = writer.anchorIndex(anchors[index] as SlotAnchor)
                    val address = writer.groupAddress(group)
                    val start = writer.dataIndex(writer.groups, address)
                    // A group's slots end where the next group's slots begin, so a start below
                    // that bound means at least one slot exists.
                    val slot = if (start < writer.slotsEnd(writer.groups, writer.groupAddress(group + 1))) {
                        writer.slots[writer.dataAddress(start)]
                    } else {
                        SlotDefaults.EMPTY
                    }
                    val scope = slot as? RestartScope
                    if (scope != null) {
                        scope.owner = owner
                    }
                }
            }
        }

        /**
         * Builds the continuation that runs f: a SuspendableRunner creates its own, otherwise the
         * wrapper is chosen by whether newContinuation's context is the empty singleton, and both
         * wrappers keep f and the two continuations.
         */
        @JvmStatic
        fun wrapContinuation(
            originalContinuation: Continuation<Any?>,
            newContinuation: Continuation<Any?>,
            f: Function2<Any?, Any?, Any?>
        ): Continuation<Any?> =
            when (f) {
                is SuspendableRunner -> {
                    f.create(newContinuation, originalContinuation)
                }

                else -> {
                    val context = newContinuation.context()
                    if (context === EmptyContext.INSTANCE) {
                        EmptyContextContinuation(newContinuation, originalContinuation, f)
                    } else
                        ContextContinuation(newContinuation, context, f, originalContinuation)
                }
            }

        /**
         * Parses an SSH certificate blob into a DispatchHub. The input is copied first, so later
         * changes by the caller do not reach the parsed data. KeyParseException reaches the
         * caller; any other exception is reported as a malformed certificate and yields null.
         */
        @JvmStatic
        fun parseCertificate(bytes: ByteArray): DispatchHub? = try {
            val parsedBytes = bytes.copyOf()
            val certBuffer = ArrayBackedBuffer(parsedBytes)
            // Only the leading algorithm name is read here; its length must not exceed 65535 or
            // the bytes left, so an oversized prefix fails before any read of the name.
            val nameLength = certBuffer.readUInt32()
            if (nameLength > 65535L || nameLength > (certBuffer.size() - certBuffer.buffer.position()).toLong()) {
                throw LengthOutOfRangeException(nameLength, certBuffer, "/seq/0", 0.toByte())
            }
            val signatureName = String(certBuffer.readBytes(nameLength), StandardCharsets.US_ASCII)
            // The certificate algorithm name maps to the plain key type the certified key must
            // have; names absent from the table are rejected.
            val expectedPublicKeyType = CertificateAlgorithms.keyTypes[signatureName] as String?
                ?: throw KeyParseException("Unsupported certificate algorithm: $signatureName", null)
            // A fresh buffer over the same copy lets the full decode start again from the
            // algorithm name.
            val status = ArrayBackedBuffer(parsedBytes)
            val certificate = OpenSshCertificate(status)
            certificate.parent = certificate
            certificate.decode()
            when {
                // Only a decode that consumed every byte continues; leftover bytes throw.
                status.isAtEnd() -> {
                    checkCertificateOptions(certificate.criticalOptions)
                    checkCertificateOptions(certificate.extensions)

                    // Rebuilds a standalone key blob, the key type as an SSH string followed by
                    // the certificate's key fields encoded by WireCodec, which is the form
                    // validatePublicKey decodes.
                    val publicKeyInfo = CommonHelpers.encodeSshString(expectedPublicKeyType.toByteArray()) +
                            WireCodec.encode(certificate.publicKey, 16384L)

                    validatePublicKey(
                        expectedPublicKeyType,
                        publicKeyInfo
                    )

                    val caPublicKeyInfo = ArrayBackedBuffer(
                        certificate.signatureKey.data
                    )
                    val caPublicKey = SshPublicKeyOrSignature(
                        caPublicKeyInfo,
                        0.toByte()
                    )

                    caPublicKey.decode()
                    when {
                        // The CA key must decode with nothing left over and use one of the five
                        // listed algorithms; anything else throws.
                        !caPublicKeyInfo.isAtEnd() || !setOf(
                            "ssh-ed25519",
                            "ssh-rsa",
                            "ecdsa-sha2-nistp256",
                            "ecdsa-sha2-nistp384",
                            "ecdsa-sha2-nistp521",
                        )
                            .contains(caPublicKey.algorithmName) ->
                            throw KeyParseException("Unsupported certificate authority key", null)

                        else -> {
                            validatePublicKey(
                                caPublicKey.algorithmName,
                                certificate.signatureKey.data
                            )

                            // The CA key bytes are copied so the returned key does not share the
                            // array held by the certificate.
                            DispatchHub(
                                parsedBytes,
                                certificate,
                                CertificateKey(
                                    expectedPublicKeyType,
                                    publicKeyInfo
                                ),
                                CertificateKey(
                                    caPublicKey.algorithmName,
                                    certificate.signatureKey.data.copyOf()
                                ),
                                14.toByte()
                            )
                        }
                    }
                }

                else -> throw KeyParseException("Trailing bytes after certificate", null)
            }
        } catch (e: KeyParseException) {
            throw e
        } catch (e: Exception) {
            Preconditions2.warn("Malformed SSH certificate", e)
            null
        }

        /**
         * Asks the owner's focus manager for its active target and returns it only when attached;
         * a null target also gives null.
         */
        @JvmStatic
        fun findFocusedNode(infoElement: FocusEntry): FocusEntry? =
            (NodeTraversal.requireOwner(infoElement).focusOwner as FocusManagerNode).activeTarget()
                .takeIf { it?.isAttached ?: false }

        /**
         * Returns Rect2.ZERO unless the entry is attached, has a coordinator, and that
         * coordinator's root is found and attached; in that case the root is passed to
         * toLocalRect.
         */
        @JvmStatic
        fun getFocusedRect(requestedFocusRect: FocusEntry): Rect2 =
            if (!requestedFocusRect.isAttached) Rect2.ZERO else (
                    requestedFocusRect.coordinator
                        ?.let { UiSupport.findRootOrNull(it) }
                        ?.takeIf { it.isAttached }
                        ?.let(requestedFocusRect::toLocalRect) ?: Rect2.ZERO)

        /**
         * Depth-first search below the entry for the first attached focus node whose state ordinal
         * is 0, 1 or 2. Ordinal 3 lets the search continue, any other ordinal ends it with
         * noBranchMatched and null. Links come off a LIFO stack, so later-pushed children are
         * visited first.
         */
        @JvmStatic
        fun findFocusedChild(infoElement: FocusEntry): FocusEntry? {
            val attached = infoElement.node.isAttached
            if (attached) {
                if (!attached) {
                    Checks.fail("visitChildren called on an unattached node")
                }
                val stack = NodeStack(arrayOfNulls<NodeLink>(16))
                val focusedNode = infoElement.node
                val child = focusedNode.child
                if (child == null) {
                    NodeTraversal.addChildren(stack, focusedNode)
                } else {
                    stack.add(child)
                }
                while (true) {
                    var size = stack.size
                    if (size == 0) {
                        return null
                    }
                    size--
                    val removed = stack.removeAt(size) as NodeLink
                    // When the aggregate mask lacks bit 0x400, the link itself is not scanned and
                    // its children are pushed instead.
                    if ((removed.aggregateChildMask and 0x400) == 0) {
                        NodeTraversal.addChildren(stack, removed)
                        continue
                    }
                    var link: NodeLink? = removed
                    while (link != null) {
                        if ((link.kindSet and 0x400) != 0) {
                            var branches: NodeStack? = null
                            var node: NodeLink? = link
                            while (node != null) {
                                if (node is FocusEntry) {
                                    if (node.node.isAttached) {
                                        val ordinal = node.focusState().ordinal
                                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                            return node
                                        }
                                        if (ordinal != 3) {
                                            Failures.noBranchMatched()
                                            return null
                                        }
                                    }
                                } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            // As in findRelatedNode, a single matching delegate is
                                            // followed in place, while several go onto the
                                            // branches stack.
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = NodeStack(arrayOfNulls<NodeLink>(16))
                                                }
                                                if (node != null) {
                                                    branches.add(node)
                                                    node = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                node = NodeTraversal.popOrNull(branches)
                            }
                            // Only the first link carrying bit 0x400 in its kind mask is scanned
                            // before the next stack entry is taken.
                            break
                        }
                        link = link.child
                    }
                }
            }
            return null
        }

        /**
         * True unless a paragraph style is present and its mode gives a Restriction of kind 1; a
         * missing style or paragraph style gives true.
         */
        @JvmStatic
        fun hasNoRestriction(descriptor: FieldDescriptor): Boolean {
            val paragraph = descriptor.style?.paragraphStyle
            val restriction = if (paragraph != null) Restriction(paragraph.mode) else null
            return !(restriction != null && restriction.kind == 1)
        }

        /**
         * Packs the drag x in the high 32 bits and y in the low 32 bits as raw float bits; the
         * source's event must be a DragEvent or the cast throws.
         */
        @JvmStatic
        fun getDragPosition(source: NetworkHelper): Long {
            val event = source.event as DragEvent
            val x = event.x
            val y = event.y
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Intercepts once and caches: the first call stores either an Interceptor wrapping the
         * continuation or, when the context has no interceptor, the continuation itself, and later
         * calls return the stored value. Continuations that are not Continuation2 are returned as
         * they are.
         */
        @JvmStatic
        fun getOrCreateInterceptor(continuation: Continuation<Any?>): Continuation<Any?> =
            if (continuation is Continuation2)
                (continuation.intercepted ?: run {
                    val interceptor = continuation.context().get(KeyType.INTERCEPTOR) as ContextInterceptor?
                    if (interceptor != null) {
                        Interceptor(
                            interceptor,
                            continuation
                        )
                    } else {
                        continuation
                    }.also {
                        continuation.intercepted = it
                    }
                })
            else continuation

        /**
         * True only when the layout node is looking ahead and is also the lookahead root; a
         * missing coordinator or layout node gives false.
         */
        @JvmStatic
        fun hasLookaheadLayout(target: FocusEntry): Boolean {
            val coordinator = target.coordinator
            val layoutNode = coordinator?.layoutNode
            return if (layoutNode?.isLookingAhead ?: false) {
                val coordinator1 = target.coordinator
                coordinator1?.layoutNode?.isLookingAheadRoot ?: false
            } else {
                false
            }
        }

        /**
         * Checks a 4×4 identity, ones at indices 0, 5, 10 and 15 and zeros elsewhere, by exact
         * float comparison; arrays shorter than 16 give false and entries past index 15 are
         * ignored.
         */
        @JvmStatic
        fun isIdentityMatrix(values: FloatArray): Boolean {
            return if (values.size < 16) false else (
                    values.getOrNull(0) == 1.0f && values.getOrNull(1) == 0.0f && values.getOrNull(2) == 0.0f &&
                            values.getOrNull(3) == 0.0f && values.getOrNull(4) == 0.0f && values.getOrNull(5) == 1.0f &&
                            values.getOrNull(6) == 0.0f && values.getOrNull(7) == 0.0f && values.getOrNull(8) == 0.0f &&
                            values.getOrNull(9) == 0.0f && values.getOrNull(10) ==
                            1.0f && values.getOrNull(11) == 0.0f && values.getOrNull(12) == 0.0f && values.getOrNull(13) == 0.0f &&
                            values.getOrNull(14) == 0.0f && values.getOrNull(15) == 1.0f)
        }

        /**
         * Tests whether a point lies in the clip by building a 0.01-wide square around it and
         * combining the clip with that square into a second holder; a non-empty result path means
         * true. Both holders are released before returning, and NaN coordinates go to
         * HolderFactory.fail.
         */
        @JvmStatic
        fun isRectIntersecting(x: Float, y: Float, clip: Holder): Boolean {
            val left = x - 0.005f
            val top = y - 0.005f
            val right = x + 0.005f
            val bottom = y + 0.005f
            val arrayAndroidPath = HolderFactory.obtain()
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                HolderFactory.fail("Invalid rectangle, make sure no value is NaN")
            }

            // The bounds RectF is created on first use and reused for later rectangles on the same
            // holder.
            val rect = arrayAndroidPath.bounds ?: RectF().also { arrayAndroidPath.bounds = it }
            rect.set(left, top, right, bottom)
            arrayAndroidPath.path.addRect(arrayAndroidPath.bounds!!, Path.Direction.CCW)

            val intersection = HolderFactory.obtain()
            intersection.combine(clip, arrayAndroidPath, 1)
            val empty = intersection.path.isEmpty
            intersection.release()
            arrayAndroidPath.release()
            return !empty
        }

        @JvmStatic
        fun getLocalizedString(context: Context, id: Int, vararg args: Any?): String = LocalizedText.get(context, id, *args)

        /**
         * Reports a state error naming the source when it is already destroyed; otherwise does
         * nothing.
         */
        @JvmStatic
        fun checkNotDestroyed(source: ByteSource) {
            if (source.isDestroyed) {
                Failures.stateError(source, " is already destroyed")
            }
        }

        /**
         * Edges count as inside, and any NaN coordinate fails a comparison and gives false.
         * Example: a rect spanning 0 to 10 and the point (10, 0) return true.
         */
        @JvmStatic
        fun containsPoint(rect: Rect2, x: Float, y: Float): Boolean {
            if (x <= rect.right && rect.left <= x) {
                if (y <= rect.bottom && rect.top <= y) {
                    return true
                }
            }
            return false
        }
    }

    final override fun nextIndex(index: Int): Int = indexAfter(index)

    final override fun previousIndex(index: Int): Int = indexBefore(index)

    /**
     * Returns the previous index only when yet another index lies before it, else -1. Example:
     * with indices 0 to 5, index 2 gives 1 because 0 precedes it, and index 1 gives -1.
     */
    final override fun previousWithMore(index: Int): Int {
        val previous = indexBefore(index)
        if (previous != -1 && indexBefore(previous) != -1) {
            return previous
        }
        return -1
    }

    /**
     * Mirror of previousWithMore: with indices 0 to 5, index 3 gives 4 because 5 follows, while
     * index 4 gives -1.
     */
    final override fun nextWithMore(index: Int): Int {
        val next = indexAfter(index)
        if (next != -1 && indexAfter(next) != -1) {
            return next
        }
        return -1
    }

    /**
     * Must return -1 when no earlier index exists; previousWithMore relies on that sentinel.
     */
    abstract fun indexBefore(index: Int): Int

    abstract fun onError(error: Throwable)

    abstract fun onCertificate(certificate: DispatchHub)

    /**
     * Must return -1 when no later index exists; nextWithMore relies on that sentinel.
     */
    abstract fun indexAfter(index: Int): Int
}
