/*
 * Gives the wire structs extra names through type aliases and extension properties that read and
 * write their existing fields, so several names share one backing field: requestName and name both
 * set request, while payload and data both set handler. The Int setters of ChannelOpenState store
 * the value as an unsigned 32-bit Long, whereas the TwoSegmentWriter counts are widened with their
 * sign kept.
 */
package unnamed

// The names the Kotlin files of the SSH layer give the fields of the wire structs that other
// files read and write under their own names.

typealias GlobalRequestMessage = GlobalRequestHandler
typealias GlobalRequest = GlobalRequestHandler
typealias HostKeysPayload = HostkeysPayload
typealias HostKeyList = HostkeysProvePayload
typealias KeepAliveEntry = KeepalivePayload
typealias ChannelOpenBuilder = ChannelOpenState
typealias ChannelOpenMessage = ChannelOpenState
typealias ForwardedTcpipRequest = ForwardedTcpipState
typealias ExtInfoMessage = ExtensionSet
typealias DisconnectMessage = ControlPayload

var GlobalRequestHandler.requestName: KeyTypeField
    get() = request
    set(value) {
        request = value
    }

var GlobalRequestHandler.name: KeyTypeField
    get() = request
    set(value) {
        request = value
    }

var GlobalRequestHandler.wantReply: Int
    get() = requestNumber.toInt()
    set(value) {
        // toShort keeps only the low 16 bits, so 1 stays 1 but 65537 would be stored as 1.
        requestNumber = value.toShort()
    }

var GlobalRequestHandler.payload: ControllerBase?
    get() = handler
    set(value) {
        handler = value
    }

var GlobalRequestHandler.data: ControllerBase?
    get() = handler
    set(value) {
        handler = value
    }

/** Whether data follows the name; without it the generic (empty) data is written. */
var GlobalRequestHandler.hasData: Boolean
    get() = handler != null && handler !is GenericGlobalPayload
    set(value) {
        // Only false acts: the handler becomes an empty generic payload, and the getter then reads
        // false. True leaves the handler unchanged.
        if (!value) handler = GenericGlobalPayload().apply { bytes = ByteArray(0) }
    }

/**
 * build and finish both just run the struct's _check.
 */
fun ControllerBase.build() = _check()

fun ControllerBase.finish() = _check()

var ChannelOpenState.type: KeyTypeField
    get() = keyType
    set(value) {
        keyType = value
    }

var ChannelOpenState.senderChannel: Int
    get() = firstLong.toInt()
    set(value) {
        // The mask keeps the bits unsigned: -1 is stored as 4294967295, and toInt in the getter
        // gives -1 back.
        firstLong = value.toLong() and 0xffffffffL
    }

var ChannelOpenState.windowSize: Int
    get() = secondLong.toInt()
    set(value) {
        secondLong = value.toLong() and 0xffffffffL
    }

/**
 * This is the raw Long, read without a sign: a window of 3000000000 reads as such here but as a
 * negative number through windowSize.
 */
val ChannelOpenState.initialWindowSize: Long get() = secondLong

var ChannelOpenState.maxPacketSize: Int
    get() = thirdLong.toInt()
    set(value) {
        thirdLong = value.toLong() and 0xffffffffL
    }

val ChannelOpenState.maximumPacketSize: Long get() = thirdLong

/** CHANNEL_OPEN is always answered; the flag is not sent. */
var ChannelOpenState.wantReply: Boolean
    get() = true
    set(value) {}

var ChannelOpenState.data: ControllerBase?
    get() = channel
    set(value) {
        channel = value
    }

var TwoSegmentWriter.first: ByteData
    get() = firstBuffer
    set(value) {
        firstBuffer = value
    }

var TwoSegmentWriter.firstCount: Int
    get() = firstValue.toInt()
    set(value) {
        // There is no mask here, so a negative count is stored as a negative Long.
        firstValue = value.toLong()
    }

var TwoSegmentWriter.second: ByteData
    get() = secondBuffer
    set(value) {
        secondBuffer = value
    }

var TwoSegmentWriter.secondCount: Int
    get() = secondValue.toInt()
    set(value) {
        secondValue = value.toLong()
    }

val ForwardedTcpipState.connectedAddress: ByteData get() = first
val ForwardedTcpipState.connectedPort: Long get() = firstOffset
val ForwardedTcpipState.originatorAddress: ByteData get() = second
val ForwardedTcpipState.originatorPort: Long get() = secondOffset

var ExtensionSet.extensionCount: Long
    get() = count
    set(value) {
        count = value
    }

var ExtensionSet.extensions: List<ExtInfoEntry>
    get() = entries
    set(value) {
        // ArrayList copies the elements, so later changes to the given list do not reach entries.
        entries = ArrayList(value)
    }

/** The message's struct, as the dispatcher names it. */
val SshMessage.message: ControllerBase? get() = payload

/** The message number, as the dispatcher names it. */
val SshMessage.type: MessageType? get() = messageType
