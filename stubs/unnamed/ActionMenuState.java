// Stand-in for ActionMenuState (outside code): appcompat's action menu view as the app's shrunk copy held it: its item click listener and menu builder callback.
package unnamed;

public class ActionMenuState {
    public MenuClickListener E;
    public MenuListener z;
}
