// Stand-in for mx (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class mx {
    private mx() {
    }

    public static ci2 a = standin.compose.Dflt.of(ci2.class);

    public static lx a(Object p0) {
        return standin.compose.Dflt.of(lx.class);
    }
}
