/*
 * A suspend lambda with two variants chosen by mode. Variant 0 carries a DirectChannelRequest and
 * binds its reply slot as a request in the session's channel table; variant 1 carries a
 * ResultHolder2 and binds its slot as a result. invoke builds a fresh copy through create and runs
 * invokeSuspend on it with Unit. The body has no suspension points, so it finishes in a single
 * step: it rethrows any failure carried in the result, binds the slot, then completes it with
 * null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ChannelSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final byte mode;
   public final SshSession transport;
   public final int channelId;
   public final ChannelRequest request;

   public ChannelSendCoroutine(SshSession transport, int channelId, ChannelRequest request, Continuation completion, byte mode) {
      // The arity of 2 matches the two arguments that invoke takes as a Function2.
      super(2, completion);
      this.mode = mode;
      this.transport = transport;
      this.channelId = channelId;
      this.request = request;
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      byte mode = this.mode;
      Unit done = Unit.INSTANCE;
      ChannelScope scope = (ChannelScope)scopeArg;
      Continuation completion = (Continuation)completionArg;
      // Both branches are identical; mode only matters in create and invokeSuspend.
      switch (mode) {
         case 0:
            ((ChannelSendCoroutine)this.create(scope, completion)).invokeSuspend(done);
            return done;
         default:
            ((ChannelSendCoroutine)this.create(scope, completion)).invokeSuspend(done);
            return done;
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      byte mode = this.mode;
      ChannelRequest request = this.request;
      switch (mode) {
         case 0:
            // The cast checks that the stored request matches the mode, so a request of the wrong
            // type throws ClassCastException here rather than later.
            DirectChannelRequest direct = (DirectChannelRequest)request;
            return new ChannelSendCoroutine(this.transport, this.channelId, direct, completion, (byte)0);
         default:
            ResultHolder2 holder = (ResultHolder2)request;
            return new ChannelSendCoroutine(this.transport, this.channelId, holder, completion, (byte)1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte mode = this.mode;
      Unit done = Unit.INSTANCE;
      ChannelRequest request = this.request;
      int channelId = this.channelId;
      SshSession transport = this.transport;
      switch (mode) {
         case 0: {
            // If the incoming result holds a failure, it is rethrown here, and the slot is neither
            // bound nor completed.
            ResultChecks.throwIfFailure(result);
            ChannelTable channels = transport.channels;
            ReplySlot callback = ((DirectChannelRequest)request).callback;
            // The slot is registered under the channel id before it is completed with null.
            channels.bindRequest(channelId, callback);
            callback.complete(null);
            return done;
         }
         default: {
            ResultChecks.throwIfFailure(result);
            ChannelTable channels = transport.channels;
            ReplySlot callback = ((ResultHolder2)request).callback;
            channels.bindResult(channelId, callback);
            callback.complete(null);
            return done;
         }
      }
   }
}
