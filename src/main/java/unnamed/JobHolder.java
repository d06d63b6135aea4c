/*
 * Lazily builds a coroutine context from parentContext and ends it when the holder is cleared.
 * getCoroutineContext builds the context once under lock, adding a JobBinding tied to the parent's
 * job. clearJob cancels that context's job with ScopeLeftCompositionException. If nothing was
 * built yet, it stores the EMPTY_JOB marker so that a later build is cancelled at once.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class JobHolder implements CoroutineScope, JobCallbacks {
    public final CoroutineContext parentContext;
    public final JobHolder lock;
    /**
     * Null until the context is first built, EMPTY_JOB after clearJob ran with nothing built, and
     * the built context afterwards; it is volatile so the unlocked fast path sees writes made
     * under lock.
     */
    public volatile CoroutineContext job;
    public static final CoroutineElement EMPTY_JOB = new CoroutineElement((byte) 0);

    @Override // unnamed.JobCallbacks
    public final void dispose() {
    }

    @Override // unnamed.CoroutineScopeRef
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext k = this.job;
        // The lock is taken only when no usable context exists; the field is read again inside it
        // because another thread may have built the context in between.
        if (k == null || k == EMPTY_JOB) {
            JobContextElement context = (JobContextElement) this.parentContext.get(JobContextElement.KEY);
            CoroutineContext local2;
            // This wrapper is built outside the lock and goes unused if another thread has already
            // stored a context.
            if (context != null) {
                local2 = new ContextWrapper2(context, this);
            } else {
                local2 = EmptyContext.INSTANCE;
            }
            synchronized (this.lock) {
                k = this.job;
                if (k == null) {
                    JobKey parentJob = (JobKey) this.parentContext.get(EqualityPolicy.pendingPolicy);
                    k = this.parentContext.plus(new JobBinding(parentJob)).plus(EmptyContext.INSTANCE).plus(local2);
                } else if (k == EMPTY_JOB) {
                    // The context is being built after clearJob already ran, so the new binding
                    // is cancelled at once with ScopeLeftCompositionException.
                    JobKey parentJob = (JobKey) this.parentContext.get(EqualityPolicy.pendingPolicy);
                    CompletableJobRef binding = new JobBinding(parentJob);
                    k = this.parentContext.plus(binding).plus(EmptyContext.INSTANCE).plus(local2);
                    JobKey newJob = (JobKey) k.get(EqualityPolicy.pendingPolicy);
                    if (newJob != null) {
                        newJob.cancel(new ScopeLeftCompositionException((byte) 0));
                    }
                }
                this.job = k;
            }
        }
        return k;
    }

    public JobHolder(CoroutineContext coroutineContext) {
        super();
        this.parentContext = coroutineContext;
        // The holder itself is the monitor for all job updates.
        this.lock = this;
    }

    public final void clearJob() {
        synchronized (this.lock) {
            CoroutineContext job = this.job;
            if (job == null) {
                this.job = EMPTY_JOB;
            } else {
                ScopeLeftCompositionException cancellationException = new ScopeLeftCompositionException((byte) 0);
                JobKey job2 = (JobKey) job.get(EqualityPolicy.pendingPolicy);
                if (job2 != null) {
                    job2.cancel(cancellationException);
                }
            }
        }
    }

    @Override // unnamed.JobCallbacks
    public final void onCancelled() {
        clearJob();
    }

    @Override // unnamed.JobCallbacks
    public final void onFailed() {
        clearJob();
    }
}
