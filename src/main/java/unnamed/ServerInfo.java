/*
 * Immutable holder of one connection's settings, built from a mostly long-typed argument list and
 * narrowed into smaller field types.
 */
package unnamed;

import java.util.Map;

public final class ServerInfo {
    /**
     * Several arguments land in fields with other names: notes in label, binding in fingerprint,
     * bindingMode in retries, profileCount in window, colorScheme in flags, width in rows, height
     * in columns and fontSize in colorDepth. The narrowing casts keep only the low bits, so a
     * width of 70000 becomes 4464 in rows, a colorScheme of 200 becomes -56, and port, timeout and
     * keepAlive wrap past the int range. profiles is stored as the given map.
     */
    public ServerInfo(
            TransportFactory transport,
            HostKeyVerifier identity,
            String host,
            String username,
            String privateKey,
            String notes,
            String binding,
            long port,
            long timeout,
            long colorScheme,
            boolean enableCompression,
            int bindingMode,
            int profileCount,
            Map<String, String> profiles,
            long keepAlive,
            long width,
            long height,
            long fontSize,
            String compressionAlgorithms
    ) {
        this.session = transport;
        this.identity = identity;
        this.host = host;
        this.user = username;
        this.keyPath = privateKey;
        this.label = notes;
        this.fingerprint = binding;
        this.port = (int) port;
        this.timeout = (int) timeout;
        this.flags = (byte) (colorScheme);
        this.compressed = enableCompression;
        this.retries = bindingMode;
        this.window = profileCount;
        this.options = profiles;
        this.keepAlive = (int) keepAlive;
        this.rows = (short) (width);
        this.columns = (short) (height);
        this.colorDepth = (short) (fontSize);
        this.compressionAlgorithms = compressionAlgorithms;
    }
    public final String compressionAlgorithms;
    public final int keepAlive;

    public final short rows;

    public final short columns;

    public final short colorDepth;
    public final Map<String, String> options;
    public final int retries;
    public final boolean compressed;
    public final int window;
    public final int port;
    public final int timeout;
    public final String fingerprint;
    public final TransportFactory session;
    public final String user;
    public final HostKeyVerifier identity;
    public final byte flags;
    public final String keyPath;
    public final String host;
    public final String label;
}
