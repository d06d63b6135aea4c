/*
 * Adapts an AgentChannel2 to the SessionHandle interface and always reports the AGENT channel
 * type. The channel id and the maximum packet size are copied once at construction. Starting, open
 * checks, equality and hashing all go to the wrapped channel.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class AgentChannel implements SessionHandle {
   public final AgentChannel2 channel;
   public final int channelNumber;
   public final int maxPacket;


   public AgentChannel(AgentChannel2 ch1) {
      this.channel = ch1;
      this.channelNumber = this.channel.channelId;
      // Read only once here, so later changes to the channel's packet size are not seen through
      // getMaxPacket.
      this.maxPacket = this.channel.getMaxPacketSize();
   }

   @Override
   public final int getChannelNumber() { return this.channelNumber; }

   @Override
   public final Integer getMaxPacket() { return this.maxPacket; }

   @Override
   public final ChannelType getType() {
      return ChannelType.AGENT;
   }

   // Passes the coroutine suspension marker through; otherwise completes with Unit.
   @Override
   public final Object start(TransferSink tee) {
      AgentChannel2 ch = this.channel;
      Object result = ch.run(tee);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AgentChannel)) return false;
      AgentChannel other = (AgentChannel)o;
      // Equality is reference identity of the wrapped channel, which stays consistent with
      // hashCode delegating to that same object.
      return this.channel == other.channel;
   }

   @Override
   public final int hashCode() { return this.channel.hashCode(); }

   @Override
   public final boolean isOpen() {
      return this.channel.channel.isOpen();
   }

   @Override
   public final String toString() { return "Agent(channel=" + this.channel + ")"; }
}
