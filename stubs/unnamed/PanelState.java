// Stand-in for PanelState (outside code): the Compose text field's handle on the input panel it installed while focused.
package unnamed;

public class PanelState {
}
