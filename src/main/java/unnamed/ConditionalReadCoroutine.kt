package unnamed

class ConditionalReadCoroutine(
    code: Int,
    ob: ob0?,
    val waitTask: Task,
    val beforeTask: Task,
    val afterTask: Task,
    val factory: ChannelFactory,
    val condition: ShaderFactory,
    val enabled: Boolean,
    val data: ByteArray
) : w84(2, ob), y41 {
    var resumed = false
    /**
     * The code is narrowed to Short, so values outside -32768..32767 wrap: 40000 becomes -25536.
     */
    val code: Short = code.toShort()

    override fun f(o: Any?, o1: Any?): Any? {
        return (r(o1 as ob0, o) as ConditionalReadCoroutine).t(lr4.a)
    }

    override fun r(ob: ob0, o: Any?): ob0 {
        return ConditionalReadCoroutine(code.toInt(), ob, waitTask, beforeTask, afterTask, factory, condition, enabled, data)
    }

    override fun t(o: Any?): Any? {
        if (resumed) {
            // Any resume throws what failureOf returns for o. build only runs on a first entry
            // where the condition is already ready.
            if (resumed) throw RuntimeHelpers.failureOf(o)
            Logger3.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Preconditions2.checkResult(o)
        val ready = condition.isReady()
        if (!ready) {
            resumed = true
            // resumed is set before waiting on waitTask, so the resume goes to the branch above.
            factory.awaitTask(waitTask, this)
            return ld0.COROUTINE_SUSPENDED
        }
        return factory.build(code, data, beforeTask, afterTask, condition, waitTask, enabled)
    }
}
