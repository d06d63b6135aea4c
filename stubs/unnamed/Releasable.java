// Stand-in for Releasable (outside code): a library handle that is released once its owner is done with it.
package unnamed;

public interface Releasable {
    void release();
}
