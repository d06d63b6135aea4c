/*
 * Interface whose default isTransient reports false for every implementer that does not override
 * it.
 */
package unnamed;

public interface TransientAware extends TransientSupport {
    @Override
    default boolean isTransient() {
        return false;
    }
}
