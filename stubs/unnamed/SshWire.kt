// Stand-in for the embedded SSH library's wire helpers: serializing Kaitai structs, SSH strings,
// name-lists and mpints, charsets, and its decode-error raisers (R8 outlined them into holders
// that the renaming passes named differently per file; each holder here hands on to one function).
@file:JvmName("SshWire")

package unnamed

import io.kaitai.struct.KaitaiStruct
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.BufferOverflowException

typealias SshReader = ArrayBackedBuffer
typealias BufferWriter = ArrayBackedBuffer
typealias ByteArrayWriter = ArrayBackedBuffer
typealias SshString = ByteData
typealias SshMessageType = MessageType

/**
 * Writes [message] and returns its bytes. [sizeHint] is the buffer the message is first written
 * into; a message that does not fit is written again into a buffer twice as large.
 */
fun encodeMessage(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray {
    var size = maxOf(sizeHint, 16L)
    while (true) {
        val out = ArrayBackedBuffer(size)
        try {
            message._write(out)
        } catch (e: BufferOverflowException) {
            if (size >= 64L * 1024 * 1024) throw e
            size *= 2
            continue
        }
        return out.buffer.array().copyOf(out.pos())
    }
}

fun serialize(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray = encodeMessage(message, sizeHint)

object PacketCodec {
    @JvmStatic
    fun serialize(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray = encodeMessage(message, sizeHint)
}

object MessageCodec {
    @JvmStatic
    fun encode(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray = encodeMessage(message, sizeHint)
}

object Serialization {
    @JvmStatic
    fun encode(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray = encodeMessage(message, sizeHint)
}

object BinaryEncoding {
    @JvmStatic
    fun encode(message: KaitaiStruct.ReadWrite, sizeHint: Long): ByteArray = encodeMessage(message, sizeHint)
}

/** The SSH string struct holding [bytes]. */
fun sshBytes(bytes: ByteArray): ByteData = ByteData.wrap(bytes)

fun sshString(bytes: ByteArray): ByteData = ByteData.wrap(bytes)

fun sshString(text: String): ByteData = ByteData.wrap(text.toByteArray(Charsets.UTF_8))

fun sshStringOf(text: String): ByteData = ByteData.wrap(text.toByteArray(Charsets.US_ASCII))

fun ByteArray.toSshBytes(): ByteData = ByteData.wrap(this)

fun String.toSshName(): ByteData = ByteData.wrap(toByteArray(Charsets.US_ASCII))

/** [bytes] as an SSH string on the wire: uint32 length, then the bytes. */
fun encodeString(bytes: ByteArray): ByteArray =
    ByteBuffer.allocate(4 + bytes.size).putInt(bytes.size).put(bytes).array()

/** The unsigned big-endian [magnitude] as an SSH mpint on the wire (RFC 4251 section 5). */
fun encodeMpint(magnitude: ByteArray): ByteArray = encodeString(BigInteger(1, magnitude).toByteArray().let {
    if (it.size == 1 && it[0] == 0.toByte()) ByteArray(0) else it
})

object Encodings {
    @JvmStatic
    fun encode(text: String): ByteData = ByteData.wrap(text.toByteArray(Charsets.US_ASCII))
}

object WireValues {
    @JvmStatic
    fun stringOf(bytes: ByteArray): ByteData = ByteData.wrap(bytes)

    @JvmStatic
    fun nameListOf(names: String): NameList = NameList.of(names)

    /** The unsigned big-endian [magnitude] as the mpint struct. */
    @JvmStatic
    fun mpintOf(magnitude: ByteArray): ByteData {
        val encoded = encodeMpint(magnitude)
        return ByteData.wrap(encoded.copyOfRange(4, encoded.size))
    }
}

object SshCharsets {
    @JvmField val TEXT: Charset = Charsets.UTF_8
    @JvmField val WIRE: Charset = Charsets.US_ASCII
    @JvmField val protocol: Charset = Charsets.US_ASCII
    @JvmField val userName: Charset = Charsets.UTF_8
}

/** A decode error: a length field of [length] at [path] does not fit the remaining bytes. */
open class BufferDecodeException(length: Number, val reader: ArrayBackedBuffer?, val path: String, code: Int = 0) :
    RuntimeException("Invalid length $length at $path" + (reader?.let { " (${it.size() - it.pos()} bytes left)" } ?: "")) {
    val length: Long = length.toLong()
}

class CertificateException2(length: Number, reader: ArrayBackedBuffer?, path: String, code: Int) :
    BufferDecodeException(length, reader, path, code) {
    /** A fixed-value field at [path] read [actual] where the format requires [expected]. */
    constructor(expected: Number, actual: Number, reader: ArrayBackedBuffer?, path: String) :
        this(actual, reader, "$path (expected $expected)", 0)
}

fun invalidLength(length: Long, reader: ArrayBackedBuffer, path: String): Nothing =
    throw BufferDecodeException(length, reader, path)

fun fail(message: String, cause: Throwable?): Nothing = throw KeyParseException(message, cause)

object ErrorHelper {
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing = throw SshProtocolException(parts.joinToString(""))

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object ErrorReporter {
    @JvmStatic
    fun report(length: Long, reader: ArrayBackedBuffer, path: String): Nothing = throw BufferDecodeException(length, reader, path)

    @JvmStatic
    fun reportInvalidLength(length: Long, reader: ArrayBackedBuffer, path: String): Nothing =
        throw BufferDecodeException(length, reader, path)

    @JvmStatic
    fun reportCountMismatch(expected: Long, actual: Int, field: String): Nothing =
        throw IllegalStateException("$field: $actual entries, count says $expected")

    /** A field whose byte size is [actual] where [expected] is required. */
    @JvmStatic
    fun mismatch(expected: Long, actual: Long, field: String): Nothing =
        throw IllegalStateException("$field: $actual bytes, expected $expected")

    /** [mismatch] for sizes given as ints. */
    @JvmStatic
    fun sizeMismatch(expected: Int, actual: Int, field: String): Nothing = mismatch(expected.toLong(), actual.toLong(), field)

    /** An array of [actual] bytes where the field's length says [expected]. */
    @JvmStatic
    fun reportLengthMismatch(expected: Long, actual: Int, field: String): Nothing = mismatch(expected, actual.toLong(), field)

    /** A length prefix of [length] at [path] claims more bytes than [reader] has left. */
    @JvmStatic
    fun truncated(length: Long, reader: ArrayBackedBuffer, path: String): Nothing = throw BufferDecodeException(length, reader, path)

    @JvmStatic
    fun reportOwnerMismatch(expected: Any?, actual: Any?, field: String): Nothing =
        throw IllegalStateException("$field: entry belongs to $actual, not $expected")

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Check failed.")

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** An exhaustive when that matched no branch. */
    @JvmStatic
    fun unreachable(): Nothing = noWhenBranchMatched()
}

/** The decode failure behind [error], or null. */
fun unwrapParseFailure(error: Throwable): Throwable? = ResultHolder2.unwrapCause(error)
