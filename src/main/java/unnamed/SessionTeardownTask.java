/*
 * Tears down one session of a connection. It drops the session's entries and tabs, cancels its
 * jobs, and closes its channels, client and port forwarding. It then updates the shared session
 * state, publishes a closed event and logs according to the exit reason. Most steps sit in their
 * own try block that reports failures as SESSION_TEARDOWN_FAILED, so later steps still run. create
 * copies the captured arguments into a new instance bound to a scope, and invoke runs that
 * instance's invokeSuspend right away.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

import website.sung.mangossh.session.SessionClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SessionTeardownTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create; invokeSuspend reads it back as the coroutine scope.
    */
   public Object scope;
   public final SshConnection connection;
   public final SessionHandle session;
   public final ExitReason reason;
   public final Throwable error;
   public final String sessionId;
   public final ConnectErrorCode errorCode;

   public SessionTeardownTask(SshConnection connection, SessionHandle session, ExitReason reason, Throwable error, String sessionId, ConnectErrorCode errorCode, Continuation continuation) {
      super(2, continuation);
      this.connection = connection;
      this.session = session;
      this.reason = reason;
      this.error = error;
      this.sessionId = sessionId;
      this.errorCode = errorCode;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope taskScope = (CoroutineScope)scope;
      // A fresh instance is made for each call, so the captured arguments can be launched again
      // under another scope.
      SessionTeardownTask task = (SessionTeardownTask)this.create(taskScope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      SessionTeardownTask task = new SessionTeardownTask(this.connection, this.session, this.reason, this.error, this.sessionId, this.errorCode, continuation);
      task.scope = scope;
      return task;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineScope taskScope = (CoroutineScope)this.scope;
      // Rethrows if the resumed result carries a failure, before any teardown step runs.
      Results.throwIfFailure(result);
      // Every teardown step is isolated so one failure does not stop the rest.
      try {
         AtomicState entries = this.connection.sessionEntries;
         Object current;
         ArrayList remaining;
         // Copy-on-write removal builds a new list without this session id and retries the
         // compare-and-set until no other writer has replaced the list in between. For example,
         // [a, b] with id b becomes [a].
         do {
            current = entries.getValue();
            remaining = new ArrayList<>();
            for (Object entry : (List)current) {
               if (!Objects2.areEqual(((SessionEntry)entry).id, this.sessionId)) {
                  remaining.add(entry);
               }
            }
         } while (!entries.compareAndSet(current, remaining));
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      SshConnection.dispatch(new SessionUpdate(this.connection, this.sessionId, (byte)1));
      try {
         AtomicState tabs = this.connection.sessionTabs;
         Object current;
         ArrayList remaining;
         do {
            current = tabs.getValue();
            remaining = new ArrayList<>();
            for (Object tab : (List)current) {
               if (!Objects2.areEqual(((SessionTab)tab).id(), this.sessionId)) {
                  remaining.add(tab);
               }
            }
         } while (!tabs.compareAndSet(current, remaining));
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         Job job = this.session.readerJob;
         if (job != null) {
            job.cancel(null);
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         Job job = this.session.writerJob;
         if (job != null) {
            job.cancel(null);
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         Job job = this.session.monitorJob;
         if (job != null) {
            job.cancel(null);
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         ConcurrentHashMap.KeySetView view = this.session.childJobs;
         // The job set is copied first, so the loop iterates a snapshot taken before any cancel.
         Iterator iterator = CollectionUtils.toList(view).iterator();
         while (iterator.hasNext()) {
            ((ChildJob)iterator.next()).cancel(null);
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         this.session.channel.close();
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      ReversedList channels;
      // The open channels are copied and cleared under the registry lock, so closing happens
      // outside the lock. Channels added after this point are not part of the batch.
      synchronized (this.session.registry.lock) {
         List list = CollectionUtils.toList(this.session.openChannels);
         channels = new ReversedList(list);
         this.session.openChannels.clear();
      }

      // Close the open channels from the most recent to the oldest.
      Iterator iterator = channels.iterator();
      while (true) {
         // The wrapped ListIterator is walked backwards through hasPrevious and previous.
         ReversedIterator reversed = (ReversedIterator)iterator;
         if (!((ListIterator)reversed.listIterator).hasPrevious()) {
            break;
         }

         SessionChannel channel = (SessionChannel)((ListIterator)reversed.listIterator).previous();
         try {
            channel.close();
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
         }
      }

      try {
         SessionChannel active = this.session.activeChannel();
         if (active != null) {
            active.close();
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      SshConnection.dispatch(new ConnectionUpdate(this.connection, this.sessionId, this.session, (byte)2));
      try {
         this.connection.sessionStore().remove(this.sessionId);
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      try {
         PortForwarding forwarding = this.session.forwarding;
         if (forwarding != null) {
            forwarding.close();
         }
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      // Leaving this block skips release: when the client is null, when the user requested the
      // exit and shutdown is handed to an exit callback and a launched step, and when close
      // throws.
      shutdownClient: {
         SessionClient client;
         try {
            client = this.session.client;
            if (client == null) {
               break shutdownClient;
            }

            // A client closed by the user finishes its shutdown asynchronously.
            if (this.reason == ExitReason.USER_REQUEST) {
               client.setOnExit(new SessionCallback(this.session, (byte)1));
               ComposeUtilsKt.launch(this.connection.scope, null, null, new DeferredStep(this.session, null, (byte)18), 3);
               break shutdownClient;
            }

            client.close();
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
            break shutdownClient;
         }

         try {
            // Reached only after close returned normally.
            client.release();
         } catch (Throwable ignored) {
            // Failures while releasing a closed client are ignored.
         }
      }

      TeardownStep finish = new TeardownStep(this.connection, this.session, (byte)1);
      SessionChannel detached;
      // The active channel is read and cleared together under channelLock, so the channel handed
      // to this task is no longer set as active on the session.
      synchronized (this.session.channelLock) {
         detached = this.session.activeChannel();
         this.session.setActiveChannel(null);
      }

      if (detached != null) {
         try {
            detached.close();
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
         }
      }

      // Skipped when the detached channel is the main channel itself, which was just closed above.
      if (detached != this.session.channel) {
         try {
            this.session.channel.close();
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
         }
      }

      // For a MOSH session the user closed while a client exists, the finish step is launched on
      // the connection scope instead of being run inline here.
      if (this.session.protocol == ConnectionProtocol.MOSH && this.reason == ExitReason.USER_REQUEST && this.session.client != null) {
         try {
            ComposeUtilsKt.launch(this.connection.scope, null, null, new DeferredStep(finish, null, (byte)19), 3);
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
         }
      } else {
         finish.run();
      }

      try {
         this.connection.sessionStates.update(this.sessionId, true);
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      SshConnection.dispatch(new SessionUpdate(this.connection, this.sessionId, (byte)0));
      SshConnection.dispatch(new SessionUpdate(this.connection, this.sessionId, (byte)2));
      SshConnection.dispatch(new SessionUpdate(this.connection, this.sessionId, (byte)3));
      // Terminal sessions skip the removal from auxiliarySessions.
      if (this.session.kind != SessionKind.TERMINAL) {
         try {
            this.connection.auxiliarySessions.remove(this.sessionId);
         } catch (Throwable e) {
            ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
         }
      }

      try {
         this.connection.closeEvents.publish(new SessionClosedEvent(this.sessionId, this.reason, this.errorCode));
      } catch (Throwable e) {
         ErrorReporter.report(ErrorKind.SESSION_TEARDOWN_FAILED, e);
      }

      // Ordinal 0 logs a normal close and 1 logs a remote exit. Ordinals 2 and 3 report the stored
      // error as SSH_SESSION_FAILED. Any other ordinal calls Unreachable.fail and returns null
      // instead of Unit.
      int ordinal = this.reason.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
               Unreachable.fail();
               return null;
            }

            ErrorReporter.report(ErrorKind.SSH_SESSION_FAILED, this.error);
         } else {
            Log.i("MangoSSH", "ssh.session.remote_exit");
         }
      } else {
         Log.i("MangoSSH", "ssh.session.closed");
      }

      return Unit.INSTANCE;
   }
}
