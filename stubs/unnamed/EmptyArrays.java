// Stand-in for EmptyArrays (outside code): the shared empty arrays of Compose's collection library.
package unnamed;

public final class EmptyArrays {
    public static final long[] LONGS = new long[0];

    private EmptyArrays() {
    }
}
