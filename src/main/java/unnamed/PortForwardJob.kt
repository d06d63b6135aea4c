/*
 * Provides suspend helpers that move work off the caller and report outcomes. connectTo races one
 * coroutine per host entry, returns the first session and cancels the rest, or throws
 * ConnectionException listing the collected errors. openSession and loadImage run their work on
 * Dispatchers.IO and report back through a Result or Compose state.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class PortForwardJob {

    // Races one connection attempt per address; the first session delivered wins,
    // the channel is closed once every attempt has finished without success.
    suspend fun connectTo(
        scope: CoroutineScope,
        bo: SocketConnection,
        hostEntries: ArrayList<Any>,
        connector: suspend (SocketConnection, Any) -> ForwardSession
    ): ForwardSession {
        // Capacity 1 lets the first successful attempt deposit its session without waiting for the
        // receiver, while later senders suspend until they are cancelled.
        val channel = Channel<ForwardSession>(1)
        val errors = Collections.synchronizedList(ArrayList<Throwable>())
        val attempts = Collections.synchronizedList(ArrayList<Job>())
        val launcher = scope.launch {
            for (address in hostEntries) {
                attempts.add(launch {
                    try {
                        channel.send(connector(bo, address))
                    } catch (e: Exception) {
                        errors.add(e)
                    }
                })
            }
        }
        // The channel is closed only after the launcher and every attempt have finished, so the
        // receive below fails with ClosedReceiveChannelException when no attempt sent a session.
        scope.launch {
            launcher.join()
            attempts.toList().joinAll()
            channel.close()
        }
        try {
            val result = channel.receive()
            // Attempts are children of the launcher, so cancelling them stops slower connections
            // that are still running.
            launcher.cancel()
            for (attempt in attempts) {
                attempt.cancel()
            }
            return result
        } catch (e: ClosedReceiveChannelException) {
            // Messages are joined with semicolons, and toString is used for exceptions that have
            // no message.
            val s = if (errors.isNotEmpty()) errors.joinToString("; ") { it.message ?: it.toString() } else "Unknown error"
            throw ConnectionException("Failed to connect to ${bo.host}:${bo.port}. Tried ${hostEntries.size} addresses. Errors: $s", null)
        }
    }

    suspend fun openSession(repository: StreamRepository, name: String, value: String) {
        val result = runCatching {
            val manager = repository.manager
            withContext(Dispatchers.IO) {
                manager.openStream(name, value)
            }
        }
        // Failures, including one from reading repository.manager, reach onResult as a failed
        // Result instead of being thrown.
        repository.onResult(name, value, result)
    }

    suspend fun loadImage(
        context: Context,
        uri: Uri,
        loading: MutableState<Boolean>,
        text: MutableState<String?>,
        errorMessage: MutableState<String?>,
        failed: MutableState<Boolean>
    ) {
        loading.value = true
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ReadUriTask.run(context, uri)
            }
        }
        result.onSuccess {
            text.value = it
            errorMessage.value = null
            failed.value = false
        }
        // On failure the previous text and errorMessage stay as they were, and only failed is set.
        if (result.exceptionOrNull() != null) {
            failed.value = true
        }
        loading.value = false
    }
}
