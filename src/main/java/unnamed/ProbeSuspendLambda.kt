/*
 * Suspend lambda with two roles chosen by `kind`: role 0 collects a list loader's items in batches
 * of 100, and role 1 emits the stored count through a value emitter. `invoke` always builds a
 * fresh copy via `create` and runs its body once with Unit. The first `invokeSuspend` call does
 * the work and sets `started`. A later resume only rethrows a failed result and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two-argument coroutine body: kind 0 runs a batched collection for a [ListLoader],
 * kind 1 emits the index into a [ValueEmitter].
 */
class ProbeSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * False until the body has launched its suspending call; afterwards, resumes take the short
     * path.
     */
    @JvmField
    var started = false

    @JvmField
    val kind: Byte

    @JvmField
    val source: Any?

    @JvmField
    val count: Int

    /**
     * Holds the EmitScope receiver in role 0, set by `create`, or the ValueEmitter in role 1, set
     * by its constructor.
     */
    @JvmField
    var state: Any? = null

    constructor(ve1: ValueEmitter, i1: Int, u: RequestData, ob: Continuation<Any?>?) : super(
        2,
        ob
    ) {
        kind = 1.toByte()
        this.state = ve1
        this.count = i1
        source = u
    }

    /**
     * Never runs `this` directly; each call gets a new instance so that `started` and `state`
     * start clean.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val a = Unit
        return when (kind.toInt()) {
            0 -> {
                val scope = o as EmitScope
                (create(scope, o1 as Continuation<Any?>) as ProbeSuspendLambda).invokeSuspend(Result.success(a))
            }

            else -> {
                val scope = o as CoroutineScope
                (create(scope, o1 as Continuation<Any?>) as ProbeSuspendLambda).invokeSuspend(Result.success(a))
            }
        }
    }

    /**
     * Copies `source` and `count` into the new instance. Role 0 stores the receiver `m` as state,
     * while role 1 reuses this instance's emitter and ignores `m`.
     */
    override fun create(m: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        val ob = completionRef as Continuation<Any?>
        val n = this.source
        val l = this.count
        return when (kind.toInt()) {
            0 -> {
                val xr = ProbeSuspendLambda(n as ListLoader, l, ob)
                xr.state = m
                xr
            }

            else -> ProbeSuspendLambda((this.state as ValueEmitter), l, n as RequestData, ob)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        var a: Any? = Unit
        val n = this.source
        val l = this.count
        val ld = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val k = this.started
                if (k) {
                    if (k) {
                        CoroutineUtils.throwOnFailure(o)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val m = this.state as EmitScope
                    val cs = n as ListLoader
                    val vr = ItemCollector(m, cs, 0.toByte())
                    val i: WorkDispatcher = (cs.config.value as LoaderConfig).dispatcher
                    this.started = true
                    // Returns COROUTINE_SUSPENDED if the batch run suspends. Otherwise it returns
                    // Unit, discarding the run's own result.
                    if (CoroutineUtils.runBatched(vr, l, 100, i, this) === ld) {
                        a = ld
                    }
                }
                return a
            }

            else -> {
                val k = this.started
                if (k) {
                    if (k) {
                        CoroutineUtils.throwOnFailure(o)
                    } else {
                        Failures.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val m = this.state as ValueEmitter
                    // The count is boxed as an Integer and emitted together with the request's
                    // key.
                    val integer = Integer(l)
                    val b: RequestKey = (n as RequestData).key
                    this.started = true
                    if (ValueEmitter.emit(m, integer, b, this, 12) === ld) {
                        a = ld
                    }
                }
                return a
            }
        }
    }

    constructor(cs: ListLoader, i1: Int, ob: Continuation<Any?>?) : super(2, ob) {
        kind = 0.toByte()
        source = cs
        this.count = i1
    }
}
