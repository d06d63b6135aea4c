package website.sung.mangossh.session

import unnamed.PermissionKind
import unnamed.RemotePermissionChange

/**
 * A remote file operation on one session: [kind] applied to [paths]. Copies and moves go into
 * [destination] (a move with [newName] renames its one path there); new files and directories
 * are [newName] in [destination]. An existing target is replaced only with [replace].
 */
data class RemoteOperationRequest(
    val sessionId: String,
    val kind: PermissionKind,
    val paths: List<String>,
    val destination: String? = null,
    val newName: String? = null,
    val permissions: RemotePermissionChange? = null,
    val replace: Boolean = false,
)
