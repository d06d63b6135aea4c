package unnamed

/**
 * Sends one RelayRequest tagged with kind on the handler's channel. Resumption returns Unit once
 * the send completes.
 */
class TaskRelayCoroutine(
    @JvmField val handler: ErrorHandler,
    @JvmField val shortcuts: ShortcutList,
    continuation: Continuation<Any>?,
    @JvmField val kind: Byte
) : SuspendLambda4(2, continuation), BinaryFunction {
    @JvmField
    var started: Boolean = false

    override fun apply(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any>, p1 as CoroutineScope) as TaskRelayCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(
        continuation: Continuation<Any>,
        value: Any?,
    ): Continuation<Any> {
        // Any kind other than 0, 1 or 2 becomes 3.
        return when (kind.toInt()) {
            0 -> TaskRelayCoroutine(handler, shortcuts, continuation, 0)
            1 -> TaskRelayCoroutine(handler, shortcuts, continuation, 1)
            2 -> TaskRelayCoroutine(handler, shortcuts, continuation, 2)
            else -> TaskRelayCoroutine(handler, shortcuts, continuation, 3)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            Results.throwOnFailure(result)
            return Unit
        }
        Results.throwOnFailure(result)
        val channel = handler.channel
        val relayRequest = when (kind.toInt()) {
            0 -> RelayRequest(shortcuts, 0)
            1 -> RelayRequest(shortcuts, 1)
            2 -> RelayRequest(shortcuts, 2)
            else -> RelayRequest(shortcuts, 3)
        }
        // Set before sending so that resumption takes the early-return branch.
        started = true
        RelayChannel.send(channel, relayRequest, this)
        return SuspendState.COROUTINE_SUSPENDED
    }
}
