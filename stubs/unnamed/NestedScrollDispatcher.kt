// Stand-in for NestedScrollDispatcher (outside code): Compose UI's dispatcher that offers a fling to the nested-scroll parents before and after the child's own; the stand-in has no parents, so they consume nothing.
package unnamed

class NestedScrollDispatcher {
    /** The part of available that the parents take before the child flings. */
    suspend fun preFling(available: Duration): Duration = Duration.Zero

    /** The part of available (what the child left) that the parents take after the child's fling. */
    suspend fun postFling(consumed: Duration, available: Duration): Duration = Duration.Zero
}
