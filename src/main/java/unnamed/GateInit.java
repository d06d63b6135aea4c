package unnamed;

/** The object StartupGate touches once (its class initialisation is the gate's one-time start). */
public final class GateInit {
    public static final GateInit INSTANCE = new GateInit();

    private GateInit() {
    }
}
