// Stand-in for the embedded SSH library's exception types: every SSH failure is a
// KeyParseException (the library's base exception, also called SshException).
package unnamed

typealias SshException = KeyParseException

open class KeyParseException(message: String?, cause: Throwable?) : RuntimeException(message, cause)

/** The peer broke the protocol, or no algorithm could be agreed on. */
open class SshProtocolException(message: String?, cause: Throwable? = null) : KeyParseException(message, cause)

/** The peer sent SSH_MSG_DISCONNECT. */
class DisconnectException(val reason: DisconnectReason?, message: String? = null) :
    KeyParseException(message ?: "Disconnected by peer: $reason", null)

/** This side ends the connection with [reason]; the packet loop sends SSH_MSG_DISCONNECT first. */
class SshDisconnectException(val reason: DisconnectReason, message: String) : KeyParseException(message, null)

class KeyExchangeException(message: String?, cause: Throwable?) : SshProtocolException(message, cause)

class MalformedPacketException(message: String?, cause: Throwable?) : KeyParseException(message, cause)

class KexException(message: String?, cause: Throwable? = null) : SshProtocolException(message, cause)
