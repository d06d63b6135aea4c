/*
 * Pairs an already resolved InetAddress with a port number, without checking the port's range.
 */
package unnamed;

import java.net.InetAddress;

public final class ResolvedEndpoint {
   public final InetAddress address;
   public final int port;

   public ResolvedEndpoint(InetAddress address, int port) {
      this.address = address;
      this.port = port;
   }
}
