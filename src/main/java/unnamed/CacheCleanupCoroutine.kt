/*
 * Coroutine body that clears a cache. It first lets an optional limiter evict expired entries,
 * then deletes every tracked local file and removes it from the file store, and then calls
 * validateName on the manager for each stored name pair through the current session. Labels 0, 1
 * and 2 mark the start, the resume after eviction and the resume after a validation call. Before
 * each validation call the iterator, session, owner and failure count are saved in fields, so the
 * loop picks up at the next pair. Pairs with no session or a failed call are counted, one error
 * event is logged if any failed, and the pair map is cleared at the end.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.io.File
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CacheCleanupCoroutine(
    @JvmField val cacheState: CacheState,
    @JvmField val cacheFiles: CacheFiles,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * The saved fields hold the loop's locals across a suspension in validateName and are read
     * back only when label is 2.
     */
    @JvmField
    var savedSession: RemoteSession? = null

    @JvmField
    var savedCacheFiles: CacheFiles? = null

    @JvmField
    var savedIterator: Iterator<*>? = null

    @JvmField
    var savedFailures: Int = 0

    /**
     * The resume point is 0 at start, 1 after the limiter's eviction and 2 after a validation
     * call; any other value is rejected.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    var scope: Any? = null

    /**
     * Builds a fresh instance bound to the given continuation and runs it from the start with a
     * Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any>) as CacheCleanupCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        val cleanup =
            CacheCleanupCoroutine(cacheState, cacheFiles, continuation)
        cleanup.scope = value
        return cleanup
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val state = cacheState
        val pairs = state.pairs
        val files = state.files
        val scope = this.scope
        val suspended = COROUTINE_SUSPENDED
        var failures = 0
        val iterator: Iterator<*>?
        val owner: CacheFiles
        val session: RemoteSession?
        // 0: take the next pair, 1: the last call succeeded, 2: it failed
        var step = 0
        // On resuming after a validation call, the saved locals are restored and the call's
        // outcome becomes step 1 (success) or 2 (failure) instead of being rethrown, so one failed
        // pair does not abort the cleanup.
        if (label.toInt() == 2) {
            failures = savedFailures
            iterator = savedIterator
            owner = savedCacheFiles!!
            session = savedSession
            step = try {
                Results.throwOnFailure(result)
                1
            } catch (e: Throwable) {
                2
            }
        } else {
            when (label.toInt()) {
                0 -> {
                    Results.throwOnFailure(result)
                    val limiter = state.limiter
                    if (limiter != null) {
                        this.scope = scope
                        label = 1
                        // If eviction suspends, the resume arrives with label 1 and goes straight
                        // on to the file deletion.
                        if (limiter.evictExpired(this) === suspended) {
                            return suspended
                        }
                    }
                }

                1 -> Results.throwOnFailure(result)

                else -> {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            owner = cacheFiles
            val fileIterator = files.values.iterator()
            while (fileIterator.hasNext()) {
                val file = fileIterator.next() as File
                file.delete()
                owner.fileStore.removeFile(file)
            }

            files.clear()
            session = state.session
            val values = pairs.values
            // An empty pair collection gives a null iterator, which skips the validation loop
            // entirely.
            iterator = if (values.isEmpty()) null else values.iterator()
        }

        if (iterator != null) {
            while (true) {
                val failed: Boolean
                if (step == 0) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val pair = iterator.next() as Pair<*, *>
                    val p0 = pair.first as String
                    val p1 = pair.second as String
                    // With no session no call is made, and the pair counts as a failure.
                    if (session != null) {
                        step = try {
                            val manager = owner.manager
                            this.scope = scope
                            savedSession = session
                            savedCacheFiles = owner
                            savedIterator = iterator
                            savedFailures = failures
                            // The label and the saved fields must be set before the call, because
                            // a suspension returns here and the resume re-enters through the label
                            // 2 branch.
                            label = 2
                            if (manager.validateName(
                                    session,
                                    p0,
                                    p1,
                                    this
                                ) === suspended
                            ) {
                                return suspended
                            }
                            // A call that finished without suspending yields step 1 or 2, and the
                            // next pass handles it exactly as after a resume.
                            1
                        } catch (e: Throwable) {
                            2
                        }
                        continue
                    }
                    failed = true
                } else {
                    failed = step != 1
                }
                // Wrapping past Int.MAX_VALUE makes the count negative, and that is reported as an
                // overflow. For example, two pairs with no session give failures 2 and one logged
                // event.
                if (failed && ++failures < 0) {
                    CountChecks.throwCountOverflow()
                }
                step = 0
            }
        }

        if (failures > 0) {
            EqualityPolicy.logError(
                AnalyticsEvent.TRANSFER_REMOTE_TEMP_CLEANUP_FAILED,
                null
            )
        }

        // The pairs are cleared whether or not any validation failed.
        pairs.clear()
        return Unit
    }
}
