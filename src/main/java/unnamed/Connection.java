/*
 * Immutable record of one saved connection, filled once through the constructor and read through
 * public final fields; it matches ConnectionForm field for field except that port is an int here.
 */
package unnamed;

import java.util.List;

/** A connection as the editor hands it on, with the port parsed. */
public final class Connection {
    public final String id;
    public final String name;
    public final String host;
    /**
     * Already a number; this class does no range check on it.
     */
    public final int port;
    public final String username;
    public final Protocol protocol;
    /**
     * Typed as Object, so any value is accepted and readers must cast.
     */
    public final Object authMode;
    public final String credential;
    public final String secret;
    public final String keyName;
    public final boolean sshFlag;
    public final Object network;
    public final Object terminal;
    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    public final Boolean enabledOverride;
    public final Object options;
    /**
     * Raw List stored as given with no copy, so later changes by the holder show through.
     */
    public final List tags;
    public final boolean pinned;
    public final int count;
    public final long timestamp;
    public final int position;
    public final boolean autoConnect;
    public final String command;

    /**
     * Every argument is stored in the order given with no checks; null is accepted for each
     * reference parameter.
     */
    public Connection(String id, String name, String host, int port, String username, Protocol protocol, Object authMode,
            String credential, String secret, String keyName, boolean sshFlag, Object network, Object terminal,
            Boolean enabledOverride, Object options, List tags, boolean pinned, int count, long timestamp, int position,
            boolean autoConnect, String command) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.username = username;
        this.protocol = protocol;
        this.authMode = authMode;
        this.credential = credential;
        this.secret = secret;
        this.keyName = keyName;
        this.sshFlag = sshFlag;
        this.network = network;
        this.terminal = terminal;
        this.enabledOverride = enabledOverride;
        this.options = options;
        this.tags = tags;
        this.pinned = pinned;
        this.count = count;
        this.timestamp = timestamp;
        this.position = position;
        this.autoConnect = autoConnect;
        this.command = command;
    }
}
