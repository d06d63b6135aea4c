// Stand-in for the embedded SSH library's SSH "string" struct under the name LayerController uses for its middle field; kind 0 reads the text as US-ASCII, as KeyTypeField does.
package unnamed;

public class LayerState extends KeyTypeField {
    public LayerState(ArrayBackedBuffer io, byte kind) {
        super(io, kind);
    }
}
