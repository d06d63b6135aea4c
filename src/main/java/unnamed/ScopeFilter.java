/*
 * Single-method check on a TaggedWrapper, given two boolean options.
 */
package unnamed;

public interface ScopeFilter {
    boolean accept(TaggedWrapper taggedWrapper, boolean firstOption, boolean secondOption);
}
