// Stand-in for the gomobile interface tsnetbridge.SocketProtector: the app side of the node, told each engine state.
package tsnetbridge;

public interface SocketProtector {
    /** state is one of starting, needs_login, needs_approval, running, stopped; authUrl is set with needs_login. */
    void onStateChanged(String state, String authUrl);
}
