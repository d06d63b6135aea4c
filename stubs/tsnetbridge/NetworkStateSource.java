// Stand-in for the gomobile interface tsnetbridge.NetworkStateSource: the device's interfaces as JSON for the node.
package tsnetbridge;

public interface NetworkStateSource {
    String snapshotJson() throws Exception;
}
