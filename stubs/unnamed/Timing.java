// Stand-in for Timing (outside code): the default clock a library holder is made with.
package unnamed;

public final class Timing {
    private Timing() {
    }

    public static final Object DEFAULT = new Object();
}
