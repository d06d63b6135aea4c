// Stand-in for the embedded SSH library's user-authentication results and methods.
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

typealias AuthResult = AuthResponse
typealias PublicKeyOk = AuthComplete
typealias AuthBanner = BannerEvent
typealias PublicKeyAuth = PublicKeyMethod
typealias KeyboardInteractiveAuth = KeyboardInteractiveMethod

/** SSH_MSG_USERAUTH_SUCCESS arrived. */
object AuthSuccess : AuthResponse() {
    override fun toString() = "AuthSuccess"
}

/** Authentication finished successfully: what authenticate returns. */
object AuthSuccess2 : AuthResponse() {
    override fun toString() = "AuthSuccess"
}

/** SSH_MSG_USERAUTH_FAILURE: the methods that can continue, and whether the last one counted. */
data class AuthFailure(val allowedMethods: Set<String>, val partialSuccess: Boolean) : AuthResponse()

/** SSH_MSG_USERAUTH_PK_OK: the server accepts the offered key. */
data class AuthComplete(val algorithm: String?, val blob: ByteArray?) : AuthResponse() {
    override fun equals(other: Any?): Boolean =
        other is AuthComplete && algorithm == other.algorithm && blob.contentEquals(other.blob)

    override fun hashCode(): Int = (algorithm?.hashCode() ?: 0) * 31 + (blob?.contentHashCode() ?: 0)
}

data class AuthProtocolError(val message: String, val cause: Throwable? = null) : AuthResponse()

/** Every method the server allows was tried without success. */
data class AuthMethodExhausted(val allowedMethods: Set<String>) : AuthResponse()

/** SSH_MSG_USERAUTH_BANNER text. */
data class BannerEvent(val message: String) : AuthResponse()

/** One keyboard-interactive prompt. */
data class InfoPrompt(val prompt: String, val echo: Boolean)

sealed class AuthMethod

object PublicKeyMethod : AuthMethod() {
    override fun toString() = "publickey"
}

object PasswordMethod : AuthMethod() {
    override fun toString() = "password"
}

object KeyboardInteractiveMethod : AuthMethod() {
    override fun toString() = "keyboard-interactive"
}

data class CustomAuthMethod(val name: String) : AuthMethod()

/** The next authentication event on an auth reply channel. */
suspend fun ReceiveChannel<Any>.receiveAuthResponse(): Any = receive()
