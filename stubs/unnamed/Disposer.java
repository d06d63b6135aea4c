// Stand-in for Disposer (outside code): something that can be disposed.
package unnamed;

public interface Disposer {
    void dispose();
}
