package unnamed;

/**
 * Interface fields are implicitly public static final, so DEFAULT is a constant.
 */
public interface DefaultsHolder {
    /**
     * Shared {@link Singletons} instance.
     */
    Singletons DEFAULT = Singletons.INSTANCE;
}
