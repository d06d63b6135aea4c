package unnamed

import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/** The file browser shows at most this many entries of a directory. */
const val BROWSER_ENTRY_LIMIT = 5000

/** The in-app preview reads at most this many bytes of a file. */
const val PREVIEW_BYTE_LIMIT = 131072

/** What a remote entry is, from its attributes; unknown without permissions. */
fun ExistenceResult?.fileKind(): FileKind = when {
    this == null -> FileKind.OTHER
    isDirectory() -> FileKind.DIRECTORY
    isSymlink() -> FileKind.SYMLINK
    isRegularFile() -> FileKind.FILE
    else -> FileKind.OTHER
}

/** Permissions as ls shows them, e.g. "rwxr-xr-x"; null when the server sent none. */
fun permissionText(mode: Int?): String? {
    if (mode == null) return null
    val letters = "rwxrwxrwx"
    return String(CharArray(9) { if (mode and (256 shr it) != 0) letters[it] else '-' })
}

/** The directory the server starts this session in. */
suspend fun SftpSession.homeDirectory(): String = realPath(".")

/**
 * One directory for the file browser: its canonical path and at most [limit] entries ("." and
 * ".." left out); truncated tells that more were left out.
 */
suspend fun SftpSession.listDirectory(sessionId: String, path: String, limit: Int = BROWSER_ENTRY_LIMIT): RemoteDirectoryListing {
    val canonical = realPath(path)
    val names = readDir(limit + 3, canonical).filter { it.name != "." && it.name != ".." }
    val entries = names.take(limit).map { entry ->
        val attrs = entry.attrs
        RemoteFileEntry(
            entry.name,
            RemotePaths.resolve(canonical, entry.name),
            attrs.fileKind(),
            attrs.size,
            attrs.mtime,
            permissionText(attrs.permissions?.and(0x1ff)),
        )
    }
    return RemoteDirectoryListing(sessionId, canonical, entries, names.size > limit)
}

/** The first [limit] bytes of the regular file at [path], for the in-app preview. */
suspend fun SftpSession.readPreview(path: String, limit: Int = PREVIEW_BYTE_LIMIT): ByteArray {
    if (stat(path).fileKind() != FileKind.FILE) throw RetryableIOException(FailureKind.NOT_A_FILE)
    val handle = openFile(path)
    try {
        val out = java.io.ByteArrayOutputStream()
        val buffer = ByteArray(32768)
        while (out.size() < limit) {
            val count = readData(handle, out.size().toLong(), buffer, minOf(buffer.size, limit - out.size()))
            if (count < 0) break
            out.write(buffer, 0, count)
        }
        return out.toByteArray()
    } finally {
        closeHandle(handle)
    }
}

/** Creates the directory [path]; fails when something of that name exists. */
suspend fun SftpSession.createDirectory(path: String) = makeDirectory(path)

/** Creates the empty file [path]; fails when something of that name exists. */
suspend fun SftpSession.createFile(path: String) {
    closeHandle(openFile(path, write = true, create = true, exclusive = true))
}

/** Deletes [path]; a directory with everything in it (links are removed, not followed). */
suspend fun SftpSession.deleteRecursively(path: String) {
    coroutineContext.ensureActive()
    if (lstat(path).fileKind() == FileKind.DIRECTORY) {
        for (entry in readDir(Int.MAX_VALUE, path)) {
            if (entry.name != "." && entry.name != "..") deleteRecursively(RemotePaths.resolve(path, entry.name))
        }
        removeDirectory(path)
    } else {
        removeFile(path)
    }
}

/** Whether something exists at [path] (a link counts, wherever it points). */
suspend fun SftpSession.exists(path: String): Boolean =
    try {
        lstat(path)
        true
    } catch (e: SftpException) {
        val code = e.statusCode.toInt()
        if (code != SftpStatus.NO_SUCH_FILE.code && code != SftpStatus.NO_SUCH_PATH.code) throw e
        false
    }

/**
 * Moves (or renames) [source] to [target]. An existing target is replaced only with [replace],
 * and only a file; the replace is atomic where the server offers posix-rename.
 */
suspend fun SftpSession.move(source: String, target: String, replace: Boolean) {
    if (RemotePaths.normalize(source) == RemotePaths.normalize(target)) return
    if (exists(target)) {
        if (!replace) throw SftpException(SftpStatus.FILE_ALREADY_EXISTS.code)
        if (lstat(target).fileKind() == FileKind.DIRECTORY) throw SftpException(SftpStatus.FAILURE.code)
        if (extensions["posix-rename@openssh.com"] == "1") {
            renameOverwrite(source, target)
            return
        }
        removeFile(target)
    }
    rename(source, target)
}

/**
 * Copies [source] to [target] on the server (a directory with everything in it). An existing file
 * is replaced only with [replace]; an existing directory is merged into. [onBytes] gets the bytes
 * of each chunk written.
 */
suspend fun SftpSession.copy(source: String, target: String, replace: Boolean, onBytes: (Long) -> Unit = {}) {
    coroutineContext.ensureActive()
    val canonicalSource = RemotePaths.normalize(source)
    val canonicalTarget = RemotePaths.normalize(target)
    if (canonicalTarget == canonicalSource || canonicalTarget.startsWith("$canonicalSource/")) {
        throw IOException("Cannot copy $source into itself")
    }
    val attrs = stat(source)
    if (attrs.fileKind() == FileKind.DIRECTORY) {
        if (!exists(target)) makeDirectory(target, attrs.permissions?.and(0xfff))
        else if (stat(target).fileKind() != FileKind.DIRECTORY) throw SftpException(SftpStatus.FILE_ALREADY_EXISTS.code)
        for (entry in readDir(Int.MAX_VALUE, source)) {
            if (entry.name != "." && entry.name != "..") {
                copy(RemotePaths.resolve(source, entry.name), RemotePaths.resolve(target, entry.name), replace, onBytes)
            }
        }
        return
    }
    if (exists(target) && !replace) throw SftpException(SftpStatus.FILE_ALREADY_EXISTS.code)
    val input = openFile(source)
    try {
        val output = openFile(target, write = true, create = true, mode = attrs.permissions?.and(0xfff))
        try {
            setAttributes(output, EntryRecord(size = 0L))
            val buffer = ByteArray(32768)
            var offset = 0L
            while (true) {
                coroutineContext.ensureActive()
                val count = readData(input, offset, buffer, buffer.size)
                if (count < 0) break
                if (count == 0) continue
                writeData(output, offset, buffer.copyOf(count))
                offset += count
                onBytes(count.toLong())
            }
        } finally {
            closeHandle(output)
        }
    } finally {
        closeHandle(input)
    }
}

/** Applies [change] to [path]: the file or directory mode, and with recursive everything below a directory. */
suspend fun SftpSession.changePermissions(path: String, change: RemotePermissionChange) {
    coroutineContext.ensureActive()
    val attrs = stat(path)
    val directory = attrs.fileKind() == FileKind.DIRECTORY
    val special = (change.specialBits ?: ((attrs.permissions ?: 0) shr 9 and 7)) shl 9
    val mode = (if (directory) change.directoryMode else change.fileMode) or special
    setFileAttributes(path, EntryRecord(permissions = mode))
    if (directory && change.recursive) {
        for (entry in readDir(Int.MAX_VALUE, path)) {
            if (entry.name != "." && entry.name != ".." && entry.attrs.fileKind() != FileKind.SYMLINK) {
                changePermissions(RemotePaths.resolve(path, entry.name), change)
            }
        }
    }
}
