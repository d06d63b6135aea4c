package unnamed;

/**
 * Something FunctionDispatch kind 5 closes; only its close is known here.
 */
public interface AssetMatch {
    void close();
}
