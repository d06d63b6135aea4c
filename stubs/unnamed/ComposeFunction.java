// Stand-in for ComposeFunction (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ComposeFunction {
    // Compose's ComposableLambda invoke with four arguments; implementors that play this role override it.
    default Object invoke(Object p0, Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException("invoke");
    }
}
