/*
 * Runs one of twenty-five small coroutine bodies over two captured values, firstArg and secondArg,
 * with the body chosen by the byte resumeState. A caller invokes the lambda with a receiver and a
 * completion continuation. invoke casts both, asks create for a fresh copy, and runs that copy
 * once through invokeSuspend with Unit as the resumed result. For states 1 to 4 and 13, create
 * keeps secondArg and puts the receiver into firstArg; every other state copies both captured
 * values. The bodies range from queueing agent-channel bytes, swapping a stored job and computing
 * a condensed line diff to wiring an SFTP state machine and choosing session bounds. No body calls
 * a suspending function, so each run ends inside invokeSuspend, and any throwable leaves it
 * unchanged through rethrow.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * The instance a caller holds only serves invoke, and each invoke runs on a new copy built by
 * create. One instance can therefore be invoked many times without its own fields changing, even
 * in the states that take the receiver into firstArg.
 */
public final class StateMachineContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the body in invoke, create and invokeSuspend, so the three switches must stay
    * aligned. create copies this byte into the new instance, and invokeSuspend casts firstArg and
    * secondArg to the types the matching create case used. A byte outside 0 to 23 takes the
    * default branches, and create turns it into 24.
    */
   public final byte resumeState;
   /**
    * Not final because create writes the coroutine receiver here after building the copy for
    * states 1 to 4 and 13. In every other state it holds a value captured when the instance was
    * built.
    */
   public Object firstArg;
   /**
    * Carried unchanged into every copy; its expected type depends on resumeState, as the casts in
    * create show.
    */
   public final Object secondArg;

   /**
    * Constructor for the states whose bodies need both objects up front; the fields are assigned
    * before the superclass call.
    */
   public StateMachineContinuation2(Object firstArg, Object secondArg, Continuation completion, byte resumeState) {
      this.resumeState = resumeState;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      // SuspendLambda gets arity 2, which matches the receiver and continuation that invoke takes.
      super(2, completion);
   }

   /**
    * Entry point for coroutine builders: p1 is the receiver and p2 the completion. Each case casts
    * both to its expected types, so a receiver of the wrong type fails with ClassCastException
    * before any work starts. It then builds a copy with create and runs it with Unit. States 2, 5,
    * 7 and 8 return the body's value: the Boolean from the job swap, the value of completing the
    * result, the condensed diff list or a ResultValue. All other states drop that value and return
    * Unit.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.resumeState) {
         case 0: {
            // The receiver is cast only as a type check, because create for state 0 ignores it and
            // reuses the captured channel and bytes.
            SuspendTarget target = (SuspendTarget) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(target, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 1: {
            // The receiver becomes the copy's firstArg, and the body calls its handle method with
            // the group captured in secondArg.
            KexGroup group = (KexGroup) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(group, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            // The Boolean that tells whether the new job was stored is passed back to the caller
            // rather than replaced by Unit.
            return ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 4: {
            // This scope's Job is the one the body cancels when the lifecycle is already
            // destroyed.
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 5: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            // Returns whatever completing the channel state's result yields, after the error has
            // been recorded and the channel cancelled.
            return ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            // Returns the condensed diff list, or null when the inputs were too large or needed
            // too many edits.
            return ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 8: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            // Returns the ResultValue that wraps either the function's output or a ParseFailure.
            return ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 9: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 10: {
            // States 10 to 12 cast the receiver only as a type check; their copies carry the
            // reporter and the error captured in this instance.
            SftpAcceptedTransition accepted = (SftpAcceptedTransition) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(accepted, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 11: {
            SftpAcceptedTransition accepted = (SftpAcceptedTransition) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(accepted, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 12: {
            SftpAcceptedTransition accepted = (SftpAcceptedTransition) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(accepted, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 13: {
            // The receiver is the machine under construction; create stores it as firstArg so the
            // body can add states and transitions to it.
            ByteSource source = (ByteSource) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(source, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 14: {
            // States 14 and 15 cast the receiver only to check it; the copy fails the captured
            // channel's completion with the captured throwable.
            SuspendTarget target = (SuspendTarget) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(target, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 15: {
            SuspendTarget target = (SuspendTarget) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(target, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 16: {
            // States 16 to 23 use the receiver scope only for the cast; their copies reuse both
            // captured values.
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 17: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 18: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 19: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 20: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 21: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 22: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         case 23: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
         // Any byte other than 0 to 23 lands here; create turns such an instance into a state-24
         // copy that hands a scheme to a render target.
         default: {
            CoroutineScope scope = (CoroutineScope) p1;
            Continuation completion = (Continuation) p2;
            ((StateMachineContinuation2) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Builds the instance that actually runs, with completion as its continuation. Most states copy
    * firstArg and secondArg as captured. States 1, 2, 3, 4 and 13 use the one-value constructor
    * with secondArg and then set firstArg to value, the coroutine receiver. The casts also check
    * the captured values, so an instance built with the wrong type fails here rather than inside
    * the body.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      StateMachineContinuation2 continuation;
      switch (this.resumeState) {
         case 0:
            // State 0 ignores value; the copy works only on the captured agent channel and its
            // data.
            continuation = new StateMachineContinuation2((AgentChannel2) this.firstArg, (byte[]) this.secondArg, completion, (byte) 0);
            break;
         case 1:
            // The receiver is assigned after construction because the one-value constructor leaves
            // firstArg null.
            continuation = new StateMachineContinuation2((KexGroup) this.secondArg, completion, (byte) 1);
            continuation.firstArg = value;
            break;
         case 2:
            // The copy's firstArg becomes the scope in which the replacement job is launched.
            continuation = new StateMachineContinuation2((AtomicFlagHolder) this.secondArg, completion, (byte) 2);
            continuation.firstArg = value;
            break;
         case 3:
            continuation = new StateMachineContinuation2((ResourceHandle) this.secondArg, completion, (byte) 3);
            continuation.firstArg = value;
            break;
         case 4:
            continuation = new StateMachineContinuation2((LifecycleScopeObserver) this.secondArg, completion, (byte) 4);
            continuation.firstArg = value;
            break;
         case 5:
            // State 5 pairs a channel state with the wrapped exception it is to record.
            continuation = new StateMachineContinuation2((ChannelState) this.firstArg, (WrappedException) this.secondArg, completion, (byte) 5);
            break;
         case 6:
            continuation = new StateMachineContinuation2((FocusRequesterState) this.firstArg, (Releasable) this.secondArg, completion, (byte) 6);
            break;
         case 7:
            // State 7 keeps old text first and new text second; swapping them would swap ADDED and
            // REMOVED in the diff.
            continuation = new StateMachineContinuation2((String) this.firstArg, (String) this.secondArg, completion, (byte) 7);
            break;
         case 8:
            // State 8 captures the function and the draft controller whose source the function is
            // applied to.
            continuation = new StateMachineContinuation2((Function1) this.firstArg, (DraftController) this.secondArg, completion, (byte) 8);
            break;
         case 9:
            continuation = new StateMachineContinuation2((KeepScreenOnBundle) this.firstArg, (MutableValue) this.secondArg, completion, (byte) 9);
            break;
         case 10:
            // States 10, 11 and 12 share an ErrorReporter and differ only in how the error is
            // carried.
            continuation = new StateMachineContinuation2((ErrorReporter) this.firstArg, (Exception) this.secondArg, completion, (byte) 10);
            break;
         case 11:
            continuation = new StateMachineContinuation2((ErrorReporter) this.firstArg, (SftpErrorResult) this.secondArg, completion, (byte) 11);
            break;
         case 12:
            continuation = new StateMachineContinuation2((ErrorReporter) this.firstArg, (ErrorValue) this.secondArg, completion, (byte) 12);
            break;
         case 13:
            // State 13 keeps only the SFTP handle; the machine arrives later as the receiver.
            continuation = new StateMachineContinuation2((SftpHandle) this.secondArg, completion, (byte) 13);
            continuation.firstArg = value;
            break;
         case 14:
            // States 14 and 15 differ only in which channel class has its completion failed.
            continuation = new StateMachineContinuation2((SessionChannel2) this.firstArg, (Throwable) this.secondArg, completion, (byte) 14);
            break;
         case 15:
            continuation = new StateMachineContinuation2((SessionChannel) this.firstArg, (Throwable) this.secondArg, completion, (byte) 15);
            break;
         case 16:
            continuation = new StateMachineContinuation2((SshConnection) this.firstArg, (Lease) this.secondArg, completion, (byte) 16);
            break;
         case 17:
            continuation = new StateMachineContinuation2((OutputChannel) this.firstArg, (byte[]) this.secondArg, completion, (byte) 17);
            break;
         case 18:
            continuation = new StateMachineContinuation2((FontSettings) this.firstArg, (MutableValue) this.secondArg, completion, (byte) 18);
            break;
         case 19:
            continuation = new StateMachineContinuation2((Session3) this.firstArg, (StateHolder) this.secondArg, completion, (byte) 19);
            break;
         case 20:
            continuation = new StateMachineContinuation2((KeyInputHandler) this.firstArg, (ComposeModeSource) this.secondArg, completion, (byte) 20);
            break;
         case 21:
            continuation = new StateMachineContinuation2((KeyInputHandler) this.firstArg, (CursorController) this.secondArg, completion, (byte) 21);
            break;
         case 22:
            continuation = new StateMachineContinuation2((ComposeModeSource) this.firstArg, (MutableValue) this.secondArg, completion, (byte) 22);
            break;
         case 23:
            continuation = new StateMachineContinuation2((MutableValue) this.firstArg, (ConnectionState) this.secondArg, completion, (byte) 23);
            break;
         default:
            // Unmatched bytes become 24, so the copy keeps reaching the default branches of both
            // switches.
            continuation = new StateMachineContinuation2((RenderTarget) this.firstArg, (SchemeInput) this.secondArg, completion, (byte) 24);
      }

      return continuation;
   }

   /**
    * Runs the body for resumeState once. Each branch calls ResultChecks.throwOnFailure before any
    * side effect, so a failed result raises its exception before anything changes. invoke passes
    * Unit. No branch calls a suspending function. Anything thrown, checked or not, goes through
    * rethrow, which throws the same object again without wrapping it.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.resumeState) {
            case 0: {
               ResultChecks.throwOnFailure(result);
               AgentChannel2 channel = (AgentChannel2) this.firstArg;
               ByteCounter window = channel.window;
               byte[] data = (byte[]) this.secondArg;
               // The window is credited with the byte count before the data is offered, so the
               // accounting is in place by the time a consumer can take the bytes. If the channel
               // reports Discarded, the same count is rolled back and the window ends as it
               // started. Example: a 512-byte packet adds 512, and a discarded send subtracts 512
               // again.
               window.add(data.length);
               Logger2 logger = AgentChannel2.LOGGER;
               logger.debug("Queueing " + data.length + " bytes received on agent channel");
               // trySend does not wait for room. Discarded is the only outcome treated specially
               // here; any other result leaves the window credited.
               if (channel.incoming.trySend(data) instanceof Discarded) {
                  window.rollback(data.length);
                  logger.warn("Discarding data received while agent channel is closing");
               }
               return Unit.INSTANCE;
            }
            case 1:
               ResultChecks.throwOnFailure(result);
               ((KexGroup) this.firstArg).handle((KexGroup) this.secondArg);
               return Unit.INSTANCE;
            case 2: {
               ResultChecks.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.firstArg;
               AtomicFlagHolder holder = (AtomicFlagHolder) this.secondArg;
               // Takes the stored job out and leaves null in the slot. The taken job goes to the
               // new job's body through TaskContinuation, so the replacement receives whatever job
               // was there before.
               Job previous = (Job) holder.jobRef.getAndSet(null);
               AtomicReference jobRef = holder.jobRef;
               // The new job is launched in the receiver scope before it is stored; the loop below
               // then tries to publish it.
               Job job = Launcher.launch(scope, null, null, new TaskContinuation(previous, holder, null, (byte) 3), 3);
               // Publishes the new job only into an empty slot. If compareAndSet(null, job)
               // succeeds, the result is true. If it fails because another caller has stored a job
               // since the getAndSet, the result is false and this job stays unstored. If the swap
               // failed but the slot reads null again, the attempt repeats. Example: caller A
               // takes job X and leaves null, then caller B takes null. Whichever compareAndSet
               // runs first stores its job and gets true; the other finds the slot filled and gets
               // false.
               while (true) {
                  boolean stored;
                  if (jobRef.compareAndSet(null, job)) {
                     stored = true;
                  } else {
                     if (jobRef.get() == null) {
                        continue;
                     }
                     stored = false;
                  }
                  return stored;
               }
            }
            case 3: {
               CoroutineScope scope = (CoroutineScope) this.firstArg;
               ResultChecks.throwOnFailure(result);
               Closeable resource = (ResourceHandle) this.secondArg;
               // failures while closing are ignored
               try {
                  // The catch covers Throwable, not only IOException, so even an Error from close
                  // does not escape, and the body ends with Unit once the result check has passed.
                  resource.close();
               } catch (Throwable ignored) {}
               return Unit.INSTANCE;
            }
            case 4: {
               ResultChecks.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.firstArg;
               LifecycleScopeObserver observer = (LifecycleScopeObserver) this.secondArg;
               Lifecycle lifecycle = observer.lifecycle;
               // INITIALIZED is the lowest Lifecycle.State above DESTROYED, so this test is false
               // only for a destroyed lifecycle. In every other state the observer is registered.
               if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                  lifecycle.addObserver(observer);
               } else {
                  // For a destroyed lifecycle, the scope's Job is looked up in its coroutine
                  // context by the job key and cancelled instead. A context without a Job is left
                  // alone.
                  Job job = (Job) scope.getCoroutineContext().get(SharedStatics.JOB_KEY);
                  if (job != null) {
                     job.cancel(null);
                  }
               }
               return Unit.INSTANCE;
            }
            case 5: {
               ResultChecks.throwOnFailure(result);
               ChannelState state = (ChannelState) this.firstArg;
               // The error is stored on the state first, and the same object is passed to update,
               // so code reached from update already sees the field set. Then the channel is
               // cancelled and the result is completed with null, in that order. The value of that
               // completion is what invoke returns.
               state.update(state.error = (WrappedException) this.secondArg);
               state.channel.cancel(null);
               return state.result.complete(null);
            }
            case 6: {
               ResultChecks.throwOnFailure(result);
               // Children are visited before the releasable is disposed. A null releasable is
               // skipped, and a non-null one must be a ReleasableImpl or the cast fails.
               FocusRequesterState.visitChildren((FocusRequesterState) this.firstArg);
               Releasable autofill = (Releasable) this.secondArg;
               if (autofill != null) {
                  ((ReleasableImpl) autofill).dispose();
               }
               return Unit.INSTANCE;
            }
            case 7: {
               // line diff of two texts (Myers), condensed to changed lines with two lines of context
               DiffType same = DiffType.SAME;
               // An empty text maps straight to this empty list rather than going through the
               // splitter, so an empty side counts as zero lines.
               List empty = EmptyListValue.INSTANCE;
               ResultChecks.throwOnFailure(result);
               String oldText = (String) this.firstArg;
               String newText = (String) this.secondArg;
               List oldLines;
               if (oldText.length() == 0) {
                  oldLines = empty;
               } else {
                  // Both CRLF and LF count as line breaks.
                  oldLines = StringSplitter.split(oldText, new String[]{"\r\n", "\n"});
               }
               List newLines;
               if (newText.length() == 0) {
                  newLines = empty;
               } else {
                  newLines = StringSplitter.split(newText, new String[]{"\r\n", "\n"});
               }
               ArrayList diff;
               // If either side has more than 8000 lines, the whole diff is skipped and the case
               // returns null.
               if (oldLines.size() <= 8000 && newLines.size() <= 8000) {
                  int prefix;
                  // Counts the leading lines that are equal on both sides; for example, old [a, b,
                  // x] and new [a, b, y] give prefix 2.
                  for (prefix = 0; prefix < oldLines.size() && prefix < newLines.size() && Equality.areEqual(oldLines.get(prefix), newLines.get(prefix)); prefix++) {}
                  int suffix;
                  // Counts equal trailing lines, limited to the lines left after the prefix so
                  // that the two ranges never overlap. Example: old [a, a] and new [a, a, a] give
                  // prefix 2 and suffix 0, which leaves one added line in the middle.
                  for (suffix = 0; suffix < oldLines.size() - prefix && suffix < newLines.size() - prefix
                        && Equality.areEqual(oldLines.get(oldLines.size() - 1 - suffix), newLines.get(newLines.size() - 1 - suffix)); suffix++) {}
                  List oldMid = oldLines.subList(prefix, oldLines.size() - suffix);
                  List newMid = newLines.subList(prefix, newLines.size() - suffix);
                  int oldCount = oldMid.size();
                  int newCount = newMid.size();
                  // Only the lines between the common prefix and suffix go into the edit search,
                  // which keeps the search small when edits are local.
                  int total = oldCount + newCount;
                  Iterable middle;
                  if (total == 0) {
                     middle = empty;
                  } else {
                     // The search tries at most 1500 edits, or the total middle line count if that
                     // is smaller. Below the cap a solution is always found, since deleting every
                     // old line and adding every new one takes exactly total edits. Past the cap
                     // the search gives up.
                     int maxEdits = Math.min(total, 1500);
                     int offset = maxEdits + 1;
                     // furthest is indexed by offset plus the diagonal k = x - y and holds the
                     // largest x reached on that diagonal. With offset maxEdits + 1, diagonal 0
                     // sits in the middle and diagonals -maxEdits to maxEdits fit, with one spare
                     // slot on each side of an array of width 2 * maxEdits + 3.
                     int width = (maxEdits << 1) + 3;
                     int[] furthest = new int[width];
                     ArrayList trace = new ArrayList<>();
                     int edits;
                     search: {
                        if (maxEdits >= 0) {
                           edits = 0;
                           while (true) {
                              // A copy of furthest is stored before each round, so trace.get(d)
                              // holds the endpoints after round d - 1; the backtrack relies on
                              // this one-round lag. Memory grows with rounds times width, up to
                              // 1501 arrays of 3003 ints at the cap.
                              trace.add(Arrays.copyOf(furthest, width));
                              int lowDiagonal = -edits;
                              // The diagonals -edits, -edits + 2, and so on up to edits, share the
                              // parity of edits, so the last one is edits itself.
                              int lastDiagonal = Progressions.getProgressionLastElement(lowDiagonal, edits, 2);
                              if (lowDiagonal <= lastDiagonal) {
                                 int diagonal = lowDiagonal;
                                 while (true) {
                                    int x;
                                    // Picks where each diagonal starts from the previous round. On
                                    // the lowest diagonal the path comes down from k + 1: a line
                                    // is added and x is unchanged. On the highest it comes across
                                    // from k - 1: a line is removed and x grows by one. In between
                                    // it follows the neighbour that reached further, and ties go
                                    // to the removal from k - 1.
                                    if (diagonal != lowDiagonal) {
                                       if (diagonal != edits) {
                                          int index = offset + diagonal;
                                          if (furthest[index - 1] < furthest[index + 1]) {
                                             x = furthest[offset + diagonal + 1];
                                          } else {
                                             x = furthest[offset + diagonal - 1] + 1;
                                          }
                                       } else {
                                          x = furthest[offset + diagonal - 1] + 1;
                                       }
                                    } else {
                                       x = furthest[offset + diagonal + 1];
                                    }
                                    int y = x - diagonal;
                                    // Follows the run of equal lines, which advances x and y
                                    // together without costing an edit.
                                    for (; x < oldCount && y < newCount
                                          && Equality.areEqual(oldMid.get(x), newMid.get(y)); x++, y++) {}
                                    furthest[offset + diagonal] = x;
                                    // Reaching both ends means edits is the length of a shortest
                                    // edit script; the labelled break keeps that value.
                                    if (x >= oldCount && y >= newCount) {
                                       break search;
                                    }
                                    if (diagonal == lastDiagonal) {
                                       break;
                                    }
                                    diagonal += 2;
                                 }
                              }
                              if (edits == maxEdits) {
                                 break;
                              }
                              edits++;
                           }
                        }
                        // Leaving the loop normally means no path exists within maxEdits edits,
                        // which is marked by -1.
                        edits = -1;
                     }
                     // A null middle makes the whole diff null, so inputs that need more edits
                     // than the cap produce a null result.
                     if (edits < 0) {
                        middle = null;
                     } else {
                        // walk the trace backwards, so items are collected in reverse order
                        ArrayList reversed = new ArrayList<>();
                        for (; edits > 0; edits--) {
                           Object entry = trace.get(edits);
                           int[] snapshot = (int[]) entry;
                           // oldCount and newCount now act as the current point (x, y), starting
                           // at the end. Each round works out which neighbouring diagonal the
                           // forward pass came from, using that round's snapshot and the same rule
                           // and tie-break.
                           int diagonal = oldCount - newCount;
                           if (diagonal != -edits) {
                              if (diagonal != edits) {
                                 int index = offset + diagonal;
                                 if (snapshot[index - 1] < snapshot[index + 1]) {
                                    diagonal++;
                                 } else {
                                    diagonal--;
                                 }
                              } else {
                                 diagonal--;
                              }
                           } else {
                              diagonal++;
                           }
                           int previousX = snapshot[offset + diagonal];
                           int previousY = previousX - diagonal;
                           // Lines walked back along the diagonal to the previous endpoint are
                           // unchanged and are emitted as SAME.
                           for (; oldCount > previousX && newCount > previousY; oldCount--, newCount--) {
                              String line = (String) oldMid.get(oldCount - 1);
                              reversed.add(new DiffItem(same, line));
                           }
                           // If x is already at the previous x, the step was vertical and a new
                           // line was added. Otherwise it was horizontal and an old line was
                           // removed.
                           if (oldCount == previousX) {
                              DiffType added = DiffType.ADDED;
                              String line = (String) newMid.get(newCount - 1);
                              DiffItem item = new DiffItem(added, line);
                              newCount--;
                              reversed.add(item);
                           } else {
                              DiffType removed = DiffType.REMOVED;
                              String line = (String) oldMid.get(oldCount - 1);
                              DiffItem item = new DiffItem(removed, line);
                              oldCount--;
                              reversed.add(item);
                           }
                        }
                        // After round 1 only the first run of equal lines from (0, 0) remains, and
                        // all of it is SAME.
                        for (; oldCount > 0 && newCount > 0; oldCount--, newCount--) {
                           String line = (String) oldMid.get(oldCount - 1);
                           reversed.add(new DiffItem(same, line));
                        }
                        // Worked example: middles [b] and [c] need 2 edits. Backtracking emits
                        // ADDED c and then REMOVED b, and the reversed view gives REMOVED b
                        // followed by ADDED c. With the shared prefix [a], the full diff is SAME
                        // a, REMOVED b, ADDED c.
                        middle = new ReversedListView(reversed);
                     }
                  }
                  if (middle != null) {
                     // Prefix and suffix lines are taken from the old side, since by construction
                     // they equal the new side's lines.
                     Iterable head = oldLines.subList(0, prefix);
                     int headSize = CollectionHelpers.collectionSizeOrDefault(head, 10);
                     ArrayList headItems = new ArrayList<>(headSize);
                     for (String line : (Iterable<String>) head) {
                        headItems.add(new DiffItem(same, line));
                     }
                     // The pieces join in order: the prefix as SAME, then the middle, then the
                     // suffix as SAME.
                     ArrayList withMiddle = ListHelpers.plus(headItems, middle);
                     Iterable tail = oldLines.subList(oldLines.size() - suffix, oldLines.size());
                     int tailSize = CollectionHelpers.collectionSizeOrDefault(tail, 10);
                     ArrayList tailItems = new ArrayList<>(tailSize);
                     for (String line : (Iterable<String>) tail) {
                        tailItems.add(new DiffItem(same, line));
                     }
                     diff = ListHelpers.plus(withMiddle, tailItems);
                  } else {
                     diff = null;
                  }
               } else {
                  diff = null;
               }
               ArrayList condensed;
               if (diff != null) {
                  // Marks every item within two positions of a change as visible. For example, in
                  // ten items where only index 5 is not SAME, indexes 3 to 7 are marked.
                  boolean[] visible = new boolean[diff.size()];
                  int size = diff.size();
                  int position = 0;
                  int index = 0;
                  while (position < size) {
                     Object element = diff.get(position);
                     position++;
                     int nextIndex = index + 1;
                     // Throws if the position counter has wrapped negative.
                     if (index < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                     }
                     if (((DiffItem) element).type != same) {
                        int from = Math.max(0, index - 2);
                        int lastIndex = diff.size() - 1;
                        // index is raised only to compute the end of the window; it is overwritten
                        // with nextIndex below, so the loop still moves forward by one.
                        index += 2;
                        int to = Math.min(lastIndex, index);
                        if (from <= to) {
                           while (true) {
                              visible[from] = true;
                              if (from == to) {
                                 break;
                              }
                              from++;
                           }
                        }
                     }
                     index = nextIndex;
                  }
                  // a null entry stands for a skipped run of unchanged lines
                  condensed = new ArrayList<>();
                  int count = diff.size();
                  int gapAdded = 0;
                  int cursor = 0;
                  int itemIndex = 0;
                  while (cursor < count) {
                     Object element = diff.get(cursor);
                     cursor++;
                     int nextItemIndex = itemIndex + 1;
                     if (itemIndex < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                     }
                     DiffItem item = (DiffItem) element;
                     // Visible items are kept in order, and each run of hidden items collapses
                     // into a single null. gapAdded resets after every visible item, so each later
                     // run gets its own null. With the ten-item example the output is null, items
                     // 3 to 7, null.
                     if (visible[itemIndex]) {
                        condensed.add(item);
                        gapAdded = 0;
                     } else if (gapAdded == 0) {
                        condensed.add(null);
                        gapAdded = 1;
                     }
                     itemIndex = nextItemIndex;
                  }
               } else {
                  condensed = null;
               }
               // The result is null whenever the diff was skipped: more than 8000 lines on either
               // side, or more than 1500 edits needed in the middle.
               return condensed;
            }
            case 8: {
               ResultChecks.throwOnFailure(result);
               Object outcome;
               // Only CancellationException is rethrown, so coroutine cancellation still
               // propagates. Any other Exception is logged under EDITOR_DRAFT_STORE_FAILED and
               // wrapped in ParseFailure, while Errors are not caught here. Success and failure
               // both come back inside a ResultValue.
               try {
                  outcome = ((Function1) this.firstArg).invoke(((DraftController) this.secondArg).source);
               } catch (CancellationException e) {
                  throw e;
               } catch (Exception e) {
                  SharedStatics.logError(AnalyticsEvent.EDITOR_DRAFT_STORE_FAILED, e);
                  outcome = new ParseFailure(e);
               }
               return new ResultValue(outcome);
            }
            case 9:
               ResultChecks.throwOnFailure(result);
               // The value is set to FALSE only when the bundle is enabled; otherwise it is left
               // untouched.
               if (((KeepScreenOnBundle) this.firstArg).enabled) {
                  ((MutableValue) this.secondArg).setValue(Boolean.FALSE);
               }
               return Unit.INSTANCE;
            case 10: {
               ResultChecks.throwOnFailure(result);
               ErrorReporter errorReporter = (ErrorReporter) this.firstArg;
               Exception error = (Exception) this.secondArg;
               Logger2 logger = ErrorReporter.LOGGER;
               // The exception goes to the reporter as is. States 11 and 12 do the same with the
               // error taken from an SftpErrorResult, or with the ErrorValue itself.
               errorReporter.report(error);
               return Unit.INSTANCE;
            }
            case 11: {
               ResultChecks.throwOnFailure(result);
               ErrorReporter errorReporter = (ErrorReporter) this.firstArg;
               Throwable error = ((SftpErrorResult) this.secondArg).error;
               Logger2 logger = ErrorReporter.LOGGER;
               errorReporter.report(error);
               return Unit.INSTANCE;
            }
            case 12: {
               ResultChecks.throwOnFailure(result);
               ErrorReporter errorReporter = (ErrorReporter) this.firstArg;
               ErrorValue error = (ErrorValue) this.secondArg;
               Logger2 logger = ErrorReporter.LOGGER;
               errorReporter.report(error);
               return Unit.INSTANCE;
            }
            case 13: {
               // builds the SFTP protocol state machine: states, their listeners and transitions
               ByteSource machine = (ByteSource) this.firstArg;
               ResultChecks.throwOnFailure(result);
               // Four states are built. UNINITIALIZED is the initial one, WAIT_VERSION and READY
               // are plain states, and CLOSED is added through addState with an exclusive lock
               // mode. The machine must also be a KexGroup for that cast to succeed.
               InitialStateNode uninitialized = StateNodes.initialState(machine, "UNINITIALIZED");
               StateNode waitVersion = StateNodes.state(machine, "WAIT_VERSION");
               StateNode ready = StateNodes.state(machine, "READY");
               LockMode exclusive = LockMode.EXCLUSIVE;
               KexParams closedSpec = new KexParams("CLOSED", exclusive);
               KexParams closed = (KexParams) ((KexGroup) machine).addState(closedSpec);
               String closedName = closed.name;
               SftpHandle handle = (SftpHandle) this.secondArg;
               SftpState uninitializedState = SftpState.UNINITIALIZED;
               // Each state gets a StateStub listener that ties it to the handle and to the
               // SftpState of the same name.
               uninitialized.addListener(new StateStub(uninitialized, handle, uninitializedState));
               SftpState waitVersionState = SftpState.WAIT_VERSION;
               waitVersion.addListener(new StateStub(waitVersion, handle, waitVersionState));
               SftpState readyState = SftpState.READY;
               ready.addListener(new StateStub(ready, handle, readyState));
               SftpState closedState = SftpState.CLOSED;
               closed.addListener(new StateStub(closed, handle, closedState));
               // Every transition below follows one pattern. A handler is built from HandlerArgs,
               // and a RequestBuilder on the source state gets a matcher and a target. An
               // SftpTransition records the step, event, from and to states, the handler's states,
               // the source kind, a flag and an optional operation. build() yields the edge, which
               // is added to the source state and given a TransitionAction that wraps the handler.
               HandlerArgs initArgs = new HandlerArgs(2, null, (byte) 17);
               StateHandler initHandler = new InitHandler(initArgs);
               SftpStep initStep = SftpStep.SEND_INIT_UNINITIALIZED;
               Set initStates = initHandler.states;
               RequestBuilder initBuilder = new RequestBuilder(uninitialized, "SEND_INIT_UNINITIALIZED");
               TypeMatcher initMatcher = new TypeMatcher((byte) 3, '\0');
               KotlinClasses.getOrCreateKotlinClass(InitHandler.class);
               initBuilder.matcher = initMatcher;
               initBuilder.targetState = waitVersion;
               SftpEvent initEvent = SftpEvent.SEND_INIT;
               String uninitializedName = uninitialized.name;
               // From and to states are looked up by the states' names. A missing target name
               // falls back to the source state, and a missing source name leads to
               // Requirements.fail in the matching else branch.
               if (uninitializedName != null) {
                  SftpState initFrom = SftpState.valueOf(uninitializedName);
                  String initTargetName;
                  SftpState initTo;
                  if (waitVersion == null || (initTargetName = ((KexGroup) waitVersion).name) == null || (initTo = SftpState.valueOf(initTargetName)) == null) {
                     initTo = SftpState.valueOf(uninitializedName);
                  }
                  SftpSource localCommand = SftpSource.LOCAL_COMMAND;
                  // SEND_INIT is a local command that moves UNINITIALIZED to WAIT_VERSION, with
                  // flag false and no operation.
                  initBuilder.transition = new SftpTransition(initStep, initEvent, initFrom, initTo, initStates, localCommand, false, null);
                  TransitionEdge initEdge = initBuilder.build();
                  uninitialized.addTransition(initEdge);
                  // The init edge's action carries no HandleAction, unlike the READY transitions
                  // further down.
                  initEdge.addAction(new TransitionAction(null, initStep, initStates, initHandler));
                  HandlerArgs versionArgs = new HandlerArgs(2, null, (byte) 22);
                  StateHandler versionHandler = new VersionHandler(versionArgs);
                  SftpStep versionStep = SftpStep.RECEIVE_VERSION_WAIT_VERSION;
                  Set versionStates = versionHandler.states;
                  KexGroup waitVersionGroup = (KexGroup) waitVersion;
                  String waitVersionName = waitVersionGroup.name;
                  RequestBuilder versionBuilder = new RequestBuilder(waitVersionGroup, "RECEIVE_VERSION_WAIT_VERSION");
                  TypeMatcher versionMatcher = new TypeMatcher((byte) 11, '\0');
                  KotlinClasses.getOrCreateKotlinClass(VersionHandler.class);
                  versionBuilder.matcher = versionMatcher;
                  versionBuilder.targetState = ready;
                  SftpEvent versionEvent = SftpEvent.RECEIVE_VERSION;
                  if (waitVersionName != null) {
                     SftpState versionFrom = SftpState.valueOf(waitVersionName);
                     String versionTargetName;
                     SftpState versionTo;
                     // If READY's name is missing, the version transition's target falls back to
                     // WAIT_VERSION. Requirements.fail is reached only when that name is missing
                     // too.
                     if (ready == null || (versionTargetName = ((KexGroup) ready).name) == null || (versionTo = SftpState.valueOf(versionTargetName)) == null) {
                        String fallbackName = ((KexGroup) waitVersion).name;
                        if (fallbackName == null) {
                           Requirements.fail("Required value was null.");
                           return null;
                        }
                        versionTo = SftpState.valueOf(fallbackName);
                     }
                     SftpSource parsedPacket = SftpSource.PARSED_PACKET;
                     // RECEIVE_VERSION is driven by a parsed packet and moves WAIT_VERSION to
                     // READY.
                     versionBuilder.transition = new SftpTransition(versionStep, versionEvent, versionFrom, versionTo, versionStates, parsedPacket, false, null);
                     waitVersion.addTransition(versionBuilder.build()).addAction(new TransitionAction(null, versionStep, versionStates, versionHandler));
                     HandlerArgs openFileArgs = new HandlerArgs(2, null, (byte) 26);
                     StateHandler openFileHandler = new OpenFileHandler(openFileArgs);
                     SftpStep openFileStep = SftpStep.OPEN_FILE_READY;
                     HandleAction openFileAction = new HandleAction(handle, (byte) 0);
                     Set openFileStates = openFileHandler.states;
                     KexGroup readyGroup = (KexGroup) ready;
                     String readyName = readyGroup.name;
                     RequestBuilder openFileBuilder = new RequestBuilder(readyGroup, "OPEN_FILE_READY");
                     TypeMatcher openFileMatcher = new TypeMatcher((byte) 12, '\0');
                     KotlinClasses.getOrCreateKotlinClass(OpenFileHandler.class);
                     openFileBuilder.matcher = openFileMatcher;
                     // A null target keeps the machine in READY. The descriptor records READY as
                     // both from and to, with flag true.
                     openFileBuilder.targetState = null;
                     SftpEvent openFileEvent = SftpEvent.OPEN_FILE;
                     if (readyName != null) {
                        SftpState openFileFrom = SftpState.valueOf(readyName);
                        // readyName and readyTargetName are both read from READY and are never
                        // reassigned. Once these first checks pass, every repeated check on them
                        // further in passes too, and the nested else branches for them are not
                        // reached.
                        String readyTargetName = ((KexGroup) ready).name;
                        if (readyTargetName != null) {
                           SftpState openFileTo = SftpState.valueOf(readyTargetName);
                           openFileBuilder.transition = new SftpTransition(openFileStep, openFileEvent, openFileFrom, openFileTo, openFileStates, localCommand, true, null);
                           // The local commands on READY are OPEN_FILE, OPEN_DIR, READ_FILE,
                           // WRITE_FILE, READ_DIR, CLOSE_HANDLE and REQUEST. Each pairs its
                           // handler with a HandleAction on the shared handle, and the actions
                           // differ only in their byte code.
                           ready.addTransition(openFileBuilder.build()).addAction(new TransitionAction(openFileAction, openFileStep, openFileStates, openFileHandler));
                           HandlerArgs openDirArgs = new HandlerArgs(2, null, (byte) 27);
                           StateHandler openDirHandler = new OpenDirHandler(openDirArgs);
                           SftpStep openDirStep = SftpStep.OPEN_DIR_READY;
                           HandleAction openDirAction = new HandleAction(handle, (byte) 2);
                           Set openDirStates = openDirHandler.states;
                           RequestBuilder openDirBuilder = new RequestBuilder(readyGroup, "OPEN_DIR_READY");
                           TypeMatcher openDirMatcher = new TypeMatcher((byte) 13, '\0');
                           KotlinClasses.getOrCreateKotlinClass(OpenDirHandler.class);
                           openDirBuilder.matcher = openDirMatcher;
                           openDirBuilder.targetState = null;
                           SftpEvent openDirEvent = SftpEvent.OPEN_DIR;
                           if (readyName != null) {
                              SftpState openDirFrom = SftpState.valueOf(readyName);
                              if (readyTargetName != null) {
                                 SftpState openDirTo = SftpState.valueOf(readyTargetName);
                                 openDirBuilder.transition = new SftpTransition(openDirStep, openDirEvent, openDirFrom, openDirTo, openDirStates, localCommand, true, null);
                                 ready.addTransition(openDirBuilder.build()).addAction(new TransitionAction(openDirAction, openDirStep, openDirStates, openDirHandler));
                                 HandlerArgs readFileArgs = new HandlerArgs(2, null, (byte) 28);
                                 StateHandler readFileHandler = new ReadFileHandler(readFileArgs);
                                 SftpStep readFileStep = SftpStep.READ_FILE_READY;
                                 HandleAction readFileAction = new HandleAction(handle, (byte) 3);
                                 Set readFileStates = readFileHandler.states;
                                 RequestBuilder readFileBuilder = new RequestBuilder(readyGroup, "READ_FILE_READY");
                                 TypeMatcher readFileMatcher = new TypeMatcher((byte) 14, '\0');
                                 KotlinClasses.getOrCreateKotlinClass(ReadFileHandler.class);
                                 readFileBuilder.matcher = readFileMatcher;
                                 readFileBuilder.targetState = null;
                                 SftpEvent readFileEvent = SftpEvent.READ_FILE;
                                 if (readyName != null) {
                                    SftpState readFileFrom = SftpState.valueOf(readyName);
                                    if (readyTargetName != null) {
                                       SftpState readFileTo = SftpState.valueOf(readyTargetName);
                                       readFileBuilder.transition = new SftpTransition(readFileStep, readFileEvent, readFileFrom, readFileTo, readFileStates, localCommand, true, null);
                                       ready.addTransition(readFileBuilder.build()).addAction(new TransitionAction(readFileAction, readFileStep, readFileStates, readFileHandler));
                                       HandlerArgs writeFileArgs = new HandlerArgs(2, null, (byte) 29);
                                       StateHandler writeFileHandler = new WriteFileHandler(writeFileArgs);
                                       SftpStep writeFileStep = SftpStep.WRITE_FILE_READY;
                                       HandleAction writeFileAction = new HandleAction(handle, (byte) 4);
                                       Set writeFileStates = writeFileHandler.states;
                                       RequestBuilder writeFileBuilder = new RequestBuilder(readyGroup, "WRITE_FILE_READY");
                                       // WRITE_FILE and READ_DIR use a ByteTypeMatcher instead of
                                       // a TypeMatcher.
                                       ByteTypeMatcher writeFileMatcher = new ByteTypeMatcher((byte) 28);
                                       KotlinClasses.getOrCreateKotlinClass(WriteFileHandler.class);
                                       writeFileBuilder.matcher = writeFileMatcher;
                                       writeFileBuilder.targetState = null;
                                       SftpEvent writeFileEvent = SftpEvent.WRITE_FILE;
                                       if (readyName != null) {
                                          SftpState writeFileFrom = SftpState.valueOf(readyName);
                                          if (readyTargetName != null) {
                                             SftpState writeFileTo = SftpState.valueOf(readyTargetName);
                                             writeFileBuilder.transition = new SftpTransition(writeFileStep, writeFileEvent, writeFileFrom, writeFileTo, writeFileStates, localCommand, true,
                                                   null);
                                             ready.addTransition(writeFileBuilder.build()).addAction(new TransitionAction(writeFileAction, writeFileStep, writeFileStates, writeFileHandler));
                                             HandlerArgs readDirArgs = new HandlerArgs(2, null, (byte) 13);
                                             StateHandler readDirHandler = new ReadDirHandler(readDirArgs);
                                             SftpStep readDirStep = SftpStep.READ_DIR_READY;
                                             HandleAction readDirAction = new HandleAction(handle, (byte) 5);
                                             Set readDirStates = readDirHandler.states;
                                             RequestBuilder readDirBuilder = new RequestBuilder(readyGroup, "READ_DIR_READY");
                                             ByteTypeMatcher readDirMatcher = new ByteTypeMatcher((byte) 29);
                                             KotlinClasses.getOrCreateKotlinClass(ReadDirHandler.class);
                                             readDirBuilder.matcher = readDirMatcher;
                                             readDirBuilder.targetState = null;
                                             SftpEvent readDirEvent = SftpEvent.READ_DIR;
                                             if (readyName != null) {
                                                SftpState readDirFrom = SftpState.valueOf(readyName);
                                                if (readyTargetName != null) {
                                                   SftpState readDirTo = SftpState.valueOf(readyTargetName);
                                                   readDirBuilder.transition = new SftpTransition(readDirStep, readDirEvent, readDirFrom, readDirTo, readDirStates, localCommand,
                                                         true, null);
                                                   ready.addTransition(readDirBuilder.build()).addAction(new TransitionAction(readDirAction, readDirStep, readDirStates, readDirHandler));
                                                   HandlerArgs closeHandleArgs = new HandlerArgs(2, null, (byte) 14);
                                                   StateHandler closeHandleHandler = new CloseHandleHandler(closeHandleArgs);
                                                   SftpStep closeHandleStep = SftpStep.CLOSE_HANDLE_READY;
                                                   HandleAction closeHandleAction = new HandleAction(handle, (byte) 6);
                                                   Set closeHandleStates = closeHandleHandler.states;
                                                   RequestBuilder closeHandleBuilder = new RequestBuilder(readyGroup, "CLOSE_HANDLE_READY");
                                                   TypeMatcher closeHandleMatcher = new TypeMatcher((byte) 0, '\0');
                                                   KotlinClasses.getOrCreateKotlinClass(CloseHandleHandler.class);
                                                   closeHandleBuilder.matcher = closeHandleMatcher;
                                                   closeHandleBuilder.targetState = null;
                                                   SftpEvent closeHandleEvent = SftpEvent.CLOSE_HANDLE;
                                                   if (readyName != null) {
                                                      SftpState closeHandleFrom = SftpState.valueOf(readyName);
                                                      if (readyTargetName != null) {
                                                         SftpState closeHandleTo = SftpState.valueOf(readyTargetName);
                                                         closeHandleBuilder.transition = new SftpTransition(closeHandleStep, closeHandleEvent, closeHandleFrom, closeHandleTo, closeHandleStates, localCommand,
                                                               true, null);
                                                         ready.addTransition(closeHandleBuilder.build()).addAction(new TransitionAction(closeHandleAction, closeHandleStep, closeHandleStates, closeHandleHandler));
                                                         HandlerArgs requestArgs = new HandlerArgs(2, null, (byte) 15);
                                                         StateHandler requestHandler = new RequestHandler(requestArgs);
                                                         SftpStep requestStep = SftpStep.REQUEST_READY;
                                                         HandleAction requestAction = new HandleAction(handle, (byte) 7);
                                                         Set requestStates = requestHandler.states;
                                                         RequestBuilder requestBuilder = new RequestBuilder(readyGroup, "REQUEST_READY");
                                                         TypeMatcher requestMatcher = new TypeMatcher((byte) 1, '\0');
                                                         KotlinClasses.getOrCreateKotlinClass(RequestHandler.class);
                                                         requestBuilder.matcher = requestMatcher;
                                                         requestBuilder.targetState = null;
                                                         SftpEvent requestEvent = SftpEvent.REQUEST;
                                                         if (readyName != null) {
                                                            SftpState requestFrom = SftpState.valueOf(readyName);
                                                            if (readyTargetName != null) {
                                                               SftpState requestTo = SftpState.valueOf(readyTargetName);
                                                               requestBuilder.transition = new SftpTransition(requestStep, requestEvent, requestFrom, requestTo, requestStates, localCommand,
                                                                     true, null);
                                                               ready.addTransition(requestBuilder.build()).addAction(new TransitionAction(requestAction, requestStep, requestStates, requestHandler));
                                                               HandlerArgs receiveHandleArgs = new HandlerArgs(2, null, (byte) 16);
                                                               StateHandler receiveHandleHandler = new ReceiveHandleHandler(receiveHandleArgs);
                                                               SftpStep receiveHandleStep = SftpStep.RECEIVE_HANDLE_READY;
                                                               SftpOperation openOperation = SftpOperation.OPEN;
                                                               HandleAction receiveHandleCallback = new HandleAction(handle, (byte) 8);
                                                               HandleAction receiveHandleAction = new HandleAction(handle, (byte) 9);
                                                               Set receiveHandleStates = receiveHandleHandler.states;
                                                               RequestBuilder receiveHandleBuilder = new RequestBuilder(readyGroup, "RECEIVE_HANDLE_READY");
                                                               TypeMatcher receiveHandleMatcher = new TypeMatcher((byte) 2, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(ReceiveHandleHandler.class);
                                                               receiveHandleBuilder.matcher = receiveHandleMatcher;
                                                               receiveHandleBuilder.targetState = null;
                                                               // The packet-driven transitions on READY are
                                                               // RECEIVE_HANDLE, RECEIVE_DATA, RECEIVE_NAME,
                                                               // RECEIVE_ATTRS and RECEIVE_STATUS. Each also sets a
                                                               // builder callback: a CoroutineTask around a second
                                                               // HandleAction, separate from the one in the
                                                               // transition's action.
                                                               receiveHandleBuilder.callback = new CoroutineTask(receiveHandleCallback, null, (byte) 10);
                                                               SftpEvent receiveHandleEvent = SftpEvent.RECEIVE_HANDLE;
                                                               if (readyName != null) {
                                                               SftpState receiveHandleFrom = SftpState.valueOf(readyName);
                                                               if (readyTargetName != null) {
                                                               SftpState receiveHandleTo = SftpState.valueOf(readyTargetName);
                                                               receiveHandleBuilder.transition = new SftpTransition(receiveHandleStep, receiveHandleEvent, receiveHandleFrom, receiveHandleTo, receiveHandleStates,
                                                                     parsedPacket, true, openOperation);
                                                               ready.addTransition(receiveHandleBuilder.build()).addAction(new TransitionAction(receiveHandleAction, receiveHandleStep, receiveHandleStates, receiveHandleHandler));
                                                               HandlerArgs receiveDataArgs = new HandlerArgs(2, null, (byte) 18);
                                                               StateHandler receiveDataHandler = new ReceiveDataHandler(receiveDataArgs);
                                                               SftpStep receiveDataStep = SftpStep.RECEIVE_DATA_READY;
                                                               SftpOperation readOperation = SftpOperation.READ;
                                                               HandleAction receiveDataCallback = new HandleAction(handle, (byte) 10);
                                                               HandleAction receiveDataAction = new HandleAction(handle, (byte) 11);
                                                               Set receiveDataStates = receiveDataHandler.states;
                                                               RequestBuilder receiveDataBuilder = new RequestBuilder(readyGroup, "RECEIVE_DATA_READY");
                                                               TypeMatcher receiveDataMatcher = new TypeMatcher((byte) 4, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(ReceiveDataHandler.class);
                                                               receiveDataBuilder.matcher = receiveDataMatcher;
                                                               receiveDataBuilder.targetState = null;
                                                               receiveDataBuilder.callback = new CoroutineTask(receiveDataCallback, null, (byte) 11);
                                                               SftpEvent receiveDataEvent = SftpEvent.RECEIVE_DATA;
                                                               if (readyName != null) {
                                                               SftpState receiveDataFrom = SftpState.valueOf(readyName);
                                                               if (readyTargetName != null) {
                                                               SftpState receiveDataTo = SftpState.valueOf(readyTargetName);
                                                               receiveDataBuilder.transition = new SftpTransition(receiveDataStep, receiveDataEvent, receiveDataFrom, receiveDataTo, receiveDataStates,
                                                                     parsedPacket, true, readOperation);
                                                               ready.addTransition(receiveDataBuilder.build()).addAction(new TransitionAction(receiveDataAction, receiveDataStep, receiveDataStates, receiveDataHandler));
                                                               HandlerArgs receiveNameArgs = new HandlerArgs(2, null, (byte) 19);
                                                               StateHandler receiveNameHandler = new ReceiveNameHandler(receiveNameArgs);
                                                               SftpStep receiveNameStep = SftpStep.RECEIVE_NAME_READY;
                                                               SftpOperation readDirOperation = SftpOperation.READ_DIR;
                                                               HandleAction receiveNameCallback = new HandleAction(handle, (byte) 12);
                                                               HandleAction receiveNameAction = new HandleAction(handle, (byte) 13);
                                                               Set receiveNameStates = receiveNameHandler.states;
                                                               RequestBuilder receiveNameBuilder = new RequestBuilder(readyGroup, "RECEIVE_NAME_READY");
                                                               TypeMatcher receiveNameMatcher = new TypeMatcher((byte) 5, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(ReceiveNameHandler.class);
                                                               receiveNameBuilder.matcher = receiveNameMatcher;
                                                               receiveNameBuilder.targetState = null;
                                                               receiveNameBuilder.callback = new CoroutineTask(receiveNameCallback, null, (byte) 12);
                                                               SftpEvent receiveNameEvent = SftpEvent.RECEIVE_NAME;
                                                               if (readyName != null) {
                                                               SftpState receiveNameFrom = SftpState.valueOf(readyName);
                                                               if (readyTargetName != null) {
                                                               SftpState receiveNameTo = SftpState.valueOf(readyTargetName);
                                                               receiveNameBuilder.transition = new SftpTransition(receiveNameStep, receiveNameEvent, receiveNameFrom, receiveNameTo, receiveNameStates,
                                                                     parsedPacket, true, readDirOperation);
                                                               ready.addTransition(receiveNameBuilder.build()).addAction(new TransitionAction(receiveNameAction, receiveNameStep, receiveNameStates, receiveNameHandler));
                                                               HandlerArgs receiveAttrsArgs = new HandlerArgs(2, null, (byte) 20);
                                                               StateHandler receiveAttrsHandler = new ReceiveAttrsHandler(receiveAttrsArgs);
                                                               SftpStep receiveAttrsStep = SftpStep.RECEIVE_ATTRS_READY;
                                                               SftpOperation requestOperation = SftpOperation.REQUEST;
                                                               HandleAction receiveAttrsCallback = new HandleAction(handle, (byte) 14);
                                                               HandleAction receiveAttrsAction = new HandleAction(handle, (byte) 15);
                                                               Set receiveAttrsStates = receiveAttrsHandler.states;
                                                               RequestBuilder receiveAttrsBuilder = new RequestBuilder(readyGroup, "RECEIVE_ATTRS_READY");
                                                               TypeMatcher receiveAttrsMatcher = new TypeMatcher((byte) 6, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(ReceiveAttrsHandler.class);
                                                               receiveAttrsBuilder.matcher = receiveAttrsMatcher;
                                                               receiveAttrsBuilder.targetState = null;
                                                               receiveAttrsBuilder.callback = new CoroutineTask(receiveAttrsCallback, null, (byte) 13);
                                                               SftpEvent receiveAttrsEvent = SftpEvent.RECEIVE_ATTRS;
                                                               if (readyName != null) {
                                                               SftpState receiveAttrsFrom = SftpState.valueOf(readyName);
                                                               if (readyTargetName != null) {
                                                               SftpState receiveAttrsTo = SftpState.valueOf(readyTargetName);
                                                               receiveAttrsBuilder.transition = new SftpTransition(receiveAttrsStep, receiveAttrsEvent, receiveAttrsFrom, receiveAttrsTo, receiveAttrsStates,
                                                                     parsedPacket, true, requestOperation);
                                                               ready.addTransition(receiveAttrsBuilder.build()).addAction(new TransitionAction(receiveAttrsAction, receiveAttrsStep, receiveAttrsStates, receiveAttrsHandler));
                                                               HandlerArgs receiveStatusArgs = new HandlerArgs(2, null, (byte) 21);
                                                               StateHandler receiveStatusHandler = new ReceiveStatusHandler(receiveStatusArgs);
                                                               SftpStep receiveStatusStep = SftpStep.RECEIVE_STATUS_READY;
                                                               HandleAction receiveStatusCallback = new HandleAction(handle, (byte) 16);
                                                               HandleAction receiveStatusAction = new HandleAction(handle, (byte) 17);
                                                               Set receiveStatusStates = receiveStatusHandler.states;
                                                               RequestBuilder receiveStatusBuilder = new RequestBuilder(readyGroup, "RECEIVE_STATUS_READY");
                                                               TypeMatcher receiveStatusMatcher = new TypeMatcher((byte) 7, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(ReceiveStatusHandler.class);
                                                               receiveStatusBuilder.matcher = receiveStatusMatcher;
                                                               receiveStatusBuilder.targetState = null;
                                                               receiveStatusBuilder.callback = new CoroutineTask(receiveStatusCallback, null, (byte) 14);
                                                               SftpEvent receiveStatusEvent = SftpEvent.RECEIVE_STATUS;
                                                               if (readyName != null) {
                                                               SftpState receiveStatusFrom = SftpState.valueOf(readyName);
                                                               if (readyTargetName != null) {
                                                               SftpState receiveStatusTo = SftpState.valueOf(readyTargetName);
                                                               receiveStatusBuilder.transition = new SftpTransition(receiveStatusStep, receiveStatusEvent, receiveStatusFrom, receiveStatusTo, receiveStatusStates,
                                                                     parsedPacket, true, null);
                                                               ready.addTransition(receiveStatusBuilder.build()).addAction(new TransitionAction(receiveStatusAction, receiveStatusStep, receiveStatusStates, receiveStatusHandler));
                                                               HandlerArgs disconnectInitArgs = new HandlerArgs(2, null, (byte) 23);
                                                               StateHandler disconnectInitHandler = new DisconnectHandler(disconnectInitArgs);
                                                               SftpStep disconnectInitStep = SftpStep.DISCONNECT_UNINITIALIZED;
                                                               HandleAction disconnectInitAction = new HandleAction(handle, (byte) 18);
                                                               Set disconnectInitStates = disconnectInitHandler.states;
                                                               RequestBuilder disconnectInitBuilder = new RequestBuilder(uninitialized,
                                                                     "DISCONNECT_UNINITIALIZED");
                                                               TypeMatcher disconnectInitMatcher = new TypeMatcher((byte) 8, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(DisconnectHandler.class);
                                                               disconnectInitBuilder.matcher = disconnectInitMatcher;
                                                               // The three DISCONNECT transitions leave
                                                               // UNINITIALIZED, WAIT_VERSION and READY for CLOSED.
                                                               // Each is sourced from connection control, with flag
                                                               // false and no operation.
                                                               disconnectInitBuilder.targetState = closed;
                                                               SftpEvent disconnectEvent = SftpEvent.DISCONNECT;
                                                               SftpState disconnectInitFrom = SftpState.valueOf(uninitializedName);
                                                               SftpState disconnectInitTo;
                                                               // If CLOSED's name is missing, the target falls back
                                                               // to the source state.
                                                               if (closedName == null || (disconnectInitTo = SftpState.valueOf(closedName)) == null) {
                                                               disconnectInitTo = SftpState.valueOf(uninitializedName);
                                                               }
                                                               SftpSource connectionControl = SftpSource.CONNECTION_CONTROL;
                                                               disconnectInitBuilder.transition = new SftpTransition(disconnectInitStep, disconnectEvent, disconnectInitFrom, disconnectInitTo, disconnectInitStates,
                                                                     connectionControl, false, null);
                                                               TransitionEdge disconnectInitEdge = disconnectInitBuilder.build();
                                                               uninitialized.addTransition(disconnectInitEdge);
                                                               disconnectInitEdge.addAction(new TransitionAction(disconnectInitAction, disconnectInitStep, disconnectInitStates, disconnectInitHandler));
                                                               HandlerArgs disconnectVersionArgs = new HandlerArgs(2, null, (byte) 24);
                                                               StateHandler disconnectVersionHandler = new DisconnectHandler(disconnectVersionArgs);
                                                               SftpStep disconnectVersionStep = SftpStep.DISCONNECT_WAIT_VERSION;
                                                               HandleAction disconnectVersionAction = new HandleAction(handle, (byte) 19);
                                                               Set disconnectVersionStates = disconnectVersionHandler.states;
                                                               RequestBuilder disconnectVersionBuilder = new RequestBuilder(waitVersionGroup,
                                                                     "DISCONNECT_WAIT_VERSION");
                                                               TypeMatcher disconnectVersionMatcher = new TypeMatcher((byte) 9, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(DisconnectHandler.class);
                                                               disconnectVersionBuilder.matcher = disconnectVersionMatcher;
                                                               disconnectVersionBuilder.targetState = closed;
                                                               if (waitVersionName != null) {
                                                               SftpState disconnectVersionFrom = SftpState.valueOf(waitVersionName);
                                                               SftpState disconnectVersionTo;
                                                               if (closedName == null || (disconnectVersionTo = SftpState.valueOf(closedName)) == null) {
                                                               String fallbackName = ((KexGroup) waitVersion).name;
                                                               if (fallbackName == null) {
                                                               Requirements.fail("Required value was null.");
                                                               return null;
                                                               }
                                                               disconnectVersionTo = SftpState.valueOf(fallbackName);
                                                               }
                                                               disconnectVersionBuilder.transition = new SftpTransition(disconnectVersionStep, disconnectEvent, disconnectVersionFrom, disconnectVersionTo, disconnectVersionStates,
                                                                     connectionControl, false, null);
                                                               waitVersion.addTransition(disconnectVersionBuilder.build()).addAction(new TransitionAction(disconnectVersionAction, disconnectVersionStep, disconnectVersionStates, disconnectVersionHandler));
                                                               HandlerArgs disconnectReadyArgs = new HandlerArgs(2, null, (byte) 25);
                                                               StateHandler disconnectReadyHandler = new DisconnectHandler(disconnectReadyArgs);
                                                               SftpStep disconnectReadyStep = SftpStep.DISCONNECT_READY;
                                                               HandleAction disconnectReadyAction = new HandleAction(handle, (byte) 1);
                                                               Set disconnectReadyStates = disconnectReadyHandler.states;
                                                               RequestBuilder disconnectReadyBuilder = new RequestBuilder(readyGroup, "DISCONNECT_READY");
                                                               TypeMatcher disconnectReadyMatcher = new TypeMatcher((byte) 10, '\0');
                                                               KotlinClasses.getOrCreateKotlinClass(DisconnectHandler.class);
                                                               disconnectReadyBuilder.matcher = disconnectReadyMatcher;
                                                               disconnectReadyBuilder.targetState = closed;
                                                               if (readyName != null) {
                                                               SftpState disconnectReadyFrom = SftpState.valueOf(readyName);
                                                               SftpState disconnectReadyTo;
                                                               if (closedName == null || (disconnectReadyTo = SftpState.valueOf(closedName)) == null) {
                                                               // For READY, the fallback when CLOSED's name is
                                                               // missing is READY itself, which reuses
                                                               // readyTargetName.
                                                               if (readyTargetName == null) {
                                                               Requirements.fail("Required value was null.");
                                                               return null;
                                                               }
                                                               disconnectReadyTo = SftpState.valueOf(readyTargetName);
                                                               }
                                                               disconnectReadyBuilder.transition = new SftpTransition(disconnectReadyStep, disconnectEvent, disconnectReadyFrom, disconnectReadyTo, disconnectReadyStates,
                                                                     connectionControl, false, null);
                                                               ready.addTransition(disconnectReadyBuilder.build()).addAction(new TransitionAction(disconnectReadyAction, disconnectReadyStep, disconnectReadyStates, disconnectReadyHandler));
                                                               // Unit is returned only after every transition has
                                                               // been added.
                                                               return Unit.INSTANCE;
                                                               }
                                                               // Each else branch from here down pairs with one
                                                               // null-name check above, innermost first. Each
                                                               // reports the missing value through
                                                               // Requirements.fail and then falls through to the
                                                               // final return of null.
                                                               Requirements.fail("Required value was null.");
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                               } else {
                                                               Requirements.fail("Required value was null.");
                                                               }
                                                            } else {
                                                               Requirements.fail("Required value was null.");
                                                            }
                                                         } else {
                                                            Requirements.fail("Required value was null.");
                                                         }
                                                      } else {
                                                         Requirements.fail("Required value was null.");
                                                      }
                                                   } else {
                                                      Requirements.fail("Required value was null.");
                                                   }
                                                } else {
                                                   Requirements.fail("Required value was null.");
                                                }
                                             } else {
                                                Requirements.fail("Required value was null.");
                                             }
                                          } else {
                                             Requirements.fail("Required value was null.");
                                          }
                                       } else {
                                          Requirements.fail("Required value was null.");
                                       }
                                    } else {
                                       Requirements.fail("Required value was null.");
                                    }
                                 } else {
                                    Requirements.fail("Required value was null.");
                                 }
                              } else {
                                 Requirements.fail("Required value was null.");
                              }
                           } else {
                              Requirements.fail("Required value was null.");
                           }
                        } else {
                           Requirements.fail("Required value was null.");
                        }
                     } else {
                        Requirements.fail("Required value was null.");
                     }
                  } else {
                     Requirements.fail("Required value was null.");
                  }
               } else {
                  Requirements.fail("Required value was null.");
               }
               // Reached only when a Requirements.fail call returns normally; the case then yields
               // null instead of Unit.
               return null;
            }
            case 14:
               // Fails the channel's completion with the captured throwable; state 15 does the
               // same for a SessionChannel.
               ResultChecks.throwOnFailure(result);
               ((SessionChannel2) this.firstArg).completion.fail((Throwable) this.secondArg);
               return Unit.INSTANCE;
            case 15:
               ResultChecks.throwOnFailure(result);
               ((SessionChannel) this.firstArg).completion.fail((Throwable) this.secondArg);
               return Unit.INSTANCE;
            case 16:
               // Passes the lease's token to the connection.
               ResultChecks.throwOnFailure(result);
               ((SshConnection) this.firstArg).applyLease(((Lease) this.secondArg).token);
               return Unit.INSTANCE;
            case 17:
               // The bytes go straight to the connection's output stream. An IOException passes
               // through rethrow as the same object, without being wrapped.
               ResultChecks.throwOnFailure(result);
               ((OutputChannel) this.firstArg).connection.getOutputStream().write((byte[]) this.secondArg);
               return Unit.INSTANCE;
            case 18: {
               MutableValue state = (MutableValue) this.secondArg;
               ResultChecks.throwOnFailure(result);
               FontSettings fontSettings = (FontSettings) this.firstArg;
               if (fontSettings != null) {
                  Logger2 logger = LoggerHolder.logger;
                  // The settings are written only when equals reports a difference from the
                  // current value, so an equal value causes no state update. Null settings leave
                  // the state alone.
                  if (!fontSettings.equals((FontSettings) state.getValue())) {
                     state.setValue(fontSettings);
                  }
               }
               return Unit.INSTANCE;
            }
            case 19:
               // The bounds logic lives in applyBounds, which runs its own result check.
               return applyBounds(result);
            case 20: {
               ResultChecks.throwOnFailure(result);
               KeyInputHandler handler = (KeyInputHandler) this.firstArg;
               ComposeModeSource mode = (ComposeModeSource) this.secondArg;
               // A change of mode source resets the handler with 0 before the new source is
               // stored. The same source leaves the handler as it is.
               if (!Equality.areEqual(handler.modeSource, mode)) {
                  handler.reset(0);
               }
               handler.modeSource = mode;
               return Unit.INSTANCE;
            }
            case 21:
               // The cursor controller is replaced without any reset, unlike the mode change in
               // state 20.
               ResultChecks.throwOnFailure(result);
               ((KeyInputHandler) this.firstArg).cursorController = (CursorController) this.secondArg;
               return Unit.INSTANCE;
            case 22: {
               ResultChecks.throwOnFailure(result);
               StateHolder composeActive = (MutableValue) this.secondArg;
               Logger2 logger = LoggerHolder.logger;
               TerminalView view = (TerminalView) composeActive.getValue();
               // With no view yet there is nothing to update. Otherwise the flag is read from the
               // current mode source each time.
               if (view != null) {
                  view.setComposeModeActive(((ComposeModeSource) this.firstArg).isComposeModeActive());
               }
               return Unit.INSTANCE;
            }
            case 23:
               ResultChecks.throwOnFailure(result);
               ((MutableValue) this.firstArg).setValue((ConnectionState) this.secondArg == ConnectionState.CLOSED);
               return Unit.INSTANCE;
            default: {
               ResultChecks.throwOnFailure(result);
               RenderTarget target = (RenderTarget) this.firstArg;
               SchemeInput input = (SchemeInput) this.secondArg;
               // Converts the scheme data list to an int array, then passes it to the render
               // target together with the id and the length.
               int[] data = ListHelpers.toIntArray(input.data);
               target.applyScheme(input.id, input.length, data);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable undeclared) {
         // Any throwable, checked ones included, is thrown again as the same object. The throw
         // keyword is there only for the compiler, because rethrow never returns.
         throw rethrow(undeclared);
      }
   }

   /**
    * Constructor for states 1 to 4 and 13; firstArg stays null until create stores the receiver in
    * it.
    */
   public StateMachineContinuation2(Object secondArg, Continuation completion, byte resumeState) {
      this.resumeState = resumeState;
      this.secondArg = secondArg;
      super(2, completion);
   }

   /**
    * Chooses and installs the lower and upper bounds for a session, then, if the session is not
    * yet initialized, refreshes the target's value from its current key.
    */
   private final Object applyBounds(Object result) {
      ResultChecks.throwOnFailure(result);
      Session3 session = (Session3) this.firstArg;
      Float zero = new Float(0.0F);
      StateHolder state = (StateHolder) this.secondArg;
      Logger2 logger = LoggerHolder.logger;
      float floatValue = ((Number) state.getValue()).floatValue();
      Float current = new Float(floatValue);
      StateMap stateMap = session.stateMap;
      // The vector stored under key 0f is the lower bound, and the one stored under the state's
      // current float value is the upper bound. Each falls back to the session default when
      // absent. Example: with a current value of 3f and nothing stored under 3f, upper is
      // defaultUpper.
      BoundsVector lower = (BoundsVector) stateMap.values.get(zero);
      if (lower == null) {
         lower = session.defaultLower;
      }
      BoundsVector upper = (BoundsVector) stateMap.values.get(current);
      if (upper == null) {
         upper = session.defaultUpper;
      }
      int size = lower.getElementSize();
      for (int i = 0; i < size; i++) {
         // Checks each dimension, using lower's element size. Because the test is negated, a NaN
         // on either side also fails. Example: lower [0, 2] and upper [5, 1] fail at index 1.
         if (!(lower.get(i) <= upper.get(i))) {
            Checks.check("Lower bound must be no greater than upper bound on *all* dimensions. The provided lower bound: "
                  + lower + " is greater than upper bound " + upper + " on index " + i);
         }
      }
      session.lower = lower;
      session.upper = upper;
      // The bounds are stored before this step, so computeValue sees them. An uninitialized
      // session computes a value for its current key and writes it to the target state only when
      // it differs from that key.
      if (!session.isInitialized()) {
         Object value = session.computeValue(session.currentKey());
         if (!Equality.areEqual(value, session.currentKey())) {
            session.target.state.setValue(value);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * The cast to T is erased, so any throwable, checked or not, is thrown as it is without a
    * throws clause at the call site. The RuntimeException return type lets callers write throw
    * rethrow(t); the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
