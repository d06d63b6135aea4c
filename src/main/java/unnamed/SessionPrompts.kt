package unnamed

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import website.sung.mangossh.R

/**
 * The questions the sessions put to the user while they connect (passwords and
 * keyboard-interactive answers, unknown host keys, key passphrases, agent signatures), in the
 * order asked. Each one waits until it is answered through [answer]; a null answer refuses it.
 */
class SessionPrompts {
    private val waiting = ConcurrentHashMap<String, CompletableDeferred<List<String>?>>()
    private val open = MutableStateFlow<List<AuthenticationData>>(emptyList())
    val prompts: StateFlow<List<AuthenticationData>> = open.asStateFlow()

    /** Shows [prompt] until it is answered; the answers, one per field, or null when refused. */
    suspend fun ask(prompt: AuthenticationData): List<String>? {
        val answer = CompletableDeferred<List<String>?>()
        waiting[prompt.requestId] = answer
        open.update { it + prompt }
        try {
            return answer.await()
        } finally {
            waiting.remove(prompt.requestId)
            open.update { list -> list.filter { it.requestId != prompt.requestId } }
        }
    }

    fun answer(requestId: String, answers: List<String>?) {
        waiting[requestId]?.complete(answers)
    }

    /** Refuses every open question of session [sessionId], as when it closes. */
    fun refuseAll(sessionId: String) {
        for (prompt in open.value) {
            if (prompt.sessionId == sessionId) answer(prompt.requestId, null)
        }
    }
}

/**
 * What one connection of session [sessionId] asks the user, through [prompts]: the password and
 * keyboard-interactive prompts of the host, its host key when it is not trusted yet, the
 * passphrase of an encrypted key, and each signature of the forwarded agent.
 */
class ConnectionPrompts(
    private val prompts: SessionPrompts,
    private val context: Context,
    override val sessionId: String,
    override val savedCredentials: SavedCredentials?,
    override val host: HostConfig,
) : AuthPromptHandler, HostKeyPrompter, KeyPassphrasePrompter, AgentSignConfirmer {
    override val supportedMethods = setOf("publickey", "password", "keyboard-interactive")
    override val preferredMethod = "password"
    override var rememberedPassword: String? = null

    override suspend fun prompt(title: UiText, instruction: UiText?, fields: List<PromptField>): List<String> =
        prompts.ask(AuthenticationPrompt(UUID.randomUUID().toString(), sessionId, title, instruction, fields))
            ?: throw SshConnectException(ConnectionStage.AUTHENTICATION, "The prompt was refused")

    override suspend fun confirmHostKey(prompt: HostKeyPrompt): Boolean = prompts.ask(prompt) != null

    override suspend fun passphraseFor(key: KeyEntry, incorrect: Boolean): String? {
        val instruction = if (incorrect) R.string.message_key_passphrase_incorrect else R.string.message_key_passphrase_required
        val field = PromptField(PlainText(context.getString(R.string.ui_key_passphrase_optional)), false, 12)
        return prompts.ask(
            AuthenticationPrompt(UUID.randomUUID().toString(), sessionId, PlainText(key.name), PlainText(context.getString(instruction)), listOf(field))
        )?.firstOrNull()
    }

    override suspend fun confirmSignature(key: SshKeyPair): Boolean = prompts.ask(
        AuthenticationPrompt(
            UUID.randomUUID().toString(),
            sessionId,
            PlainText(context.getString(R.string.host_policy_confirm_signature)),
            PlainText(key.comment + " " + SshKeyPair.fingerprintOf(key.publicBlob)),
            emptyList<PromptField>(),
        )
    ) != null
}
