/*
 * Base for a runnable that resumes a suspended continuation on whichever thread runs it. run
 * unwraps the delegate as a DispatchingContinuation and installs the continuation's thread
 * context. It then takes the stored state once through takeState and resumes the continuation with
 * a cancellation, a failure or the success value, and restores the thread context afterwards.
 * Subclasses supply the delegate and the state, and may override how a state splits into failure
 * or success and what happens on cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.Result;

public abstract class DispatchedTask extends AbstractTask {
    /**
     * Modes 1 and 2 make run check the context's job for cancellation before resuming a success;
     * other modes skip that check.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public abstract Continuation getDelegate();

    /**
     * Only a Result.Failure state counts as a failure, and its cause is returned; any other state,
     * including null, gives null.
     */
    public Throwable getExceptionalResult(Object obj) {
        Result.Failure expectedStateTracker = obj instanceof Result.Failure ? (Result.Failure) obj : null;
        if (expectedStateTracker != null) {
            return expectedStateTracker.cause;
        }
        return null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public void onCancellation(CancellationException exception) {
    }

    public final void reportFatalException(Throwable th2) {
        // The error is wrapped and handed to the exception handler of the delegate's context
        // instead of propagating out of run.
        FatalErrorException fatal = new FatalErrorException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", th2);
        CoroutineExceptions.handle(getDelegate().getContext(), fatal);
    }

    @Override
    public final void run() {
        boolean restore;
        try {
            if (false) {
                throw (CancelledSignal) null;
            }
            Continuation delegate = getDelegate();
            delegate.getClass();
            // A delegate that is not a DispatchingContinuation throws ClassCastException, which
            // the outer catch reports as fatal.
            DispatchingContinuation continuationImpl = (DispatchingContinuation) delegate;
            ContinuationImpl continuation = continuationImpl.delegate;
            Object obj = continuationImpl.result;
            CoroutineContext wc = continuation.getContext();
            Object enterContext = ThreadContextUtils.enterContext(wc, obj);
            Marker noContext = ThreadContextUtils.NO_CONTEXT;
            JobKey jobKey = null;
            // When a thread context was installed, the completion state returned here decides
            // later, in finally, whether to restore it.
            ThreadContextState ir = enterContext != noContext ? CoroutineUtils.undispatchedCompletion(continuation, wc, enterContext) : null;
            try {
                CoroutineContext wc2 = continuation.getContext();
                // takeState is called once; the same value feeds both the failure check and the
                // success resume.
                Object takeState = takeState();
                Throwable exceptionalResult = getExceptionalResult(takeState);
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        jobKey = (JobKey) wc2.get(EqualityPolicy.pendingPolicy);
                    }
                }
                // For a success in mode 1 or 2 with an inactive job, the result is dropped:
                // onCancellation receives the job's CancellationException and the continuation
                // resumes with it. A failure never looks up the job, so jobKey stays null.
                if (jobKey != null && !jobKey.isActive()) {
                    CancellationException cancellation = jobKey.getCancellationException();
                    onCancellation(cancellation);
                    continuation.resumeWith(CoroutineUtils.failure(cancellation));
                } else if (exceptionalResult != null) {
                    continuation.resumeWith(CoroutineUtils.failure(exceptionalResult));
                } else {
                    continuation.resumeWith(getSuccessfulResult(takeState));
                }
            } finally {
                if (ir != null) {
                    restore = ir.shouldRestore();
                } else {
                    restore = true;
                }
                if (restore) {
                    ThreadContextUtils.restoreContext(wc, enterContext);
                }
            }
        } catch (CancelledSignal signal) {
            // A CancelledSignal's payload goes to the handler directly, while any other throwable
            // is wrapped as fatal.
            CoroutineExceptions.handle(getDelegate().getContext(), signal.payload);
        } catch (Throwable th2) {
            reportFatalException(th2);
        }
    }

    public abstract Object takeState();
}
