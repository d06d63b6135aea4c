// Stand-in for ViewStateListener (outside code): a library page listener as NetworkHelper's merged roles implement it.
package unnamed;

public interface ViewStateListener {
    void onStateChanged(int state);
    void onSelected(int position);
    void onOffsetChanged(int position, float offset);
}
