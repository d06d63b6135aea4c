package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The shell of a terminal session on its SSH [session] channel: the shell's output and error
 * output go into [terminal], and the bytes the terminal hands on (typed keys, pastes, the
 * emulator's own replies) go to the shell in order. [onOutput] hears of each piece of output.
 */
class TerminalShell(
    val session: SshChannel,
    private val terminal: org.connectbot.terminal.a,
    private val onOutput: () -> Unit,
) {
    private val input = Channel<ByteArray>(Channel.UNLIMITED)

    /** Queues [data] for the shell; called on the terminal's input thread. */
    fun send(data: ByteArray) {
        input.trySend(data)
    }

    /** Starts the pumps in [scope]; the returned job ends when the shell's output has ended. */
    fun start(scope: CoroutineScope): Job {
        scope.launch {
            try {
                for (data in input) session.write(data)
            } catch (e: KeyParseException) {
                // The channel closed: what is still queued has no shell to go to.
            }
        }
        val errors = scope.launch {
            for (data in session.stderr) show(data)
        }
        return scope.launch {
            for (data in session.stdout) show(data)
            errors.join()
        }
    }

    private fun show(data: ByteArray) {
        terminal.writeInput(data, 0, data.size)
        onOutput()
    }

    fun close() {
        input.close()
        session.close()
    }
}
