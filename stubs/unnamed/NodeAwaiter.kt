// Stand-in for NodeAwaiter (outside code): the suspending wait before a Compose node is dispatched.
package unnamed

object NodeAwaiter {
    /** The stand-in has nothing pending, so it returns at once. */
    @JvmStatic
    suspend fun await(owner: Any?, node: TraceNode) {
    }
}
