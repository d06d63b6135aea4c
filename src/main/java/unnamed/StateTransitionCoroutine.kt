/*
 * Suspending helpers that drive a c94 through rn2 passes: a loop that reruns a block, a wait
 * between lock.d and lock.c, a commit step and a loop that picks among bx1, cx1 and ax1.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun runGuarded(context: CoroutineContext, scope: c94, block: suspend (c94) -> Unit) {
    // Each run that ends normally, or is cancelled while the context is still active, is followed
    // by sc0.k with rn2.Final and then runs again.
    while (context.isActive) {
        try {
            block(scope)
            sc0.k(scope, rn2.Final)
        } catch (e: CancellationException) {
            if (!context.isActive) {
                throw e
            }
            sc0.k(scope, rn2.Final)
        }
    }
}

suspend fun awaitStableSnapshot(lock: kh4, scope: c94) {
    val info = aa4.b(scope, false)
    lock.d()
    while (true) {
        val snapshot = scope.a(rn2.Main)
        // The snapshot is stable once no element matching info.a has d set, and rn2.Main is read
        // again until then.
        val isStable = snapshot.a.none {
            it.a == info.a && it.d
        }
        if (isStable) {
            break
        }
    }
    lock.c()
}

suspend fun commitTransition(
    scope: c94,
    ra: ra3,
    v: v93,
) {
    val change = aa4.c(
        scope,
        rn2.Main,
    )

    // v.a runs only when qb0.j is false for rn2.Initial and ra.h() returns null.
    if (!qb0.j(scope, change, rn2.Initial) && ra.h() == null) {
        v.a()
    }
}

suspend fun selectTarget(
    scope: c94,
    pass: rn2,
): Any {
    while (true) {
        val qn3 = scope.a(
            pass,
        )
        val validPtrs = qn3.a

        // Within each pass, the checks run in order: bx1 of the first element, then cx1, then ax1.
        // When none matches, the loop asks again.
        if (validPtrs.all { cd0.n(it) }) {
            return bx1(validPtrs[0])
        }

        if (qn3.c == 2) {
            return cx1
        }

        if (validPtrs.any { it.c() || cd0.C(it, scope.j.D, scope.e()) }) {
            return ax1
        }

        val finalEvent = scope.a(rn2.Final)
        if (finalEvent.a.any { it.c() }) {
            return ax1
        }
    }
}
