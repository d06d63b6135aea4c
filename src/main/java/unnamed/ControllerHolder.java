package unnamed;

/** Owner of a stoppable controller; the background task stops it. */
public class ControllerHolder {
    public final StoppableController controller;

    public ControllerHolder(StoppableController controller) {
        this.controller = controller;
    }
}
