package unnamed

/**
 * What TsnetManager publishes: the node's state, the number of open tailnet sessions, whether an
 * auth key may be used (only while no identity is stored), and whether a logout or a stop is under
 * way.
 */
data class UpdateState(
    @JvmField val state: RuntimeState,
    @JvmField val pendingCount: Int,
    @JvmField val allowsAuthKey: Boolean,
    @JvmField val busy: Boolean,
    @JvmField val stopRequested: Boolean,
)
