// Stand-in for ComposerSetter: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class ComposerSetter {
    private ComposerSetter() {
    }

    // compose stand-in: begin
    public static void applyHash(Object p0) {
        
    }

    public static void applyKeyHash(Object p0) {
        
    }

    public static void commit(Object p0) {
        
    }

    public static void endGroup(Object p0) {
        
    }

    public static void endNode(Object p0) {
        
    }

    public static void finishUpdate(Object p0) {
        
    }

    public static void g(Object p0) {
        
    }

    public static void i(Object p0, Object p1, Object p2) {
        standin.compose.Runtime.set(p0, p1, p2);
    }

    public static void initialize(Object p0) {
        
    }

    public static void reconcile(Object p0) {
        
    }

    public static void set(Object p0, Object p1, Object p2) {
        standin.compose.Runtime.set(p0, p1, p2);
    }

    public static void updateNode(Object p0) {
        
    }
    // compose stand-in: end
}
