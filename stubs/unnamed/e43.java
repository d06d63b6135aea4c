// Stand-in for e43 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface e43 {
    d43 a = standin.compose.Dflt.of(d43.class);

    static Object a(float p0) {
        return null;
    }
}
