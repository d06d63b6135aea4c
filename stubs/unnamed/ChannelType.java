// Stand-in for the embedded SSH library's channel kinds.
package unnamed;

/** Stand-in for the embedded SSH library's channel kinds. */
public enum ChannelType {
    SESSION,
    DIRECT_TCPIP,
    FORWARDED_TCPIP,
    AGENT
}
