// Stand-in for yq0 (outside code): kotlinx.coroutines' internal Symbol under a renamed name: a named marker object (NONE, PENDING) compared by identity.
package unnamed;

public class yq0 {
    public final String symbol;
    public final byte kind;

    public yq0(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
