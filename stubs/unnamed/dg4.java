// Stand-in for dg4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class dg4 {
    public dg4(int p0) {
    }
}
