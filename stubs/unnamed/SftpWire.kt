// Stand-in for the embedded SSH library's SFTP wire layer (SFTP version 3): status codes, open flags, file attributes, handles, name entries, reply results and the decoders of the server's replies.
package unnamed

import java.io.IOException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/** Request and reply packet types of SFTP version 3. */
object SftpTypes {
    const val INIT = 1
    const val VERSION = 2
    const val OPEN = 3
    const val CLOSE = 4
    const val READ = 5
    const val WRITE = 6
    const val LSTAT = 7
    const val FSTAT = 8
    const val SETSTAT = 9
    const val FSETSTAT = 10
    const val OPENDIR = 11
    const val READDIR = 12
    const val REMOVE = 13
    const val MKDIR = 14
    const val RMDIR = 15
    const val REALPATH = 16
    const val STAT = 17
    const val RENAME = 18
    const val READLINK = 19
    const val SYMLINK = 20
    const val STATUS = 101
    const val HANDLE = 102
    const val DATA = 103
    const val NAME = 104
    const val ATTRS = 105
    const val EXTENDED = 200
    const val EXTENDED_REPLY = 201
}

/** Status codes of SSH_FXP_STATUS; a code the table lacks counts as FAILURE. */
enum class SftpStatus(val code: Int) {
    OK(0), EOF(1), NO_SUCH_FILE(2), PERMISSION_DENIED(3), FAILURE(4), BAD_MESSAGE(5), NO_CONNECTION(6),
    CONNECTION_LOST(7), OP_UNSUPPORTED(8), INVALID_HANDLE(9), NO_SUCH_PATH(10), FILE_ALREADY_EXISTS(11),
    WRITE_PROTECT(12), NO_MEDIA(13);

    companion object {
        fun fromCode(code: Int): SftpStatus = entries.firstOrNull { it.code == code } ?: FAILURE
    }
}

/** The pflags of SSH_FXP_OPEN. */
enum class OpenFlags(val bit: Int) {
    READ(0x01), WRITE(0x02), APPEND(0x04), CREATE(0x08), TRUNCATE(0x10), EXCLUDE(0x20)
}

typealias SftpAttrs = ExistenceResult
typealias EntryRecord = ExistenceResult

/**
 * The attributes of a file: each field is null when the server did not send it (or, in a request,
 * when it is to stay unchanged). Times are in seconds.
 */
data class ExistenceResult(
    @JvmField val size: Long? = null,
    @JvmField val uid: Int? = null,
    @JvmField val gid: Int? = null,
    @JvmField val permissions: Int? = null,
    @JvmField val atime: Long? = null,
    @JvmField val mtime: Long? = null,
) {
    val modifiedSeconds: Long? get() = mtime

    /** The same modification time in seconds, as the directory walk reads it. */
    val modifiedTime: Long? get() = mtime

    fun isRegularFile(): Boolean = permissions?.and(TYPE_MASK) == REGULAR

    fun isDirectory(): Boolean = permissions?.and(TYPE_MASK) == DIRECTORY

    fun isSymlink(): Boolean = permissions?.and(TYPE_MASK) == SYMLINK

    /** The attributes on the wire: flags, then the fields they announce. */
    fun encode(): ByteArray {
        var flags = 0
        val out = ByteBuffer.allocate(32)
        if (size != null) flags = flags or FLAG_SIZE
        if (uid != null && gid != null) flags = flags or FLAG_UIDGID
        if (permissions != null) flags = flags or FLAG_PERMISSIONS
        if (atime != null && mtime != null) flags = flags or FLAG_ACMODTIME
        out.putInt(flags)
        if (size != null) out.putLong(size)
        if (flags and FLAG_UIDGID != 0) out.putInt(uid!!).putInt(gid!!)
        if (permissions != null) out.putInt(permissions)
        if (flags and FLAG_ACMODTIME != 0) out.putInt(atime!!.toInt()).putInt(mtime!!.toInt())
        return out.array().copyOf(out.position())
    }

    companion object {
        const val FLAG_SIZE = 0x1
        const val FLAG_UIDGID = 0x2
        const val FLAG_PERMISSIONS = 0x4
        const val FLAG_ACMODTIME = 0x8
        const val FLAG_EXTENDED = Int.MIN_VALUE
        private const val TYPE_MASK = 0xF000
        private const val REGULAR = 0x8000
        private const val DIRECTORY = 0x4000
        private const val SYMLINK = 0xA000

        @JvmField
        val EMPTY = ExistenceResult()

        /** Reads attributes at the buffer's position; extended pairs are read past. */
        fun decode(data: ByteBuffer): ExistenceResult {
            val flags = data.int
            val size = if (flags and FLAG_SIZE != 0) data.long else null
            val uid = if (flags and FLAG_UIDGID != 0) data.int else null
            val gid = if (flags and FLAG_UIDGID != 0) data.int else null
            val permissions = if (flags and FLAG_PERMISSIONS != 0) data.int else null
            val atime = if (flags and FLAG_ACMODTIME != 0) data.int.toLong() and 0xffffffffL else null
            val mtime = if (flags and FLAG_ACMODTIME != 0) data.int.toLong() and 0xffffffffL else null
            if (flags and FLAG_EXTENDED != 0) {
                repeat(data.int) {
                    readSftpBytes(data)
                    readSftpBytes(data)
                }
            }
            return ExistenceResult(size, uid, gid, permissions, atime, mtime)
        }
    }
}

