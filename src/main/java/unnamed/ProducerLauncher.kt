/*
 * Starts the owner's upstream with a SplitFlowForwarder for the given scope, and picks the
 * forwarder's second argument from kind.
 */
package unnamed

class ProducerLauncher(
    val owner: Scope2,
    val kind: Byte,
) : SuspendAction<SplitFlowScope> {
    override suspend operator fun invoke(scope: SplitFlowScope) {
        // Kinds 0 to 3 map to 2 to 5, and any other value, such as 7 or -1, maps to 6.
        when (kind.toInt()) {
            0 -> owner.upstream.invoke(SplitFlowForwarder(scope, 2))
            1 -> owner.upstream.invoke(SplitFlowForwarder(scope, 3))
            2 -> owner.upstream.invoke(SplitFlowForwarder(scope, 4))
            3 -> owner.upstream.invoke(SplitFlowForwarder(scope, 5))
            else -> owner.upstream.invoke(SplitFlowForwarder(scope, 6))
        }
    }
}
