package unnamed;

/**
 * A three-argument function. Arguments and result are untyped, so callers cast them.
 */
public interface TriFunction extends FunctionType {
   Object apply(Object first, Object second, Object third);
}
