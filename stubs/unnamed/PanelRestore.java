// Stand-in for PanelRestore (outside code): the Compose request that gives the input panel back from a PanelState.
package unnamed;

public class PanelRestore {
    public final PanelState state;

    public PanelRestore(PanelState state) {
        this.state = state;
    }
}
