package unnamed;

/**
 * Something FunctionDispatch kind 4 closes; only its close is known here.
 */
public interface Exported {
    void close();
}
