package unnamed

class DelegatingCoroutine(val inner: u41, ob: ob0?, val caseId: Byte) : w84(2, ob), y41 {
    var resumed = false

    override fun f(o: Any?, o1: Any?): Any? {
        return (r(o1 as ob0, o) as DelegatingCoroutine).t(lr4.a)
    }

    override fun r(ob: ob0, o: Any?): ob0 {
        // Any caseId outside 0..2 is copied as 3.
        return when (caseId) {
            0.toByte() -> DelegatingCoroutine(inner, ob, 0)
            1.toByte() -> DelegatingCoroutine(inner, ob, 1)
            2.toByte() -> DelegatingCoroutine(inner, ob, 2)
            else -> DelegatingCoroutine(inner, ob, 3)
        }
    }

    override fun t(o: Any?): Any? {
        val g = ld0.COROUTINE_SUSPENDED
        when (caseId) {
            // Cases 0 and 2 discard inner's result and return lr4.a; the other cases return that
            // result.
            0.toByte(), 2.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    resumed = true
                    if (inner.h(this) === g) return g
                }
            }
            else -> {
                var result = o
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    resumed = true
                    // No suspension check is needed here, because COROUTINE_SUSPENDED is returned
                    // unchanged in any case.
                    result = inner.h(this)
                }
                return result
            }
        }
        return lr4.a
    }
}
