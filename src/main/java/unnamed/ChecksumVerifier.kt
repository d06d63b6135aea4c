/*
 * Uploads content to remote path through the manager's file runner, then checks the remote digest
 * against expectedDigest when the policy asks for it. Only after that does it run the final
 * RemoteFileTask.
 */
package unnamed

import java.security.MessageDigest

class ChecksumVerifier(
	private val downloadManager: DownloadManager,
	private val label: String,
	private val remotePath: String,
	private val policy: Policy,
	private val force: Boolean,
	private val content: ByteArray,
	private val existing: DownloadRequest?,
	private val target: DownloadRequest,
	private val expectedDigest: ByteArray
) {
	suspend fun verify() {
		val name = remotePath
		val request = target
		val manager = downloadManager

		// Only the permission bits are carried over, and only for new files on POSIX systems.
		val permissions: Int? =
			if (existing == null && manager.osType == OsType.POSIX) {
				// The mask keeps the low nine bits, so a mode of 0o100644 becomes 0o644.
				request.attributes.permissions?.let { it.toInt() and 0x1ff }
			} else {
				null
			}
		manager.files.run(
			manager.session,
			manager.context,
			FileSyncJob(
				label, name, content, manager.files, manager.session, manager.context,
				policy, permissions, force, null
			)
		)

		// If the policy names an algorithm and skipVerify is off, a digest mismatch calls
		// Errors.fail and returns, so the final task never runs.
		if (policy.algorithm != null && !policy.skipVerify) {
			val digest = expectedDigest
			val actual = manager.files.digest(manager.session, name, manager.context)
			if (!MessageDigest.isEqual(digest, actual as ByteArray)) {
				Errors.fail()
				return
			}
		}

		// Reached only after the upload, and after a matching digest when verification is on.
		manager.files.run(manager.session, manager.context, RemoteFileTask(request, name, null, 10))
	}
}
