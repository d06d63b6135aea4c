// Stand-in for r1 (outside code): a Compose node-owner role under its minified name, as ModeDispatcher implements it.
package unnamed;

public interface r1 {
    void verifyTrace(TraceNode node);
}
