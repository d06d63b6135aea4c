package unnamed

/** A connection failed at [stage]; [message] names the result and its innermost cause. */
class SshConnectException(val stage: ConnectionStage, message: String?) : Exception(message)
