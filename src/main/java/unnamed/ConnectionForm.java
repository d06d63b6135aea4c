/*
 * Mutable counterpart of Connection that the editor writes into field by field; nothing here
 * validates, and reference fields start null.
 */
package unnamed;

import java.util.List;

/** The fields of the connection editor as typed; the port is still text. */
public final class ConnectionForm {
    public String id;
    public String name;
    public String host;
    /**
     * Raw text as typed, unlike Connection's int port.
     */
    public String port;
    public String username;
    public Protocol protocol;
    public Object authMode;
    public String credential;
    public String secret;
    public String keyName;
    public boolean sshFlag;
    public Object network;
    public Object terminal;
    public Boolean enabledOverride;
    public Object options;
    public List tags;
    public boolean pinned;
    public int count;
    public long timestamp;
    public int position;
    public boolean autoConnect;
    public String command;
}
