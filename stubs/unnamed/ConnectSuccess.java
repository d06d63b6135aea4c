// Stand-in for the embedded SSH library's successful connect outcome.
package unnamed;

/** Stand-in for the embedded SSH library's successful connect outcome. */
public final class ConnectSuccess extends ConnectResult {
    public static final ConnectSuccess INSTANCE = new ConnectSuccess();

    private ConnectSuccess() {
    }

    @Override
    public String toString() {
        return "ConnectSuccess";
    }
}
