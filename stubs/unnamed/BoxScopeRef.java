// Stand-in for BoxScopeRef (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BoxScopeRef {
    private BoxScopeRef() {
    }

    /** BoxScopeInstance. */
    public static final Object instance = standin.compose.Scope.INSTANCE;
}
