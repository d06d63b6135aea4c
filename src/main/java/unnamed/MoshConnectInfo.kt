package unnamed

/** What mosh-server announced: the UDP port mosh-client connects to and the session key as Base64 text. */
class MoshConnectInfo(@JvmField val port: Int, @JvmField val key: CharArray)
