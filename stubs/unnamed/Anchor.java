// Stand-in for Anchor (outside code): a library position marker a read cursor can be moved to.
package unnamed;

public interface Anchor {
    int offset();
}
