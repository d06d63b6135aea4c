/*
 * Holds a pointer state that starts from PointerSnapshot(0L), together with a new gesture tracker
 * for the same view.
 */
package unnamed;

public final class ViewState {
    public final GestureTracker gestureState;
    public final MutableFlag pointerState;

    public ViewState() {
        this.pointerState = MathUtils.mutableStateOf(new PointerSnapshot(0L));
        this.gestureState = new GestureTracker();
    }
}
