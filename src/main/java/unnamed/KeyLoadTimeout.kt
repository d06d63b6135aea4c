package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The answer to a [Challenge]: true when it was accepted, false when refused or timed out. */
typealias ResultSignal = CompletableDeferred<Boolean>

/** A question put to the user that stays open [timeoutMillis] from the time it was asked. */
class Challenge(val timeoutMillis: Long)

/** Who answers a challenge, e.g. the prompt shown to the user. */
fun interface ChallengeResponder {
    suspend fun respond(): Boolean
}

/** Refuses [signal] once [challenge] has been open its full time since [time] (wall clock). */
class TimerBlock(
    private val challenge: Challenge,
    private val time: Long,
    private val signal: ResultSignal,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(time + challenge.timeoutMillis - System.currentTimeMillis())
        signal.complete(false)
    }
}

/** Completes [signal] with the answer of [responder]. */
class WatchBlock(
    private val responder: ChallengeResponder,
    private val signal: ResultSignal,
    completion: Continuation<*>?,
    label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signal.complete(responder.respond())
    }
}
