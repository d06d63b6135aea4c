package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

typealias KeySigner = AuthHandler
typealias AuthListener = AuthHandler

enum class AuthPromptKind { PASSWORD, INTERACTIVE }

enum class SignerState { IDLE, KEY_SIGNING }

/**
 * What the connection asks while it authenticates: the keys to offer and their signatures, the
 * banner, and (through [handler], an [AuthPromptHandler]) the password and keyboard-interactive
 * prompts. The key store and the prompt screens supply the open members.
 */
open class AuthHandler(@JvmField val handler: Any?) {
    @Volatile
    var promptKind: AuthPromptKind? = null

    @Volatile
    var hasUsableMethod: Boolean = false

    @Volatile
    var state: SignerState = SignerState.IDLE

    private val signing = Mutex()

    /** Whether keys may sign with SHA-1 (plain ssh-rsa). */
    open val supportsSha1Signatures: Boolean get() = false

    open suspend fun loadIdentities(): List<Identity> = emptyList()

    /** The signature blob (algorithm name, then the signature) of [data] by [key], or null. */
    open suspend fun sign(key: Identity, data: ByteArray): ByteArray? = null

    open fun showBanner(message: String) {}

    fun onBanner(message: String) = showBanner(message)

    /** Runs one signing at a time. */
    suspend fun <T> execute(block: suspend () -> T): T = signing.withLock { block() }
}

/** The password and keyboard-interactive prompts of one host. */
interface AuthPromptHandler {
    val supportedMethods: Set<String>
    val preferredMethod: String?
    val savedCredentials: SavedCredentials?
    var rememberedPassword: String?
    val host: HostConfig

    /** Shows the fields and returns one answer each; a toggle answers "true" or "false". */
    suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>): List<String>
}

/** A stored password, or the name of the key the password stands in for. */
data class SavedCredentials(val password: String?, val keyName: String?)

data class HostConfig(val displayName: String, val hostType: HostType)

enum class HostType { SSH, TAILSCALE_SSH, MOSH }

/** Texts of the authentication prompts. */
enum class PromptText(val text: String) {
    PASSWORD_TITLE("Password for %s"),
    PASSWORD_INSTRUCTION("Enter the password."),
    KEY_PASSWORD_FALLBACK_INSTRUCTION("The server did not accept the key. Enter the password."),
    PASSWORD_FIELD("Password"),
    REMEMBER_PASSWORD("Remember password"),
    INTERACTIVE_FALLBACK_INSTRUCTION("The server asks:"),
    INTERACTIVE_LOGIN_TITLE("Login"),
    TAILSCALE_LOGIN_TITLE("Tailscale login"),
}

sealed class UiText

data class PlainText(val text: String) : UiText()

data class ResourceText(val resource: Any, val argument: Any?) : UiText() {
    /** A string resource with its format arguments. */
    constructor(resource: Int, arguments: List<Any?>) : this(resource as Any, arguments)
}

data class CompositeText(val parts: List<UiText>) : UiText()

/** One prompt field: its label, whether the answer is shown as typed, and its input kind. */
data class PromptField(val label: UiText, val echo: Boolean, val inputType: Int)

data class PromptLine(val text: String, val echo: Boolean)
