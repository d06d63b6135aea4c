/*
 * Checks that a computed digest matches an expected one and then runs a storage task through
 * TaskRunner, as a resumable coroutine. Label 0 asks the cache for the request's digest, label 1
 * resumes with that digest, and label 2 resumes after the storage task. On a mismatch it calls
 * FailureReporter.fail and ends with null, and the task does not run.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DigestVerifier(
    @JvmField val expectedMac: FetchRequest?,
    @JvmField val expectedDigest: ByteArray?,
    @JvmField val session: CacheManager,
    @JvmField val hasher: FetchRequest?,
    @JvmField val channelName: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * Holds the expected digest across the suspension in digestOf; it is cleared before the
     * storage task starts.
     */
    @JvmField var pendingDigest: ByteArray? = null
    @JvmField var label: Byte = 0

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as DigestVerifier).invokeSuspend(Result.success(Unit))
    }

    override fun create(completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        return DigestVerifier(expectedMac, expectedDigest, session, hasher, channelName, completion)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        var digest = result
        val cache = session
        val request = expectedMac
        val suspended = COROUTINE_SUSPENDED
        // Verification runs only when both a request and an expected digest are given
        run verify@{
            val expected: ByteArray?
            when (label.toInt()) {
                0 -> {
                    CoreFunctions.throwOnFailure(digest)
                    if (request == null) {
                        return@verify
                    }
                    expected = expectedDigest
                    if (expected == null) {
                        return@verify
                    }
                    pendingDigest = expected
                    label = 1
                    digest = cache.digestOf(request, this)
                    if (digest === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    expected = pendingDigest
                    CoreFunctions.throwOnFailure(digest)
                }
                2 -> {
                    CoreFunctions.throwOnFailure(digest)
                    return Unit
                }
                else -> {
                    Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // isEqual returns false when exactly one argument is null, so a null digest from the
            // cache fails the check.
            if (!MessageDigest.isEqual(expected, digest as ByteArray?)) {
                FailureReporter.fail()
                return null
            }
        }
        // Reached both after a passed check and when verification is skipped, so the storage task
        // runs in either case.
        pendingDigest = null
        label = 2
        // The body receives the cache, hasher, channel name and request; its result is discarded
        // and the lambda ends with Unit.
        val presence = TaskRunner.execute(cache.storage, cache.metadata, cache.executor, DigestVerifierBody(cache, hasher, channelName, request, null), this, 4)
        if (presence === suspended) {
            return suspended
        } else {
            return Unit
        }
    }
}
