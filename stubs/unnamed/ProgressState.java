// Stand-in for ProgressState (outside code): the state a progress indicator is drawn from: a key and whether it shows.
package unnamed;

public class ProgressState {
    public Object key;
    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }
}
