// Stand-in for ExitState (outside code): Compose animation's EnterExitState under a renamed name; the three states of an enter/exit transition.
package unnamed;

public enum ExitState {
    PreEnter,
    Visible,
    PostExit
}
