package unnamed;

/** One row of the host list: the host's name, its detail line, extra descriptive data and its id. */
public final class HostItem {
    public final String hostId;
    public final String name;
    public final String host;
    public final String detail;
    public final Object extras;

    public HostItem(String hostId, String name, String host, String detail, Object extras) {
        this.hostId = hostId;
        this.name = name;
        this.host = host;
        this.detail = detail;
        this.extras = extras;
    }
}
