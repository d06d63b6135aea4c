package unnamed

/**
 * Fling step: lets [owner]'s dispatcher consume before and after [FlingState.animateFling]
 * and returns the part of the given velocity that was consumed.
 */
class DurationAccumulator(
    val owner: FlingState,
) : suspend (Duration) -> Duration {

    override suspend fun invoke(total: Duration): Duration {
        val available = total.minus(owner.dispatcher.preFling(total))
        val left = owner.animateFling(available)
        val consumedAfter = owner.dispatcher.postFling(available.minus(left), left)
        // Total 10, preFling 2, left 3, postFling 1: returns 10 - (3 - 1) = 8.
        return total.minus(left.minus(consumedAfter))
    }
}
