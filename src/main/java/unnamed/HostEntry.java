package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * One host of an imported OpenSSH config: the alias from its Host line and the settings that apply
 * to it. user, connectTimeout and keepAlive are null when the config does not set them; jump hosts
 * are ProxyJump entries as written. requiresIdentity is set when the config allows key
 * authentication only.
 */
public final class HostEntry {
    public final String alias;
    public final String hostName;
    public final int port;
    public final String user;
    public final List<String> identityFiles;
    public final List<String> jumpHosts;
    public final boolean compression;
    public final Integer connectTimeout;
    public final Integer keepAlive;
    public final boolean requiresIdentity;

    public HostEntry(String alias, String hostName, int port, String user, List<String> identityFiles,
            List<String> jumpHosts, boolean compression, Integer connectTimeout, Integer keepAlive, boolean requiresIdentity) {
        this.alias = alias;
        this.hostName = hostName;
        this.port = port;
        this.user = user;
        this.identityFiles = identityFiles;
        this.jumpHosts = jumpHosts;
        this.compression = compression;
        this.connectTimeout = connectTimeout;
        this.keepAlive = keepAlive;
        this.requiresIdentity = requiresIdentity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostEntry)) {
            return false;
        }
        HostEntry o = (HostEntry) obj;
        return this.alias.equals(o.alias) && this.hostName.equals(o.hostName) && this.port == o.port
                && Objects.equals(this.user, o.user) && this.identityFiles.equals(o.identityFiles)
                && this.jumpHosts.equals(o.jumpHosts) && this.compression == o.compression
                && Objects.equals(this.connectTimeout, o.connectTimeout) && Objects.equals(this.keepAlive, o.keepAlive)
                && this.requiresIdentity == o.requiresIdentity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.alias, this.hostName, this.port, this.user, this.identityFiles, this.jumpHosts,
                this.compression, this.connectTimeout, this.keepAlive, this.requiresIdentity);
    }

    @Override
    public String toString() {
        return "HostEntry(alias=" + this.alias + ", hostName=" + this.hostName + ", port=" + this.port + ", user=" + this.user + ")";
    }
}
