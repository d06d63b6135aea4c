/*
 * Contract pairing an isActive flag with an hc2 state accessor.
 */
package unnamed;

public interface StatefulToggle {
    boolean isActive();

    hc2 getState();
}
