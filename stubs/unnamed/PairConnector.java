// Stand-in for Compose graphics' Connector (outside code): converts colors from a source to a destination color space with a render intent; the stand-in draws nothing, so it only keeps the three.
package unnamed;

public class PairConnector {
    public final SpaceDescriptor source;
    public final SpaceDescriptor destination;
    public final int renderIntent;

    public PairConnector(SpaceDescriptor source, SpaceDescriptor destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }
}
