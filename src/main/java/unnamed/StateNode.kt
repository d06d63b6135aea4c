/*
 * Keeps the state it entered and a default child state. Entering stores the state, and exiting or
 * stopping clears it. Attaching to a parent either checks an already set default against the
 * parent's neighbours or adopts the parent's initial state.
 */
package unnamed

class StateNode(name: String, options: NodeOptions) : BaseNode(name, options) {

    var defaultState: ChildState? = null

    var storedState: StateRef? = null

    override fun onStopped() {
        storedState = null
        defaultState = null
    }

    override fun onEntered(state: NodeState) {
        storedState = state
    }

    override fun onExited() {
        storedState = null
    }

    override suspend fun onTransition(event: TransitionEvent) {
        super.onTransition(event)
        val target = event.direction.targetState()
        if (target != null) {
            val stored = storedState
            if (stored != null && target == stored) {
                storedState = target
            }
        }
    }

    override fun onParentAttached(state: NodeState) {
        super.onParentAttached(state)
        val parent = state.parent
        // A default set before attachment must be one of the parent's neighbours, otherwise
        // IllegalArgumentException is thrown.
        if (defaultState != null) {
            val current = defaultState ?: error("Internal error, default state is not set")
            if (parent.neighbours.contains(current)) {
                return
            }
            val reported = defaultState ?: error("Internal error, default state is not set")
            throw IllegalArgumentException("Default state $reported is not a neighbour of $this")
        }
        defaultState = parent.initialState as ChildState?
    }
}
