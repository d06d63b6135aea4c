package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One save of an editor (host, authentication, port forward, snippet). It stays active while the
 * editor waits for it; the editor shows [failure] and closes once [completed] is set. Cancelled
 * (the editor was left), it takes no result.
 */
class EditorSaveOperation {
    @Volatile
    private var active = true

    /** The message of the last failed attempt, null when none. */
    @JvmField val failure = MutableStateFlow<Any?>(null)
    @JvmField val completed = MutableStateFlow(false)

    fun isActive(): Boolean = active

    /** The save failed with [message]; the editor stays open for another attempt. */
    fun fail(message: Any?) {
        if (active) failure.value = message
    }

    fun complete() {
        if (!active) return
        active = false
        failure.value = null
        completed.value = true
    }

    fun cancel() {
        active = false
    }
}
