package unnamed

/**
 * Collects the position snapshots of selection into a SelectionUpdater seeded with startX and
 * startY. It runs once, until collection ends.
 */
class TerminalSelectionAction(
    val terminal: org.connectbot.terminal.a,
    val selection: TerminalScreen,
    val startX: Float,
    val startY: Float,
    completion: ContinuationRef?,
) : SuspendArityLambda(2, completion), BinaryCallable {
    var started: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as LaunchScope
        return (create(completion as ContinuationRef, scope) as TerminalSelectionAction).invokeSuspend(UnitValue.INSTANCE)
    }


    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        // The launch scope argument is not kept, because the body never uses it.
        return TerminalSelectionAction(terminal, selection, startX, startY, completion)
    }

    override fun invokeSuspend(o: Any?): Any? {
        // A resumed call only rethrows a failed result. Collection has already been started by the
        // first call.
        if (started) {
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val state = terminal.r
            val positions = Converters.snapshotOf(PositionProvider(selection, state, 18.toByte()))

            val updater = SelectionUpdater(selection, state, startX, startY, null)
            started = true
            val result = FlowOps.collectWith(positions, updater, this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
