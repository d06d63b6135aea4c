package unnamed

import kotlinx.coroutines.Job

/**
 * Holder for a running backup step: its timeout [job], and a [payload] that belongs to it (the
 * cleanup to run when the sync is dropped, or the encrypted export waiting for its document).
 */
class BcryptPbkdf {
    @JvmField
    var job: Job? = null

    @JvmField
    var payload: Any? = null
}
