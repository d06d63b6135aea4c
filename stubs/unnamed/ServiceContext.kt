// Stand-in for ServiceContext (outside code): a Compose gesture node as its pointer lambdas reach it: its scrolling logic (flingState) and an Animatable of its Offset (offsetAnimator).
package unnamed

class ServiceContext(
    @JvmField val flingState: FlingState,
    @JvmField val offsetAnimator: Session3,
)
