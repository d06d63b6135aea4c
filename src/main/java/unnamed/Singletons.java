/*
 * Provides two eagerly created static instances, one of itself and one DefaultValues.
 */
package unnamed;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static final DefaultValues DEFAULTS = new DefaultValues();
}
