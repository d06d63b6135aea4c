package unnamed

/** A connection failed at [stage]; [message] names the result and its innermost cause. */
class SshConnectException(val stage: ConnectionStage, message: String?) : Exception(message)

/** No address of a host accepted the connection; [message] lists what each attempt hit. */
class ConnectionException(message: String, cause: Throwable?) : Exception(message, cause)
