/*
 * Runs one suspendable step that returns factory.build with the stored arguments once condition
 * reports ready. invoke makes a fresh copy through create and starts it with Unit. On first entry,
 * if condition is not ready, invokeSuspend hands waitTask and itself to factory.awaitTask and
 * suspends, so the later resume takes the resumed branch and builds with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConditionalReadCoroutine(
    code: Int,
    ob: Continuation<*>?,
    val waitTask: Function0<Any?>,
    val beforeTask: Function0<Any?>,
    val afterTask: Function0<Any?>,
    val factory: ChannelFactory,
    val condition: ShaderFactory,
    val enabled: Boolean,
    val data: ByteArray
) : SuspendLambda(2, ob as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var resumed = false
    /**
     * Stored as Short, and create widens it back with toInt, so an Int outside the Short range
     * wraps before it reaches build: 70000 becomes 4464.
     */
    val code: Short = code.toShort()

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<Any?>) as ConditionalReadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ob: Continuation<*>): Continuation<Unit> {
        // Copies every captured field unchanged, so each invoke runs on a new instance with
        // resumed false.
        return ConditionalReadCoroutine(code.toInt(), ob, waitTask, beforeTask, afterTask, factory, condition, enabled, data)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        if (resumed) {
            // A resume checks the result for o and then runs build.
            Preconditions2.checkResult(o)
            return factory.build(code, data, beforeTask, afterTask, condition, waitTask, enabled)
            Logger3.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Preconditions2.checkResult(o)
        // The readiness check runs only on first entry; a resume goes straight to build without
        // asking condition again.
        val ready = condition.isReady()
        if (!ready) {
            // Set before awaitTask so that a resume arriving through this continuation already
            // takes the resumed branch.
            resumed = true
            factory.awaitTask(waitTask, this)
            return COROUTINE_SUSPENDED
        }
        // The condition was ready on first entry, so build runs at once without suspending.
        return factory.build(code, data, beforeTask, afterTask, condition, waitTask, enabled)
    }
}
