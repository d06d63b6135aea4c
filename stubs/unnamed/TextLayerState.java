// Stand-in for TextLayerState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class TextLayerState {
    public kotlin.jvm.functions.Function2 offsetTransform;
}
