/*
 * Gathers several callback interfaces in one class whose behaviour branches on the kind byte:
 * profile-install logging, hit-test hooks, identity offset mapping, marker filtering and key names
 * in toString. Two suspend functions run as label-driven state machines. startForward asks an SSH
 * session for a remote forward and registers it under "host:port". openSftp and initSftp admit,
 * send and await the SFTP version handshake, then launch the channel reader and dispatcher.
 * Continuation objects carry every local across suspensions, so each stage saves its values before
 * suspending and restores them on resume. The companion holds stateless helpers for HTTP
 * protocols, typefaces and SFTP parsing.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import java.io.EOFException
import java.io.Serializable
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class ProtocolCodec(val kind: Byte) : ProfileInstallCallback, HitSource, LoggerProvider, IndexMapping,
    EventFilter, ViewBoundsProvider, KeyEntryProvider, ScrollFeedbackListener {
    private fun clearState() {
    }

    private fun handleResult(code: Int, data: Serializable?) {
    }

    open fun updatePosition(anchor: PopupAnchor?, x: Int, y: Int) {
    }

    /**
     * Ignores the name and hands back Loggers.noop for every request.
     */
    override fun loggerFor(name: String): Logger {
        return Loggers.noop
    }

    override fun interceptsOutOfBounds(node: ModifierNode): Boolean {
        return false
    }

    override fun nodeKind(): Int {
        return 8
    }

    /**
     * Converts the modifier node to its layout node, runs NodeQueries.query on it with false as
     * the flag, and lets NodeTests.passes decide the answer.
     */
    override fun isHitTarget(node: ModifierNode): Boolean {
        return NodeTests.passes(NodeQueries.query(Converters.layoutNodeOf(node), false))
    }

    /**
     * Maps the incoming position into the outer coordinator's space with fromParentPosition, then
     * hands the hit test back to that same outer coordinator using the semantics source.
     */
    override fun childHitTest(node: LayoutNode, position: Long, results: HitResults, pointerType: Int, isInLayer: Boolean) {
        val nodeList = node.nodes
        val coordinator = nodeList.outer as Coordinator
        val parentPosition = coordinator.fromParentPosition(position)
        // Semantics hit tests always run as touch input.
        (nodeList.outer as Coordinator).hitTest(Coordinator.SEMANTICS_SOURCE, parentPosition, results, 1, isInLayer)
    }

    /**
     * Kind 11 stays silent; every other kind writes the compressed-profile diagnostic at debug
     * level under the ProfileInstaller tag.
     */
    override fun onCompressedProfile() {
        when (this.kind) {
            11.toByte() -> Unit
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun consumesHit(results: HitResults, node: LayoutNode): Boolean {
        return false
    }

    /**
     * Offsets pass through unchanged in both directions, so toOriginal(toTransformed(5)) is 5 and
     * the two methods stay inverse.
     */
    override fun toTransformed(offset: Int): Int {
        return offset
    }

    override fun toOriginal(offset: Int): Int {
        return offset
    }

    /**
     * Children are skipped only when the node has a semantics configuration that merges its
     * descendants; a null configuration, or one that does not merge, lets the hit test descend.
     */
    override fun shouldHitTestChildren(node: LayoutNode): Boolean {
        val config = node.semanticsConfig()
        return !(config != null && config.mergesDescendants)
    }

    /**
     * Runs as a resumable state machine. Label 0 saves the arguments into the continuation and
     * asks the session for a forward on bindPort. Label 1 restores them after resumption, and both
     * fall through to registration. Returns the RemoteForward, null when no port came back, or
     * COROUTINE_SUSPENDED while waiting.
     */
    fun startForward(
        scope: ScopeHandle,
        session: SshSession,
        bindHost: String,
        bindPort: Int,
        targetHost: String,
        targetPort: Int,
        completion: BaseContinuation,
    ): Any? {
        // Reuses completion only when it is a ForwardContinuation whose label has the top bit set,
        // clearing that bit before dispatching; any other continuation is wrapped in a new
        // ForwardContinuation.
        val cont = if (completion is ForwardContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            ForwardContinuation(this, completion)
        }
        var result = cont.result
        val ownerScope: ScopeHandle
        val activeSession: SshSession
        val host: String
        val destHost: String
        val destPort: Int
        when (cont.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                ownerScope = scope
                cont.scope = scope
                activeSession = session
                cont.session = session
                host = bindHost
                cont.bindHost = bindHost
                destHost = targetHost
                cont.targetHost = targetHost
                destPort = targetPort
                cont.targetPort = targetPort
                // The label is advanced before requestForward is called, so a resumption enters
                // the restore branch instead of repeating the request.
                cont.label = 1
                result = session.requestForward(bindPort, cont, bindHost)
                val suspended = COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                destPort = cont.targetPort
                destHost = cont.targetHost
                host = cont.bindHost
                activeSession = cont.session
                ownerScope = cont.scope
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The resumed value is read as the bound port; a null port returns null and registers
        // nothing. With bindHost "localhost" and a bound port of 2222, the forward is stored under
        // the key "localhost:2222".
        val boundPort = result as Int?
        if (boundPort != null) {
            val forward = RemoteForward(ownerScope, activeSession, destHost, destPort, host, boundPort, host, boundPort)
            val key = "$host:$boundPort"
            val task = ForwardTask(forward, null)
            // The forward gets its own scope. It is built from the session context plus a ChildJob
            // made from the session's job, which is looked up by JobKey.KEY and may be null.
            val context = activeSession.sessionScope.context
            val parent = context.get(JobKey.KEY) as JobRef?
            val forwardScope = Scopes.scopeOf(context.plus(ChildJob(parent)))
            // A forward registered under the same key is replaced and its scope cancelled.
            val previous = activeSession.forwards.put(key, ForwardEntry(forwardScope, task)) as ForwardEntry?
            if (previous != null) {
                Scopes.cancel(previous.scope, null)
            }
            return forward
        }
        return null
    }

    /**
     * Builds a PemBlock channel over the client and a fresh scope from the IO dispatcher plus a
     * supervisor job, then runs the handshake in initSftp. That scope later owns the reader and
     * dispatcher jobs.
     */
    fun openSftp(client: Client, limit: Long, completion: OpenSftpContinuation): Any? {
        val channel = PemBlock(client)
        val dispatcher = IoDispatcher.INSTANCE
        val job = Common.supervisorJob()
        return this.initSftp(client, channel, Scopes.scopeOf(ContextUtils.plus(dispatcher, job)), limit, completion)
    }

    /**
     * Runs the SFTP version handshake as a state machine: label 1 follows admission through the
     * gate, label 2 follows sending the INIT packet, and label 3 follows receiving the reply. The
     * state captured at entry drives the guarded blocks below. A run that never suspends falls
     * through every stage, while resuming at label 2 skips admission and sending and goes straight
     * to checking the send result. Returns SftpSuccess with the session, SftpFailure, SftpError,
     * SftpClosed, or COROUTINE_SUSPENDED.
     */
    fun initSftp(client: Client, channel: PemBlock, scope: ScopeHandle, limit: Long, completion: BaseContinuation): Any? {
        // Same reuse rule as startForward: the top bit of label marks the continuation as this
        // method's own and is cleared before use.
        val cont = if (completion is SftpInitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            SftpInitContinuation(this, completion)
        }
        var result = cont.result
        val state = cont.label
        val suspended = COROUTINE_SUSPENDED
        var maxSize = limit
        val owner: Client
        val ownerScope: ScopeHandle
        val gate: AdmissionGate
        val engine: RequestEngine
        lateinit var initPacket: ByteBuffer
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                gate = AdmissionGate()
                engine = RequestEngine(channel, gate)
                // SSH_FXP_INIT payload: protocol version 3
                initPacket = ByteBuffer.allocate(4)
                initPacket.putInt(3)
                val request = SizedRequest(2, null, 5.toByte())
                owner = client
                cont.client = client
                ownerScope = scope
                cont.scope = scope
                cont.gate = gate
                cont.engine = engine
                cont.initPacket = initPacket
                cont.limit = maxSize
                cont.label = 1
                result = gate.admit(Admission(request), cont)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                maxSize = cont.limit.toLong()
                initPacket = cont.initPacket
                engine = cont.engine
                gate = cont.gate
                ownerScope = cont.scope
                owner = cont.client
                ResultChecks.throwOnFailure(result)
            }
            // Labels 2 and 3 restore everything except initPacket, which is set to null once the
            // packet has been sent.
            2, 3 -> {
                maxSize = cont.limit.toLong()
                engine = cont.engine
                gate = cont.gate
                ownerScope = cont.scope
                owner = cont.client
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The admission result must be true; a false answer returns an error without sending
        // anything.
        if (state <= 1) {
            if (!(result as Boolean)) {
                return SftpError("Failed to admit SFTP INIT")
            }
            val packet = initPacket.array()
            cont.client = owner
            cont.scope = ownerScope
            cont.gate = gate
            cont.engine = engine
            // The packet bytes are already taken, so the buffer is dropped from the continuation
            // before the send can suspend.
            cont.initPacket = null
            cont.limit = maxSize
            cont.label = 2
            result = engine.send(1, packet, cont)
            if (result === suspended) {
                return suspended
            }
        }
        if (state <= 2) {
            // Send failures are handed back unchanged; only an SftpSuccess moves on to waiting for
            // the reply.
            val reply = result as SftpResult
            if (reply !is SftpSuccess) {
                if (reply is SftpFailure) {
                    return reply
                }
                if (reply is SftpError) {
                    return reply
                }
                if (reply is SftpClosed) {
                    return reply
                }
                Unreachable.fail()
                return null
            }
            cont.client = owner
            cont.scope = ownerScope
            cont.gate = gate
            cont.engine = engine
            cont.initPacket = null
            cont.limit = maxSize
            cont.label = 3
            result = engine.receive(cont)
            if (result === suspended) {
                return suspended
            }
        }
        val response = result as SftpResult
        if (response is SftpSuccess) {
            val packet = response.value as SftpPacket
            val type = packet.type
            // The reply must be packet type 2; any other type, say 4, yields an error naming that
            // type.
            if (type != 2) {
                return SftpError("Expected SSH_FXP_VERSION (2), got $type")
            }
            // Exceptions for which ContextUtils.recoverable returns null propagate; any other
            // parsing exception becomes a malformed-version error.
            val parser = try {
                val reader = VersionParser(ByteReader(packet.payload()), 0.toByte())
                reader.owner = reader
                reader.parse()
                reader
            } catch (e: Exception) {
                if (ContextUtils.recoverable(e) == null) {
                    throw e
                }
                return SftpError("Malformed SSH_FXP_VERSION payload")
            }
            // The version used is capped at 3: a server reporting 5 gives 3, one reporting 2 keeps
            // 2, and both numbers are logged.
            val version = Math.min(3L, parser.version).toInt()
            val log = SftpSession.LOG
            val serverVersion = parser.version
            log.debugArgs(version, serverVersion)
            // Extensions are read again from the same payload; a parse failure closes the client
            // before returning the error.
            val extensions = try {
                parseExtensions(packet.payload())
            } catch (e: SftpParseException) {
                owner.close()
                return SftpError("Malformed SFTP extensions")
            }
            val names = extensions.keys
            if (!names.isEmpty()) {
                log.debugWith(names, "SFTP server extensions: {}")
            }
            val engineChannel = engine.channel
            // The reader job must not exist yet. The reader task is launched before the dispatcher
            // task, both in the scope passed in, and only then is the session built with the size
            // limit. A channel that already has a reader job ends in an illegal-state failure.
            if (engineChannel.readerJob == null) {
                engineChannel.readerJob = Support.launch(ownerScope, null, null, ChannelTask(engineChannel, null, 10.toByte()), 3)
                engine.dispatchJob = Support.launch(ownerScope, null, null, EngineTask(engine, null, 9.toByte()), 3)
                return SftpSuccess(SftpSession(owner, engine, gate, extensions, maxSize))
            }
            Failures.illegalState("Check failed.")
            return null
        }
        // Receive failures are returned unchanged, just like send failures.
        if (response is SftpFailure) {
            return response
        }
        if (response is SftpError) {
            return response
        }
        if (response is SftpClosed) {
            return response
        }
        Unreachable.fail()
        return null
    }

    /**
     * Fills rect with the whole display size taken from the view's resources, at origin 0,0, with
     * nothing subtracted for system bars or insets.
     */
    open fun visibleDisplayFrame(view: View, rect: Rect) {
        val displayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Kind 11 logs nothing. For other kinds, each listed code maps to its name. Codes 6, 7 and 8
     * go to the error log with data cast to Throwable, so data must be a Throwable or null there;
     * the rest go to debug. An unlisted code such as 9 logs the empty string.
     */
    override fun onResult(code: Int, data: Serializable?) {
        var result = ""
        when (this.kind) {
            11.toByte() ->
            Unit else -> {
                when (code) {
                    1 -> result = "RESULT_INSTALL_SUCCESS"
                    2 -> result = "RESULT_ALREADY_INSTALLED"
                    3 -> result = "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> result = "RESULT_NOT_WRITABLE"
                    5 -> result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> result = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> result = "RESULT_IO_EXCEPTION"
                    8 -> result = "RESULT_PARSE_EXCEPTION"
                    10 -> result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> result = "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", result)
                } else {
                    Log.e("ProfileInstaller", result, data as Throwable?)
                }
            }
        }
    }


    /**
     * Kind 0x1c accepts only response markers, every other kind only request markers; the result
     * is never null.
     */
    override fun accepts(marker: Marker): Boolean? {
        return when (kind) {
            0x1c.toByte() -> marker is ResponseMarker
            else -> marker is RequestMarker
        }
    }


    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {

    }

    /**
     * Kinds 22, 23 and 24 print as a key tag with the hash in hex and the owner type's simple
     * name; a hash of 255 on kind 24 gives "CreationExtras.Key@ff<Bundle>". Any other kind uses
     * the default toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            22.toByte() -> {
                val hash: Int = this.hashCode()
                Radix.check(16)
                val hex = Integer.toString(hash, 16)
                "CreationExtras.Key@" + hex + '<' + ClassNames.of(SavedStateRegistryOwner::class.java).simpleName() + '>'
            }
            23.toByte() -> {
                val hash: Int = this.hashCode()
                Radix.check(16)
                val hex = Integer.toString(hash, 16)
                "CreationExtras.Key@" + hex + '<' + ClassNames.of(ViewModelOwner::class.java).simpleName() + '>'
            }
            24.toByte() -> {
                val hash: Int = this.hashCode()
                Radix.check(16)
                val hex = Integer.toString(hash, 16)
                "CreationExtras.Key@" + hex + '<' + ClassNames.of(Bundle::class.java).simpleName() + '>'
            }
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Drops every HTTP_1_0 entry and maps the rest to their wire names, keeping order and
         * duplicates; for [HTTP_1_0, HTTP_1_1] the result holds only HTTP_1_1's wire name.
         */
        @JvmStatic
        fun protocolWireNames(list: List<HttpProtocol>): ArrayList<String> {
            val kept = ArrayList<HttpProtocol>()
            for (protocol in list) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    kept.add(protocol)
                }
            }
            val names: ArrayList<String> = ArrayList(CollectionUtils.sizeOrDefault(kept, 10))
            for (protocol in kept) {
                names.add(protocol.wireName)
            }
            return names
        }

        // Each name is written as a length byte followed by its UTF-8 text.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeStrings(list: List<HttpProtocol>): ByteArray {
            val buffer = Buffer()

            for (name in protocolWireNames(list)) {
                // The length byte is the string's character count. For the names "http/1.1" and
                // "h2" the output is 12 bytes: 8, the eight characters, 2, then the two
                // characters.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reading buffer.size bytes drains the whole buffer into the returned array.
            return buffer.readByteArray(buffer.size)
        }

        /**
         * Bit 1 of flags drops the content type. The body always spans the whole array, checked
         * with offset 0 and the full length.
         */
        @JvmStatic
        fun wrapBytes(flags: Int, contentType: ClientKey?, bytes: ByteArray): BytesBody {
            val type = if (flags and 1 != 0) null else contentType
            val length = bytes.size
            ByteChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return BytesBody(
                length,
                type,
                bytes
            )
        }
        /**
         * Style 0 with NORMAL or BOLD and no family name returns the shared default typefaces.
         * Otherwise a null family starts from Typeface.DEFAULT, while an empty but non-null name
         * is still passed to Typeface.create. The weight comes from font, and style 1 selects
         * italic. The three-argument Typeface.create needs API 28 or later.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, font: FontStyle, style: Int): Typeface {
            if (style == 0 && Equality.areEqual(font, FontStyle.NORMAL) && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            if (style == 0 && Equality.areEqual(font, FontStyle.BOLD) && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT_BOLD
            }

            val family = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            return Typeface.create(
                family,
                font.weight,
                style == 1
            )
        }

        /**
         * Only the nameless NORMAL style-0 case has a shortcut here. Otherwise
         * Support.typefaceStyle combines font and style into one style value. That value is used
         * with the named family when a name is given, and with the default family when the name is
         * null or empty.
         */
        @JvmStatic
        fun createTypefaceForStyle(familyName: String?, font: FontStyle, style: Int): Typeface {
            if (style == 0 && Equality.areEqual(font, FontStyle.NORMAL) && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }

            val typefaceStyle = Support.typefaceStyle(font, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        /**
         * Works on a duplicate, so the caller's buffer position does not move. The leading 4-byte
         * version is skipped, then name and value strings are read in pairs until no data remains.
         * The size check runs before each pair, so 128 pairs are accepted but any further data
         * throws; a repeated name also throws.
         */
        @JvmStatic
        @Throws(SftpParseException::class)
        fun parseExtensions(buffer: ByteBuffer): Map<String, String> {
            val data = buffer.duplicate()
            if (4 > data.remaining()) {
                throw SftpParseException("version length 4 exceeds remaining response data ${data.remaining()}")
            }
            data.getInt()

            val extensions = LinkedHashMap<String, String>()
            while (data.hasRemaining()) {
                if (extensions.size >= 128) {
                    throw SftpParseException("Too many SFTP extensions")
                }

                val nameBytes = Common.readBlock(data, "SFTP string")
                val name = String(nameBytes, Charsets.UTF_8)

                val valueBytes = Common.readBlock(data, "SFTP string")
                val previous = extensions.put(name, String(valueBytes, Charsets.UTF_8))
                if (previous != null) {
                    throw SftpParseException("Duplicate SFTP extension")
                }
            }
            return Maps.readOnlyCopy(extensions)
        }

        /**
         * Works on a duplicate of the buffer. The entry count comes from Common.readCount, and
         * each entry is read in order as a name string, a long-name string and an attribute block.
         */
        @JvmStatic
        @Throws(SftpParseException::class)
        fun parseNameEntries(buffer: ByteBuffer): ArrayList<DirectoryEntry> {
            val data = buffer.duplicate()
            val count = Common.readCount(12, "NAME entry count", data)

            val entries = ArrayList<DirectoryEntry>(count)

            for (index in 0 until count) {

                val nameBytes = Common.readBlock(data, "SFTP string")
                val name = String(nameBytes, Charsets.UTF_8)

                val longNameBytes = Common.readBlock(data, "SFTP string")
                val longName = String(longNameBytes, Charsets.UTF_8)
                val attributes = Converters.readAttributes(data)

                entries.add(
                    DirectoryEntry(
                        name,
                        longName,
                        attributes
                    )
                )
            }
            return entries
        }

        /**
         * Fewer than 4 bytes yields FAILURE. Otherwise the leading int is read from a duplicate,
         * leaving the caller's position unchanged, and mapped through ProtocolError.fromCode.
         */
        @JvmStatic
        fun parseStatusCode(buffer: ByteBuffer): ProtocolError {
            return if (buffer.remaining() < 4) {
                ProtocolError.FAILURE
            } else ProtocolError.fromCode(buffer.duplicate().getInt())
        }

        /**
         * Reads from a duplicate. With fewer than 4 bytes the code falls back to 4. A message
         * string is read only when at least 4 more bytes remain after the code, so a buffer
         * holding just the code gets the status name as its message.
         */
        @JvmStatic
        @Throws(SftpParseException::class)
        fun parseStatusResponse(buffer: ByteBuffer): SftpFailure {
            val data = buffer.duplicate()
            val code = if (data.remaining() >= 4) {
                if (4 <= data.remaining()) {
                    data.getInt()
                } else {
                    throw SftpParseException("status code length 4 exceeds remaining response data ${data.remaining()}")
                }
            } else 4


            val status = ProtocolError.fromCode(code)

            val message: String =
                if (data.remaining() >= 4) {
                    val messageBytes = Common.readBlock(data, "SFTP string")
                    String(messageBytes, Charsets.UTF_8)
                } else {
                    status.name
                }

            return SftpFailure(status, message)
        }

        /**
         * Matches exact strings, and any string starting with "h3", such as "h3-29", maps to
         * HTTP_3. Other input is reported through Failures.ioFailure, and null is returned only if
         * that call comes back.
         */
        @JvmStatic
        fun parseProtocol(str: String): HttpProtocol? {
            return when {
                str == "http/1.0" -> HttpProtocol.HTTP_1_0
                str == "http/1.1" -> HttpProtocol.HTTP_1_1
                str == "h2_prior_knowledge" -> HttpProtocol.H2_PRIOR_KNOWLEDGE
                str == "h2" -> HttpProtocol.HTTP_2
                str == "spdy/3.1" -> HttpProtocol.SPDY_3
                str == "quic" -> HttpProtocol.QUIC
                StringUtils.startsWith(str, "h3", false) -> HttpProtocol.HTTP_3
                else -> {
                    Failures.ioFailure("Unexpected protocol: $str")
                    null
                }
            }
        }
    }
}
