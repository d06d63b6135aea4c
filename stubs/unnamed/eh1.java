// Stand-in for eh1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class eh1 {
    public eh1(Object p0) {
    }
}
