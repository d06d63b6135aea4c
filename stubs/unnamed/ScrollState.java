// Stand-in for ScrollState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ScrollState {
    public Object accelerationTime;

    public Object deltaTime;

    public Object deltaValue;

    public Object elapsed;

    public Object lastTime;

    public short maxDuration;

    public Object startTime;

    public Object velocity;

    public Object computeValue(long p0) {
        return null;
    }

    public int firstVisibleItemIndex() {
        return (int) 0;
    }

    public Object firstVisibleItemScrollOffset() {
        return null;
    }

    public Object layoutInfo() {
        return null;
    }
}
