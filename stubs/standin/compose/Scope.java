// Stand-in for Compose UI (outside code): the receiver handed to composable content lambdas (RowScope, ColumnScope, BoxScope ...).
package standin.compose;

/** One receiver object for every layout scope the content lambdas cast their receiver to. */
public class Scope extends unnamed.ScopeBase {
    public static final Scope INSTANCE = new Scope();
}
