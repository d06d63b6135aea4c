// Stand-in for wi2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class wi2 {
    /** The semantics properties block of a semantics modifier element. */
    public Object properties;

    public wi2() {
    }

    public wi2(Object properties) {
        this.properties = properties;
    }
}
