// Stand-in for the gomobile package tsnetbridge (the embedded Tailscale node): newRuntime builds the stand-in node
// (Runtime), which keeps its key in the state store given.
package tsnetbridge;

public abstract class Tsnetbridge {
    private Tsnetbridge() {
    }

    public static Runtime newRuntime(String stateDir, String controlUrl, String hostname, StateStore store,
            NetworkStateSource network, SocketProtector protector) {
        if (!new java.io.File(stateDir).isDirectory()) {
            throw new IllegalStateException("embedded tsnet state directory missing");
        }
        return new Runtime(controlUrl, hostname, store, protector);
    }
}
