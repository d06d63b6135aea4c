package unnamed;

/** A saved key the host editor offers for SSH agent forwarding: its vault id and the name shown. */
public final class AgentKey {
    public final String id;
    public final String label;

    public AgentKey(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
