/*
 * Holds an optional navigation dispatcher and an optional back-press dispatcher, and refuses
 * construction unless at least one of them is non-null.
 */
package unnamed;

public final class BackNavigationDispatchers {
    public final DispatchHub navDispatcher;
    public final BackPressDispatcher backDispatcher;

    public BackNavigationDispatchers(DispatchHub dispatchHub, BackPressDispatcher backPressDispatcher) {
        this.navDispatcher = dispatchHub;
        this.backDispatcher = backPressDispatcher;

        // The non-null dispatcher is picked only to test that one exists; it is not stored apart
        // from the two fields.
        Object dispatcher = dispatchHub != null ? dispatchHub : backPressDispatcher;
        if (dispatcher == null) {
            Preconditions2.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }
}
