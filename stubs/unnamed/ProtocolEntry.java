// Stand-in for ProtocolEntry (outside code): okhttp's Protocol: the protocols by their ALPN identifiers.
package unnamed;

public enum ProtocolEntry {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
    HTTP_3("h3");

    public final String identifier;

    ProtocolEntry(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return identifier;
    }
}
