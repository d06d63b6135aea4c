/*
 * Runs one of two jobs. Kind 0 saves a draft under the controller's lock and publishes the
 * outcome, while kind 1 briefly hides a visibility flag. Each public constructor fixes the kind
 * and stores its values in subject, owner and flag, so the casts in run hold only because of that
 * pairing.
 */
package unnamed

import kotlinx.coroutines.delay

class RecordUpdater private constructor(
    val kind: Byte,
    val subject: Any,
    val owner: Any,
    val flag: Boolean,
) {
    constructor(request: DraftRequest, controller: DraftController, persist: Boolean) :
        this(0, request, controller, persist)

    constructor(enabled: Boolean, counter: CountSource, visible: FlagState) :
        this(1, counter, visible, enabled)

    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val controller = owner as DraftController
                val request = subject as DraftRequest
                val result = controller.runLocked(DraftWriter(flag, request.draftId, request))
                val value = controller.state.value
                // The save result is published only if the current draft still has the request's
                // key.
                if (value != null && value.key() == request.key()) {
                    val failed = result.isFailure
                    // On failure the previous lastSavedAt is kept, otherwise the Long returned by
                    // the save.
                    val savedAt: Long? = if (failed) value.lastSavedAt else result.getOrNull() as Long?
                    val source = when {
                        // A version change wins, e.g. request version 3 against state version 4
                        // keeps the current status even on failure.
                        value.version != request.version -> value.status
                        failed -> DraftSource.FAILED
                        flag -> DraftSource.STORED
                        else -> DraftSource.NONE
                    }
                    controller.stateFlow.value = DraftRequest.copy(
                        value, null, false, false, false, false, false, null, 0L, 0, false, false,
                        source, savedAt, 131071
                    )
                }
            }
            else -> {
                val visible = owner as FlagState
                // Only when enabled and count is non-zero does the flag drop for 50 ms.
                if ((subject as CountSource).count() != 0 && flag) {
                    visible.value = false
                    delay(50L)
                    visible.value = true
                }
            }
        }
    }
}
