package unnamed;

/**
 * What ContentLambda's launch branch (tags above 26) starts a connection from: whether the host is
 * trusted, its host key, the packed offsets with the converter they pass through, and the options.
 */
public final class LaunchRequest {
    public final boolean trusted;
    public final HostKeyInfo hostKey;
    public final Deadline deadline;
    public final OffsetConverter converter;
    public final Object options;

    public LaunchRequest(boolean trusted, HostKeyInfo hostKey, Deadline deadline, OffsetConverter converter, Object options) {
        this.trusted = trusted;
        this.hostKey = hostKey;
        this.deadline = deadline;
        this.converter = converter;
        this.options = options;
    }

    public boolean isTrusted() {
        return trusted;
    }

    public HostKeyInfo getHostKey() {
        return hostKey;
    }
}
