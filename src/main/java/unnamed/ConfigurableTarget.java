/*
 * The static configure casts the target to c01 and calls c(8, false, true).
 */
package unnamed;

public interface ConfigurableTarget {

    static void configure(final ConfigurableTarget self) {
        ((c01) self).c(8, false, true);
    }
}
