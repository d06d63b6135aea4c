// Stand-in for the gomobile interface tsnetbridge.StateStore: where the embedded Tailscale node keeps its state.
package tsnetbridge;

public interface StateStore {
    byte[] readState(String key) throws Exception;

    void writeState(String key, byte[] value) throws Exception;
}
