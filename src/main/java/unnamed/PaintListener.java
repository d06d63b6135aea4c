/*
 * Callbacks for drawing: requests to draw content and layers with their bounds, bounds changes,
 * transforms, and start, resume, pause and stop notifications.
 */
package unnamed;

public interface PaintListener {
    void drawContent(DrawScope drawScope, Painter painter, Measurable measurable, StateCallback callback);

    void drawLayer(DrawScope drawScope, LayerSpec layer, LayerData layerData, SwitchCallback callback, Rect2 bounds, Rect2 clipBounds);

    void onBoundsChanged(Rect2 bounds);

    void onPause();
    void onResume();
    void onStart();
    void onStop();

    void onTransform(DrawScope drawScope, DrawScope drawScope1);
}
