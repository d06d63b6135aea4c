package unnamed

/** A paste into the terminal of session sessionId waiting for the user to confirm it. */
data class PendingPaste(val sessionId: Long, val paste: PasteContent)
