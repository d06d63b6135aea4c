/*
 * Reads, edits and saves small remote files over SFTP. withSession connects through a
 * FetchRequest, registers the SFTP session with a TransferController so it can be closed, runs a
 * block and maps SFTP and I/O errors to RetryableIOException. loadText probes the file, downloads
 * at most 131072 bytes into memory and records its BOM, line separator, SHA-256 and path style.
 * save checks the target, writes the new bytes to a private temporary file beside it, compares the
 * remote SHA-256 with the local one and then runs FileSyncJob, wiping the bytes and deleting the
 * temporary file afterwards. cacheModes holds a PathStyle per request.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InterruptedIOException
import java.io.OutputStream
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class CacheManager {
    /**
     * Read by getCacheMode, which falls back to PathStyle.AUTO for a missing request; weak keys
     * let an entry disappear once its request is no longer referenced, and the synchronized
     * wrapper covers single calls only.
     */
    @JvmField
    val cacheModes: MutableMap<FetchRequest, PathStyle> = Collections.synchronizedMap(WeakHashMap())

    /**
     * Opens [path] with owner-only permissions (0600). Unless [safe] is set, the handle and the path
     * are checked against each other and the permissions are enforced. On failure the handle is
     * closed and the file removed.
     */
    suspend fun createPrivateFile(sftp: SftpSession, path: String, safe: Boolean): FileHandle {
        val handle = sftp.openFile(path, 384)
        // With safe set no check or repair runs and the catch-block cleanup below cannot happen;
        // createTempFile sets safe for WINDOWS-style directories.
        if (safe) return handle
        try {
            val opened = sftp.getAttributes(handle)
            val current = sftp.stat(path)
            IntegrityCheck.verifyAttributes(path, current, opened, current, safe)
            val permissions = opened.permissions
            // 384 is octal 0600
            if (!opened.isRegularFile() || permissions == null || (permissions and 0xfff) != 384) {
                val wanted = ExistenceResult(permissions = 384)
                try {
                    sftp.setAttributes(handle, wanted)
                } catch (e: SftpStatusException) {
                    // Setting attributes on the handle failed; set them on the path instead
                    val handleAttributes = sftp.getAttributes(handle)
                    val pathAttributes = sftp.stat(path)
                    IntegrityCheck.verifyAttributes(path, current, handleAttributes, pathAttributes, safe)
                    sftp.setPathAttributes(path, wanted)
                }
            }
            // Attributes are read again after any repair so that the handle and the path are
            // checked against the final state before the handle is returned.
            val finalHandleAttributes = sftp.getAttributes(handle)
            val finalPathAttributes = sftp.stat(path)
            IntegrityCheck.verifyAttributes(path, finalPathAttributes, finalHandleAttributes, finalPathAttributes, safe)
            IntegrityCheck.verifyConsistent(finalHandleAttributes, finalPathAttributes)
            return handle
        } catch (e: Exception) {
            try {
                sftp.closeHandle(handle)
            } catch (ignored: Throwable) {
            }
            try {
                sftp.deleteFile(path)
            } catch (ignored: Throwable) {
            }
            throw e
        }
    }

    /**
     * FileCopyTask.run becomes the withSession block, so the copy runs on the connected
     * SftpSession under the same controller; callers must pass a non-null controller.
     */
    suspend fun download(
        session: FetchRequest,
        path: String,
        output: OutputStream,
        offset: Long,
        fingerprint: Session,
        controller: TransferController?,
        progress: (Long, Long?) -> Unit
    ): Any? = withSession(
        session,
        controller,
        block = FileCopyTask(path, fingerprint, offset, progress, controller!!, output, this)::run
    )

    /**
     * Gives the result of fingerprintOf for path; computeSha256 casts it to Session.
     */
    suspend fun readFile(
        session: FetchRequest,
        path: String,
        controller: TransferController?
    ): Any? = withSession(session, controller) { sftp -> sftp.fingerprintOf(path) }

    /**
     * Wraps probeTarget in a session; loadText and save cast the result to FileProbe.
     */
    suspend fun probe(
        session: FetchRequest,
        path: String,
        controller: TransferController?
    ): Any? = withSession(session, controller) { sftp -> probeTarget(sftp, session, path) }

    /**
     * Opens the file described by [fingerprint] on a pooled session and fails if its size or
     * modification time no longer match.
     */
    suspend fun openVerified(session: FetchRequest, fingerprint: Session): OpenedFile {
        // A request already marked closed is rejected before any channel is opened, and errors
        // from either step go through wrapException.
        val sftp = try {
            if (session.closed.get()) {
                throw SshConnectException(ConnectionStage.CLOSED, null)
            }
            session.openSftp()
        } catch (e: Exception) {
            throw e.wrapException()
        }
        // From here the channel belongs to this method until OpenedFile takes it, so every failure
        // closes it.
        try {
            val handle = sftp.openFile(fingerprint.path)
            val attributes = sftp.getAttributes(handle)
            // Null permissions mean the server gave no type, and the file is then accepted.
            if (attributes.permissions != null && !attributes.isRegularFile()) {
                throw RetryableIOException(FailureKind.NOT_A_FILE)
            }
            val path = fingerprint.path
            val size = attributes.size
            // Seconds become milliseconds to match the fingerprint, e.g. 12 becomes 12000; a
            // missing time stays null and only matches a null fingerprint time.
            val modifiedMillis = attributes.modifiedSeconds?.let { it * 1000L }
            if (fingerprint.path != path || fingerprint.size != size || fingerprint.modifiedMillis != modifiedMillis) {
                throw RemoteChangedException()
            }
            return OpenedFile(sftp, handle)
        } catch (e: Exception) {
            sftp.close()
            throw e.wrapException()
        }
    }

    /**
     * Opens an existing file for overwriting, checking it against [existing] and, when [truncate]
     * is set, truncating it to zero length.
     */
    suspend fun resolveEntry(
        sftp: SftpSession,
        remotePath: String,
        existing: ExistenceResult?,
        truncate: Boolean = true,
        safe: Boolean,
        verify: Boolean = false
    ): FileHandle {
        // Fails unless existing is known and is a regular file or has no permissions to tell its
        // type.
        if (existing == null || !(existing.permissions == null || existing.isRegularFile())) {
            Checks.fail()
        }
        val connection = sftp.openFile(remotePath, null)
        try {
            val before = sftp.getAttributes(connection)
            val current = sftp.stat(remotePath)
            IntegrityCheck.verifyAttributes(remotePath, existing, before, current, safe)
            // The stricter consistency check runs only when verify is requested and safe is off.
            if (verify && !safe) {
                IntegrityCheck.verifyConsistent(existing!!, before, current)
            }
            if (!truncate) return connection
            val expectedSize = before.size
            // A handle already reporting size 0 skips truncation; an unknown size still truncates.
            if (expectedSize != null && expectedSize == 0L) return connection
            try {
                sftp.setAttributes(connection, ExistenceResult(size = 0L))
            } catch (e: SftpStatusException) {
                // Truncating through the handle failed; truncate through the path instead
                val handleAttributes = sftp.getAttributes(connection)
                val pathAttributes = sftp.stat(remotePath)
                IntegrityCheck.verifyAttributes(remotePath, existing, handleAttributes, pathAttributes, safe)
                sftp.setPathAttributes(remotePath, ExistenceResult(size = 0L))
            }
            // The handle must read back exactly 0; null or any other size counts as a remote
            // change.
            val truncatedSize = sftp.getAttributes(connection).size
            if (truncatedSize == null || truncatedSize != 0L) {
                throw RemoteChangedException()
            }
            return connection
        } catch (e: Exception) {
            try {
                sftp.closeHandle(connection)
            } catch (ignored: Throwable) {
            }
            throw e
        }
    }

    fun checkFileName(name: String, style: PathStyle) = FileNames.validate(name, style)

    suspend fun openHandle(
        sftp: SftpSession,
        remotePath: String,
        existing: ExistenceResult?,
        truncate: Boolean,
        safe: Boolean,
        verify: Boolean,
    ): FileHandle = resolveEntry(sftp, remotePath, existing, truncate, safe, verify)

    suspend fun createHandle(sftp: SftpSession, path: String, safe: Boolean): FileHandle = createPrivateFile(sftp, path, safe)

    /**
     * Callers pass a parent directory here, so files in one directory share a style.
     */
    fun getCacheMode(session: FetchRequest, path: String): PathStyle =
        (cacheModes[session] ?: PathStyle.AUTO).resolve(path)

    suspend fun loadText(
        session: FetchRequest,
        path: String,
        controller: TransferController
    ): EditableRemoteText {
        val fileProbe = probe(session, path, controller) as FileProbe
        // A probe without a fingerprint means nothing exists at path, and that fails.
        val fingerprint = fileProbe.fingerprint ?: throw Checks.fail()
        val size = fingerprint.size
        // The limit is inclusive: a reported size of exactly 131072 is accepted, and an unknown
        // size is not rejected here.
        if (size != null && size > 131072L) {
            throw RetryableIOException(FailureKind.TOO_LARGE)
        }
        val buffer: ByteArrayOutputStream = ByteArrayOutputStream()
        download(session, path, buffer, 0L, fingerprint, controller) { _, _ -> }
        // The controller is checked after the copy so that a cancelled download is not taken as
        // the whole file.
        if (!controller.checkActive()) throw InterruptedIOException()
        val fileData = buffer.toByteArray()
        // Bytes that decodeRemoteText cannot turn into text are reported as NOT_A_FILE.
        val decoded = decodeRemoteText(path, fileData, false, fileData.size.toLong())
            ?: throw RetryableIOException(FailureKind.NOT_A_FILE)
        // UTF-8 byte order mark
        val hasBom = fileData.size >= 3 &&
            fileData[0] == 0xEF.toByte() &&
            fileData[1] == 0xBB.toByte() &&
            fileData[2] == 0xBF.toByte()
        // The BOM character is removed from the text, while hasBom, taken from the raw bytes,
        // keeps the fact.
        val text = StringExtras.stripPrefix(decoded.text, "\uFEFF")
        // Any CRLF makes CRLF the separator, so a file with one CRLF and ten bare LF endings gets
        // CRLF.
        val lineSeparator = if (!StringExtras.containsText(text, "\r\n", false)) "\n" else "\r\n"
        // The digest covers the raw downloaded bytes, BOM included.
        return EditableRemoteText(
            path, text, hasBom, lineSeparator, fingerprint, fileProbe,
            Objects.requireNonNull(MessageDigest.getInstance("SHA-256").digest(fileData)),
            getCacheMode(session, RemotePaths.parentOf(path))
        )
    }

    suspend fun deleteTempFile(session: FetchRequest, path: String, uuid: String) {
        // Only a path whose base name is exactly this upload's temporary name may be deleted;
        // anything else throws IllegalArgumentException.
        require(RemotePaths.baseName(path) == SshUtils.tempFileName(uuid))
        withSession(session) { sftp -> sftp.deleteFile(path) }
    }

    /**
     * Writes [content] to a temporary file next to the target, verifies its hash and then
     * replaces the original (or creates [newName] in the same directory).
     */
    suspend fun save(
        session: FetchRequest,
        text: EditableRemoteText,
        content: String,
        newName: String?,
        force: Boolean,
        controller: TransferController
    ) {
        val originalPath = text.path
        val directory = RemotePaths.parentOf(originalPath)
        val targetPath = if (newName != null) {
            // A new name is validated against the style of the directory it will live in.
            FileNames.validate(newName, getCacheMode(session, directory))
            RemotePaths.resolve(directory, newName)
        } else {
            originalPath
        }
        val targetProbe: FileProbe
        // Saving in place reloads the file and compares it with text, so a remote change since
        // loading stops the save; saving under a new name requires that nothing exists there yet.
        if (newName == null) {
            val reloaded = loadText(session, originalPath, controller)
            text.ensureSameAs(reloaded)
            targetProbe = reloaded.fileProbe
        } else {
            targetProbe = probe(session, targetPath, controller) as FileProbe
            if (targetProbe.fingerprint != null) {
                Checks.fail()
            }
        }
        // An existing read-only target stops the save unless force is set; for a new name the
        // fingerprint is already null here.
        if (targetProbe.fingerprint != null && !targetProbe.writable && !force) {
            throw OverwriteDeniedException()
        }
        val bytes = text.encode(content)
        if (bytes.size > 131072) {
            // The buffer is zeroed by hand because the finally block below is not yet in force.
            bytes.fill(0)
            throw RetryableIOException(FailureKind.TOO_LARGE)
        }
        // One uuid names, creates and later deletes the temporary file.
        val uuid = UUID.randomUUID().toString()
        val tempName = SshUtils.tempFileName(uuid)
        val targetDirectory = RemotePaths.parentOf(targetPath)
        var tempPath: String? = null
        try {
            val created = withSession(
                session,
                controller,
            ) { sftp -> createTempFile(sftp, session, targetDirectory, uuid) } as String
            tempPath = created
            // The bytes are written from offset 0 under the temporary name; a null result becomes
            // SizeMismatchException.
            withSession(session, controller) { sftp ->
                cachedStreamFetch(
                    session, targetDirectory, tempName, 0L, controller,
                    { _, _ -> }, bytes.size.toLong(), ByteArrayInputStream(bytes), 131072L, sftp
                ) ?: throw SizeMismatchException()
            }
            // The temporary file is read back and hashed to confirm the server holds exactly these
            // bytes; MessageDigest.isEqual compares in time independent of where they differ.
            val localDigest = MessageDigest.getInstance("SHA-256").digest(bytes)
            val remoteDigest = computeSha256(session, created, controller)
            if (!MessageDigest.isEqual(localDigest, remoteDigest)) {
                throw RemoteChangedException()
            }
            if (newName == null) {
                // A second reload just before the replacement catches remote edits made during the
                // upload.
                text.ensureSameAs(loadText(session, text.path, controller))
            }
            // FileSyncJob receives the temporary path, the target, the earlier probe and force.
            withSession(session, controller) { sftp ->
                FileSyncJob(sftp, created, targetPath, null, this, session, controller, targetProbe, null, force)
            }
        } finally {
            // Runs after success and failure alike: the bytes are wiped and the temporary file is
            // deleted, with delete errors swallowed so they do not replace the outcome.
            SecureBytes.wipe(bytes)
            if (tempPath != null) {
                try {
                    deleteTempFile(session, tempPath, uuid)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    suspend fun computeSha256(
        session: FetchRequest,
        path: String,
        controller: TransferController
    ): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        // The null stream discards the data, so the file passes only through the digest.
        val sink = DigestOutputStream(OutputStream.nullOutputStream(), digest)
        // The fingerprint from readFile is handed to download for the same path.
        val fingerprint = readFile(session, path, controller) as Session
        download(session, path, sink, 0L, fingerprint, controller) { _, _ -> }
        if (!controller.checkActive()) throw InterruptedIOException()
        return digest.digest()
    }

    /**
     * Runs [block] on a connected session. Without a [controller] a temporary one with
     * [timeoutMillis] is created and closed afterwards. I/O and SFTP errors are mapped to
     * [RetryableIOException].
     */
    suspend fun withSession(
        session: FetchRequest,
        controller: TransferController? = null,
        timeoutMillis: Long = 15000L,
        block: suspend (SftpSession) -> Any?
    ): Any? {
        // A controller created here is closed in the finally block; a passed-in one stays open.
        val active = controller ?: TransferController(timeoutMillis)
        // The reference lets connect record the channel before it can throw, so the finally block
        // can still unregister it.
        val channel = Ref.ObjectRef<Closeable?>()
        try {
            if (!active.checkActive()) throw InterruptedIOException()
            val sftp = connect(active, session, channel)
            return block(sftp)
        } catch (e: CancellationException) {
            // checkActive is called before rethrowing and its result is ignored.
            active.checkActive()
            throw e
        } catch (e: RetryableIOException) {
            throw e
        } catch (e: RemoteChangedException) {
            throw e
        } catch (e: SshConnectException) {
            throw e
        } catch (e: OverwriteDeniedException) {
            throw e
        } catch (e: ConnectionException) {
            throw e
        } catch (e: SftpStatusException) {
            // SFTP status errors become retryable with a kind from failureKindOf; the exception
            // types above pass through unchanged.
            throw RetryableIOException(failureKindOf(e), e)
        } catch (e: IOException) {
            active.checkActive()
            // Any other IOException becomes IO_FAILURE.
            throw RetryableIOException(FailureKind.IO_FAILURE, e)
        } finally {
            val opened = channel.element
            if (opened != null) {
                active.unregister(opened)
            }
            if (controller == null) {
                active.close()
            }
        }
    }

    suspend fun openDestination(sftp: SftpSession, path: String, existing: ExistenceResult?, safe: Boolean): FileHandle =
        resolveEntry(sftp, path, existing, safe = safe)

    /** Creates the private temporary file of upload [uuid] in [directory] and gives its path. */
    suspend fun createTempFile(sftp: SftpSession, session: FetchRequest, directory: String, uuid: String): String {
        val path = RemotePaths.resolve(directory, SshUtils.tempFileName(uuid))
        // The handle is closed at once and only the path is kept; WINDOWS style sets safe and
        // skips the mode checks.
        sftp.closeHandle(createPrivateFile(sftp, path, getCacheMode(session, directory) == PathStyle.WINDOWS))
        return path
    }

    /**
     * What a save finds at [path]: nothing, or the regular file with its mode and owner, whether
     * the user may write it and whether a copy can be given its owner (the user is root, or owns
     * the file as they own their home directory).
     */
    suspend fun probeTarget(sftp: SftpSession, session: FetchRequest, path: String): SyncSpec {
        val attributes = try {
            sftp.stat(path)
        } catch (e: SftpException) {
            // SFTP status 2 is no such file and 10 no such path; both mean nothing is there and
            // give an empty spec, and other codes propagate.
            val code = e.statusCode.toInt()
            if (code != 2 && code != 10) throw e
            return SyncSpec(null, null, null, null, false, false)
        }
        if (attributes.permissions != null && !attributes.isRegularFile()) {
            throw RetryableIOException(FailureKind.NOT_A_FILE)
        }
        val writable = try {
            // Writability is tested by actually opening for write; status 3, permission denied,
            // means not writable and other errors propagate.
            sftp.closeHandle(sftp.openFile(path, write = true))
            true
        } catch (e: SftpException) {
            if (e.statusCode.toInt() != 3) throw e
            false
        }
        // The attributes of the session's starting directory, resolved from ".", stand for the
        // user.
        val home = sftp.stat(sftp.realPath("."))
        // Example: starting directory uid 1000 gid 1000 and file uid 1000 gid 1000 gives true; the
        // same file with gid 50 gives false unless uid is 0.
        val canSetOwner = getCacheMode(session, RemotePaths.parentOf(path)) != PathStyle.WINDOWS &&
            attributes.uid != null && attributes.gid != null && attributes.permissions != null &&
            (home.uid == 0 || home.uid == attributes.uid && home.gid == attributes.gid)
        return SyncSpec(sftp.fingerprintOf(path), attributes.permissions, attributes.uid, attributes.gid, canSetOwner, writable)
    }

    /** The connection's SFTP session, closed by [guard] should it time out; it is kept in [opened]. */
    private suspend fun connect(guard: TransferController, session: FetchRequest, opened: Ref.ObjectRef<Closeable?>): SftpSession {
        val sftp = session.sftp()
        opened.element = sftp
        // The channel is stored in opened before this check, so a refused registration still
        // reaches the caller's cleanup.
        if (!guard.addCloseable(sftp)) throw InterruptedIOException()
        return sftp
    }

    companion object {
        /** Matches the names of temporary upload files. */
        @JvmField
        val tempFilePattern = Regex("\\.mangossh-[0-9a-fA-F-]{36}\\.part")

        @JvmStatic
        fun fileKindOf(existing: ExistenceResult?): FileKind = fileTypeOf(existing)

        /** Whether an upload into [fileName] can go on where it stopped: only a temporary upload file can. */
        @JvmStatic
        fun supportsAppend(fileName: String): Boolean = tempFilePattern.matches(fileName)

        @JvmStatic
        fun fileTypeOf(existing: ExistenceResult?): FileKind = when {
            existing == null -> FileKind.OTHER
            existing.isDirectory() -> FileKind.DIRECTORY
            existing.isSymlink() -> FileKind.SYMLINK
            existing.isRegularFile() -> FileKind.FILE
            else -> FileKind.OTHER
        }
    }
}
