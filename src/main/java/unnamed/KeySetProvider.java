/*
 * Supplies a policy state node together with a set of keys.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider {
    StateNode getPolicy();

    Set getKeys();
}
