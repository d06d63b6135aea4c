/*
 * Copies a remote file into a target file over an SFTP session in 32768-byte chunks, feeding each
 * chunk to the digest and reporting its byte count to the progress callback. Before copying, it
 * checks both paths and compares the source entry with the request. It also checks the identity of
 * the source and target handles against stat results taken around opening. After the copy it
 * enforces the expected size and compares the re-resolved source entry with the request again.
 */
package unnamed

import java.security.MessageDigest
import java.util.concurrent.CancellationException

class ChecksumVerifier2(private val writer: SafeFileWriter, private val request: DownloadRequest, private val secondaryPath: String, private val targetPath: String, private val digest: MessageDigest, private val progress: ContinuationLambda) {
    suspend fun SftpSession.verify() {
        writer.checkPath(this, request.path)
        writer.checkPath(this, secondaryPath)
        val initialSnapshot = writer.resolveEntry(this, request.path)

        request.requireSame(initialSnapshot, false)
        val source = open(request.path)
        try {
            FileIdentity.verify(request.path, request.attributes, fstat(source), stat(request.path), writer.os == OsType.WINDOWS)
            // The stat calls before and after opening bracket the handle's fstat, so
            // FileIdentity.verify can compare all three views of the target.
            val targetBefore = stat(targetPath)
            val target = open(targetPath, null)
            try {
                val targetOpened = fstat(target)
                val targetAfter = stat(targetPath)
                FileIdentity.verify(targetPath, targetBefore, targetOpened, targetAfter, writer.os == OsType.WINDOWS)
                if (writer.os != OsType.WINDOWS) {
                    FileIdentity.verifyPosix(targetBefore, targetOpened, targetAfter)
                }

                var offset = 0L

                while (writer.platform.isActive()) {
                    // The offset is copied into a val so the lambda reads a fixed position.
                    val position = offset
                    val data = runIo { read(source, position, 32768) } ?: break

                    // An empty chunk would leave the offset unchanged and loop forever, so it
                    // fails instead.
                    if (data.isEmpty()) {
                        throw HashMismatchException()
                    }

                    try {
                        write(target, offset, data)
                        digest.update(data)
                        offset += data.size.toLong()
                        val max = request.attributes.size

                        // With an expected size of 100, a first chunk of 32768 bytes fails here at
                        // once.
                        if (max != null && offset > max) {
                            throw HashMismatchException()
                        }

                        progress.onBytes(data.size.toLong())
                        writer.platform.checkCancelled()
                    } finally {
                        // Clear the chunk once it has been written and hashed.
                        data.fill(0)
                    }
                }

                // A null read ends with the platform still active; an inactive platform ends the
                // loop as a CancellationException.
                if (writer.platform.isActive()) {
                    val expectedSize = request.attributes.size

                    if (expectedSize != null && offset != expectedSize) {
                        throw HashMismatchException()
                    }

                    val entry = writer.resolveEntry(this, request.path)
                    request.requireSame(entry, false)
                } else {
                    throw CancellationException()
                }
            } finally {
                close(target)
            }
        } finally {
            close(source)
        }
    }
}
