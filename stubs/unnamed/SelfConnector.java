// Stand-in for Compose graphics' Connector.identity (outside code): the connector of a color space to itself.
package unnamed;

public final class SelfConnector extends PairConnector {
    public SelfConnector(SpaceDescriptor source, SpaceDescriptor destination, int renderIntent) {
        super(source, destination, renderIntent);
    }
}
