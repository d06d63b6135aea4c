// Stand-in for ag (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ag {
    public ag(float p0) {
    }
}
