// Stand-in for n33 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class n33 {
    private n33() {
    }

    public static dd0 e = standin.compose.Dflt.of(dd0.class);
}
