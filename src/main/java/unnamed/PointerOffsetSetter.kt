package unnamed

class PointerOffsetSetter(
    @JvmField val windowContext: ServiceContext,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    completion: Resumable<Any?>?
) : SuspendBlock(2, completion), BinaryFunction<TaskScope, Resumable<Any?>, Any?> {
    @JvmField var started = false

    override fun invoke(p1: TaskScope, p2: Resumable<Any?>): Any? {
        return (createFor(p2, p1) as PointerOffsetSetter).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun createFor(completion: Resumable<Any?>, value: Any?): Resumable<Any?> {
        return PointerOffsetSetter(windowContext, offsetX, offsetY, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            CoreFunctions.throwOnFailure(result)
        } else {
            CoreFunctions.throwOnFailure(result)
            // x in the high 32 bits, y in the low 32 bits
            val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            // Set before animating so that resuming only checks the result.
            started = true
            val outcome = OffsetMotion.animateTo(windowContext.offsetAnimator, packed, this)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
