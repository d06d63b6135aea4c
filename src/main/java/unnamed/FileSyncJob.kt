/*
 * Moves a staged file at sourcePath onto destinationPath in the same remote directory, but only
 * after a chain of checks. It can first compare the destination's SHA-256 with expected bytes,
 * then stats the destination. When syncSpec carries an expectation, the destination must exist and
 * match it; otherwise the destination must be absent. With an expectation, owner and permission
 * bits go onto the source, which then either replaces the destination by an overwriting rename or,
 * if ownership cannot be set, has its bytes copied into the destination before being removed.
 * Without one, optional push bits are applied and a plain rename follows.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.security.MessageDigest

internal suspend fun FileSyncJob(
    session: SftpSession,
    sourcePath: String,
    destinationPath: String,
    expectedHashBytes: ByteArray?,
    cacheManager: CacheManager,
    fetchJob: FetchRequest,
    transferController: TransferController,
    syncSpec: SyncSpec,
    pushPermissionBits: Int?,
    strictVerify: Boolean,
) {
    // A violation throws IllegalArgumentException before any remote call is made.
    require(RemotePaths.parentOf(sourcePath) == RemotePaths.parentOf(destinationPath))
    expectedHashBytes?.let {
        val actual = cacheManager.computeSha256(fetchJob, destinationPath, transferController)
        if (!MessageDigest.isEqual(it, actual)) throw HashMismatchException()
    }

    val beforeDst =
        try {
            session.stat(destinationPath)
        } catch (e: SftpException) {
            // Status codes 2 and 10 mean the destination does not exist yet
            val code = e.statusCode.toInt()
            if (code != 2 && code != 10) {
                throw e
            }
            null
        }

    // Source attribute validation is skipped when the destination directory is cached as
    // Windows-style.
    val isWindows =
        cacheManager.getCacheMode(fetchJob, RemotePaths.parentOf(destinationPath)) == PathStyle.WINDOWS
    if (!isWindows) {
        AttributeChecks.validate(session.stat(sourcePath))
    }

    val expected = syncSpec.expected
    if (expected != null) {
        if (beforeDst == null || CacheManager.fileKindOf(beforeDst) != FileKind.FILE) {
            throw HashMismatchException()
        }
        // The mtime is scaled by 1000 before verification, so a value of 1700 is passed on as
        // 1700000.
        expected.verify(Session(destinationPath, beforeDst.size, beforeDst.mtime?.let { it * 1000L }), false)
        // The comparison is exact, so a value that is null on only one side counts as a mismatch.
        if (beforeDst.permissions != syncSpec.permissions || beforeDst.uid != syncSpec.uid ||
            beforeDst.gid != syncSpec.gid
        ) {
            throw HashMismatchException()
        }
    } else if (beforeDst != null) {
        throw HashMismatchException()
    }

    if (expected != null) {
        val uid = syncSpec.uid ?: throw AttributeMismatchException()
        val gid = syncSpec.gid ?: throw AttributeMismatchException()
        val mode = syncSpec.permissions ?: throw AttributeMismatchException()
        // The mask keeps the low twelve bits, so mode 0x41ed becomes 0x1ed.
        val permissionBits = mode and 0xfff
        // Owner and permissions are set in separate calls and then re-read, so a server that
        // ignores either change is caught.
        if (syncSpec.canSetOwner) {
            try {
                val current = session.stat(sourcePath)
                if (current.uid != uid || current.gid != gid) {
                    session.setAttributes(sourcePath, FileAttributes(uid = uid, gid = gid))
                }
                session.setAttributes(sourcePath, FileAttributes(permissions = permissionBits))
                val updated = session.stat(sourcePath)
                if (updated.uid != uid || updated.gid != gid ||
                    updated.permissions?.and(0xfff) != permissionBits
                ) {
                    throw AttributeMismatchException()
                }
            } catch (e: SftpException) {
                // Every SFTP failure in this block is reported as an attribute mismatch, and its
                // status code is dropped.
                throw AttributeMismatchException()
            }
        } else if ((mode and 0xe00) != 0) {
            // setuid, setgid or sticky bit requested
            throw AttributeMismatchException()
        }
    }

    if (syncSpec.expected != null) {
        if (syncSpec.canSetOwner) {
            // The source now carries the expected owner and bits, so the overwriting rename puts
            // it in place with nothing further to check.
            session.renameOverwrite(sourcePath, destinationPath)
            return
        }
        // The byte-copy fallback runs only when strictVerify is set.
        if (!strictVerify) throw CopyNotAllowedException()

        val srcStat = session.stat(sourcePath)
        val src = session.openFile(sourcePath)
        try {
            val openedStat = session.getAttributes(src)
            val currentStat = session.stat(sourcePath)
            // validateUnchanged receives three snapshots of the source, taken before opening,
            // through the handle and after opening.
            AttributeChecks.validateUnchanged(sourcePath, srcStat, openedStat, currentStat, isWindows)
            val dst = cacheManager.openDestination(session, destinationPath, beforeDst, isWindows)
            try {
                val buf = ByteArray(32 * 1024)
                var off = 0L
                // Both files share one offset, so a 70000-byte file is read at 0, 32768 and 65536.
                // A zero-length read retries the same offset without touching the controller, and
                // a negative length ends the copy.
                while (transferController.isAlive()) {
                    val len = session.readData(src, off, buf, buf.size)
                    if (len < 0) break
                    if (len != 0) {
                        session.writeData(dst, off, buf.copyOfRange(0, len))
                        off += len.toLong()
                        transferController.touch()
                    }
                }
                // This separates a stopped controller from a normal end of data.
                if (!transferController.isAlive()) throw InterruptedIOException()

                val afterDst = session.getAttributes(dst)
                val afterSrc = session.getAttributes(src)
                if (afterSrc.size != afterDst.size) throw IOException()
                if (afterDst.uid != syncSpec.uid || afterDst.gid != syncSpec.gid ||
                    (!isWindows && afterDst.permissions?.and(0xfff) != syncSpec.permissions?.and(0xfff))
                ) {
                    throw IOException()
                }
                // Re-statting by path checks what is now at the destination name, beyond the open
                // handle.
                val finalDst = session.stat(destinationPath)
                if (!finalDst.hasAllAttributes() || finalDst.uid != syncSpec.uid ||
                    finalDst.gid != syncSpec.gid || finalDst.permissions != syncSpec.permissions ||
                    finalDst.size != afterDst.size
                ) {
                    throw IOException()
                }
            } finally {
                // Both handles are flushed even when a check throws.
                session.flushHandle(dst)
            }
        } finally {
            session.flushHandle(src)
        }
        // The source is removed only after every check has passed; any exception leaves it in
        // place.
        session.removeFile(sourcePath)
        return
    }

    if (pushPermissionBits != null && !isWindows) {
        session.setAttributes(sourcePath, FileAttributes(permissions = pushPermissionBits))
        val permissions = session.stat(sourcePath).permissions
        if (permissions == null || (permissions and 0xfff) != pushPermissionBits) {
            throw AttributeMismatchException()
        }
    }
    // A non-overwriting rename is used because the destination was confirmed absent earlier.
    session.rename(sourcePath, destinationPath)
}
