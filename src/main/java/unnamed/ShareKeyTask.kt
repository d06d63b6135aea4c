package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build

import java.util.concurrent.CancellationException

import website.sung.mangossh.R

suspend fun shareKeyTask(isPrivate: Boolean, key: KeyEntry, format: Any, owner: SessionViewModel, context: Application, id: Long) {
    val exportingFlow = owner.isExporting
    val messageFlow = owner.message
    try {
        try {
            val text = when {
                isPrivate -> key.privateKey
                else -> key.publicKey.trim() + "\n"
            }
            when (format) {
                is FormatPrivate -> {
                    runSuspendingBlock(owner.dispatcher, FileExporter(text, context, format, isPrivate, owner, id, null))
                }
                FormatPublicDefault -> {
                    // A failed check throws, and the handler below reports it as an export
                    // failure.
                    if (!SessionViewModel.isAccessAllowed(isPrivate, owner, id)) throw IllegalStateException("Check failed.")
                    SessionViewModel.copyToClipboard(context, text, isPrivate)
                    // From API 33 the system shows its own clipboard confirmation, so this message
                    // would duplicate it.
                    if (Build.VERSION.SDK_INT < 33) {
                        messageFlow.value = ConnectionFailure(if (isPrivate) R.string.message_private_key_copied else R.string.message_public_key_copied, emptyList())
                    }
                }
                FormatOther -> {
                    if (!SessionViewModel.isAccessAllowed(isPrivate, owner, id)) throw IllegalStateException("Check failed.")
                    val intent = Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text).putExtra("android.intent.extra.TITLE", key.name)
                    try {
                        // Starting an activity from an Application context needs the new-task
                        // flag.
                        context.startActivity(Intent.createChooser(intent, null).addFlags(268435456))
                    } catch (_: ActivityNotFoundException) {
                        messageFlow.value = ConnectionFailure(R.string.message_key_share_unavailable, emptyList())
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as an export failure.
            throw e
        } catch (_: Exception) {
            messageFlow.value = ConnectionFailure(R.string.message_key_export_failed, emptyList())
        }
    } finally {
        // Cleared on every exit, including cancellation.
        exportingFlow.value = false
    }
}
