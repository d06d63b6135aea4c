/*
 * Owns three layers, two ByteData and one LayerState, all built on the shared context. initialize
 * creates and initializes each layer in order and leaves initialized false. update calls attach
 * and then updates the three layers with the context. checkInitialized only dereferences each
 * field, so it throws NullPointerException if initialize has not run.
 */
package unnamed;

public final class LayerController extends ControllerBase {
    public ByteData firstLayer;
    public LayerState secondLayer;
    public ByteData thirdLayer;

    @Override
    public final void reset() {
        // Only the flag is cleared; the three layer objects stay in place.
        this.initialized = false;
    }

    @Override
    public final void checkInitialized() {
        this.firstLayer.getClass();
        this.secondLayer.getClass();
        this.thirdLayer.getClass();
    }

    @Override
    public final void initialize() {
        ByteData byteData = new ByteData(this.context);
        this.firstLayer = byteData;
        byteData.initialize();
        LayerState layerState = new LayerState(this.context, (byte) 0);
        this.secondLayer = layerState;
        layerState.initialize();
        ByteData byteData2 = new ByteData(this.context);
        this.thirdLayer = byteData2;
        byteData2.initialize();
        this.initialized = false;
    }

    @Override
    public final void update() {
        attach();
        this.firstLayer.update(this.context);
        this.secondLayer.update(this.context);
        this.thirdLayer.update(this.context);
    }

    public LayerController(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
