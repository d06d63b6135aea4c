// Stand-in for ProbeClient (outside code): the socket library's TCP socket builder.
package unnamed;

public class ProbeClient {
}
