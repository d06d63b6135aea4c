/*
 * Exports a key by writing it to a picked document, copying it to the clipboard or opening a share
 * chooser, chosen by format. Every path first checks SessionViewModel.isAccessAllowed; a denial or
 * any other exception becomes an export-failed message, while cancellation propagates.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

import website.sung.mangossh.R

suspend fun shareKeyTask(isPrivate: Boolean, key: KeyEntry, format: Any, owner: SessionViewModel, context: Application, id: Long) {
    val exportingFlow = owner.keyBusy
    val messageFlow = owner.messages
    try {
        try {
            // The public key is trimmed and given exactly one trailing newline; the private key
            // goes out unchanged.
            val text = when {
                isPrivate -> key.privateKey
                else -> key.publicKey.trim() + "\n"
            }
            when (format) {
                is FormatPrivate -> {
                    // The document write runs on the owner's dispatcher rather than the caller's
                    // context.
                    withContext(owner.dispatcher) { writeKeyExport(text, context, format, isPrivate, owner, id) }
                }
                FormatPublicDefault -> {
                    if (!SessionViewModel.isAccessAllowed(isPrivate, owner, id)) throw IllegalStateException("Check failed.")
                    SessionViewModel.copyToClipboard(context, text, isPrivate)
                    // Below API 33 a message confirms the copy; from 33 on, none is posted here.
                    if (Build.VERSION.SDK_INT < 33) {
                        messageFlow.value = ConnectionFailure(if (isPrivate) R.string.message_private_key_copied else R.string.message_public_key_copied, emptyList<Any>())
                    }
                }
                FormatOther -> {
                    if (!SessionViewModel.isAccessAllowed(isPrivate, owner, id)) throw IllegalStateException("Check failed.")
                    val intent = Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text).putExtra("android.intent.extra.TITLE", key.name)
                    try {
                        context.startActivity(Intent.createChooser(intent, null).addFlags(268435456))
                    } catch (_: ActivityNotFoundException) {
                        messageFlow.value = ConnectionFailure(R.string.message_key_share_unavailable, emptyList<Any>())
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a failed
            // export.
            throw e
        } catch (_: Exception) {
            messageFlow.value = ConnectionFailure(R.string.message_key_export_failed, emptyList<Any>())
        }
    } finally {
        // Clears the busy flag on success, failure and cancellation alike.
        exportingFlow.value = false
    }
}

/** Writes [text] into the document the user picked, if the export may still leave the app. */
private fun writeKeyExport(text: String, context: Application, target: FormatPrivate, isPrivate: Boolean, owner: SessionViewModel, id: Long) {
    // Throws IllegalStateException when access is denied, which the caller turns into the
    // export-failed message.
    check(SessionViewModel.isAccessAllowed(isPrivate, owner, id))
    val bytes = text.toByteArray()
    try {
        // "wt" truncates the file so a shorter export leaves no old bytes.
        val stream = context.contentResolver.openOutputStream(target.uri, "wt") ?: throw IOException()
        stream.use { it.write(bytes) }
    } finally {
        // The encoded copy of the key is zeroed after writing, even if opening or writing throws.
        bytes.fill(0)
    }
}
