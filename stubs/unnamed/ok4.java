// Stand-in for ok4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ok4 {
    public ok4(long p0) {
    }
}
