package unnamed;

/**
 * Callable with two untyped arguments and an untyped result.
 */
public interface BinaryFunction extends FunctionType {
    Object apply(Object first, Object second);
}
