// Stand-in for kotlin (outside code): the throw helper of reduce on an empty collection.
package unnamed;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
