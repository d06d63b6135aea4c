package unnamed;

/**
 * The type of the one shared instance Singletons.DEFAULTS. No caller reads a member of it.
 */
public final class DefaultValues {
}