fun ExistenceResult.toEntryRecord(): EntryRecord = this

/** A handle the server gave for an open file or directory. */
class SftpHandle(@JvmField val bytes: ByteArray)

/** An open file or directory as the client hands it out. */
class FileHandle(@JvmField val handle: SftpHandle) {
    val bytes: ByteArray get() = handle.bytes
}

/** One entry of an SSH_FXP_NAME reply. */
class DirectoryEntry(@JvmField val filename: String, @JvmField val longname: String, @JvmField val attrs: ExistenceResult)

/** A directory entry as the client hands it out: its name and attributes. */
class NameEntry(@JvmField val name: String, @JvmField val attrs: EntryRecord)

/** A reply: its type and the bytes after the request id. */
class SftpPacket(@JvmField val type: Int, private val data: ByteBuffer) {
    fun payload(): ByteBuffer = data.duplicate()
}

/** What one request came to: a value, a status the server sent, or a reply that made no sense. */
interface SftpResult<out T> {
    open class Success<out T>(val value: T) : SftpResult<T>

    open class Failure(val status: SftpStatus, val message: String?) : SftpResult<Nothing>
}

typealias SftpOperationStatus = SftpResult<Any?>

/** How the engine's exchange of one request ended, before its reply is decoded. */
sealed interface SftpExchange

class SftpPayload(val payload: SftpPacket) : SftpExchange

class SftpSuccess(value: Any?) : SftpResult.Success<Any?>(value), SftpExchange

/** A failure of the session rather than a status of the server's. */
class SftpFailure(message: String?, val cause: Throwable? = null) : SftpResult.Failure(SftpStatus.FAILURE, message), SftpExchange {
    constructor(cause: Throwable) : this(cause.message ?: cause.toString(), cause)
}

class SftpErrorResult(val error: Throwable) : SftpResult<Nothing>, SftpExchange

class SftpParseException(message: String) : IOException(message)

typealias SftpStatusException = SftpException

/** The server's status code behind [SftpException]. */
val SftpException.status: Byte
    get() = statusCode

class SftpClosedException(message: String) : IOException(message)

/** An SFTP string at the buffer's position, as bytes. */
fun readSftpBytes(data: ByteBuffer): ByteArray {
    val length = data.int
    if (length < 0 || length > data.remaining()) throw SftpParseException("SFTP string length $length exceeds remaining ${data.remaining()}")
    return ByteArray(length).also { data.get(it) }
}

fun readSftpString(data: ByteBuffer): String = String(readSftpBytes(data), Charsets.UTF_8)

/** The request body of [parts]: byte arrays as they are, strings and handles as SFTP strings, Int as uint32, Long as uint64. */
fun sftpBody(vararg parts: Any): ByteArray {
    val bytes = parts.map {
        when (it) {
            is ByteArray -> it
            is String -> encodeString(it.toByteArray(Charsets.UTF_8))
            is FileHandle -> encodeString(it.bytes)
            is Int -> ByteBuffer.allocate(4).putInt(it).array()
            is Long -> ByteBuffer.allocate(8).putLong(it).array()
            else -> throw IllegalArgumentException("Not an SFTP field: $it")
        }
    }
    val out = ByteBuffer.allocate(bytes.sumOf { it.size })
    bytes.forEach { out.put(it) }
    return out.array()
}

/**
 * Decodes the reply to one kind of request (the kinds the library numbers its reply decoders
 * with): 12 CLOSE, 13 READ (EOF gives null), 14 FSTAT, 15 REALPATH, 16 OPENDIR, 17 STAT/LSTAT,
 * 18 any request answered by status only, 19 OPEN, 20 READDIR (EOF gives null), 22 READLINK.
 */
class ResponseParser(private val kind: Int) : (Any?) -> SftpResult<Any?> {
    override fun invoke(reply: Any?): SftpResult<Any?> {
        val packet = reply as SftpPacket
        val data = packet.payload()
        try {
            if (packet.type == SftpTypes.STATUS) {
                val status = SftpStatus.fromCode(data.int)
                return when {
                    status == SftpStatus.OK && (kind == 12 || kind == 18) -> SftpResult.Success(Unit)
                    status == SftpStatus.EOF && (kind == 13 || kind == 20) -> SftpResult.Success(null)
                    else -> SftpResult.Failure(status, if (data.remaining() >= 4) readSftpString(data) else null)
                }
            }
            val expected = when (kind) {
                13 -> SftpTypes.DATA
                14, 17 -> SftpTypes.ATTRS
                15, 20, 22 -> SftpTypes.NAME
                16, 19 -> SftpTypes.HANDLE
                else -> -1
            }
            if (packet.type != expected) {
                return ProtocolError("Unexpected response type ${packet.type} for request kind $kind")
            }
            return SftpResult.Success(
                when (packet.type) {
                    SftpTypes.DATA -> readSftpBytes(data)
                    SftpTypes.ATTRS -> ExistenceResult.decode(data)
                    SftpTypes.HANDLE -> SftpHandle(readSftpBytes(data))
                    else -> {
                        val entries = List(data.int) {
                            DirectoryEntry(readSftpString(data), readSftpString(data), ExistenceResult.decode(data))
                        }
                        if (kind == 20) entries else entries.firstOrNull()?.filename ?: return ProtocolError("Empty SSH_FXP_NAME reply")
                    }
                },
            )
        } catch (e: BufferUnderflowException) {
            throw SftpParseException("Truncated SFTP reply of type ${packet.type}")
        }
    }
}
