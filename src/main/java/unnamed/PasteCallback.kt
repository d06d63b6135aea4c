package unnamed

/** Kind 2: whether the session a paste is for is still open, checked before and when the paste is sent. */
class PasteCallback(
    @JvmField val sessions: TerminalSessions,
    @JvmField val sessionId: Long,
    @JvmField val kind: Byte,
) : () -> Boolean {
    override fun invoke(): Boolean = sessions.isOpen(sessionId)
}
