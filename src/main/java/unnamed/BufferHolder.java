/*
 * Holds one q82 instance that is created in the constructor and cannot be reassigned.
 */
package unnamed;

public final class BufferHolder {
    public final q82 buffer;

    public BufferHolder() {
        super();
        this.buffer = new q82();
    }
}
