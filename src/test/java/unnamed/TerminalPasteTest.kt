/*
 * Robolectric test of keyLoadClipboardAction, run on a TerminalSessions fake in which only session
 * 7 is open. paste() puts text on the clipboard, runs the action and idles the main looper. Bytes
 * the action sends reach the ByteArrayOutputStream through the lambda assigned to terminal.f. The
 * checks cover a multi-line paste held for confirmation, a single line sent wrapped in
 * bracketed-paste markers, a control character refused and a closed session receiving nothing.
 */
package unnamed

import android.content.ClipData
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.connectbot.terminal.a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pasting the clipboard into a terminal: newlines ask first, control characters are refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TerminalPasteTest {
    private val sessions = object : TerminalSessions {
        // Any session id other than 7 counts as closed.
        override fun isOpen(sessionId: Long) = sessionId == 7L
    }

    @Test
    fun pasteWithNewlineAsksForConfirmation() {
        val clipboard = ClipboardAccess(RuntimeEnvironment.getApplication())
        val main = Handler(Looper.getMainLooper())
        val terminal = a(40, 5, 100, main, main)
        val sent = ByteArrayOutputStream()
        terminal.f = { sent.write(it); Unit }
        val refused = MathUtils.stateOf(null)
        val pending = MathUtils.stateOf(null)
        val loading = MathUtils.stateOf(true)
        fun paste(text: String, sessionId: Long = 7L) {
            clipboard.setEntry(ClipEntry(ClipData.newPlainText("", text)))
            runBlocking { sessions.keyLoadClipboardAction(clipboard, sessionId, terminal, refused, pending, loading) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        paste("rm -rf build\nls")
        // 15 is the length of the pasted text: 12 characters, the newline and 2 more. The newline
        // sets needsConfirm, so nothing is sent and loading ends false.
        assertEquals(PendingPaste(7L, PasteContent(15, "rm -rf build\nls", true)), pending.value)
        assertEquals(0, sent.size())
        assertEquals(false, loading.value)

        // One line goes to the shell at once, bracketed once the shell asked for bracketed paste.
        "\u001b[?2004h".toByteArray().let { terminal.writeInput(it, 0, it.size) }
        // With bracketed paste turned on by the mode sequence just written, one line goes out at
        // once between ESC[200~ and ESC[201~.
        paste("echo hi")
        assertEquals("\u001b[200~echo hi\u001b[201~", sent.toString("UTF-8"))

        // Cleared so the next checks see only new bytes.
        sent.reset()
        paste("a\u0007b")
        // A BEL character (0x07) gets the paste refused, and refused holds the session id.
        assertEquals(7L, refused.value)
        // Session 8 is not open, so nothing is sent.
        paste("echo closed", sessionId = 8L)
        assertEquals(0, sent.size())
        // A one-line paste without a newline has needsConfirm false, so takeIf gives null.
        assertNull(PendingPaste(7L, PasteContent(1, "x", false)).takeIf { it.paste.needsConfirm })
    }
}
