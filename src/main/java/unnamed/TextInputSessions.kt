/*
 * Starts a text input session on a layout node's owner, unless the node is unattached or localKey
 * already resolves in its local values.
 */
package unnamed

object TextInputSessions {
    val localKey = ShortcutKeyHolder(ModifierSet(16), 1)

    suspend fun establishTextInputSession(layoutNode: LayoutNode, request: SessionRequest) {
        // An unattached node goes to illegalState and returns without starting.
        if (!layoutNode.node.isAttached) {
            Logger3.illegalState("establishTextInputSession called from an unattached node")
            return
        }
        val owner = DelegatableNodeUtils.ownerOf(layoutNode)
        val locals = DelegatableNodeUtils.layoutNodeOf(layoutNode).locals as LocalValueMap
        // Only a null lookup starts the session, and any found value leads to reject.
        if (KeySpec.lookup(locals, localKey) == null) {
            launchSession(owner, request)
        } else {
            Logger3.reject()
        }
    }

    suspend fun launchSession(owner: TextInputSession, request: SessionRequest) {
        owner.startInputSession(request)
    }
}
