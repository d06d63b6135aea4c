package unnamed

/**
 * The embedded node's local SOCKS5 proxy as TsnetManager.connect hands it out: its "host:port"
 * address, the secret that authenticates to it, and the factory that connects through it.
 */
class SocksProxyConfig(
    @JvmField val address: String,
    @JvmField val secret: String,
    @JvmField val socketFactory: SocksSocketFactory,
)
