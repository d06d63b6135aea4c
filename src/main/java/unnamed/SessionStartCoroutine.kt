package unnamed

class SessionStartCoroutine(
    val scope: jd0,
    val requestSource: RequestSource,
    val startAction: u41,
    val stepAction: z41,
    val endAction: u41,
    ob: ob0?
) : w23(ob), y41 {

    var resumed = false

    var continuation: ob0? = null

    override fun f(o: Any?, o1: Any?): Any? {
        return (r(o1 as ob0, o) as SessionStartCoroutine).t(lr4.a)
    }

    override fun r(ob: ob0, o: Any?): ob0 {
        val v = SessionStartCoroutine(scope, requestSource, startAction, stepAction, endAction, ob)
        // Despite its name, this field holds f's first argument; t casts it to DensityDelegate.
        v.continuation = o as ob0
        return v
    }

    override fun t(o: Any?): Any? {
        if (resumed) {
            if (!resumed) {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preconditions2.checkResult(o)
        } else {
            Preconditions2.checkResult(o)
            val receiver = continuation as DensityDelegate
            resumed = true
            // The result of execute is only checked for suspension. Otherwise t returns lr4.a.
            val result = ExecutionContext.execute(receiver, scope, requestSource, startAction, stepAction, endAction, this)
            val suspended = ld0.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return lr4.a
    }
}
