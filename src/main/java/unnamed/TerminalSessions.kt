package unnamed

/** The open terminal sessions, as a paste asks them whether its session is still open. */
interface TerminalSessions {
    fun isOpen(sessionId: Long): Boolean
}
