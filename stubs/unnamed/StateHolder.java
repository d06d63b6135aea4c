// Stand-in for StateHolder (outside code): androidx savedstate's SavedStateRegistry as the UI code calls it (registerAutoRecreate: keep the saved handles across recreation).
package unnamed;

public class StateHolder {
    public boolean autoRecreate;

    public void registerAutoRecreate() {
        autoRecreate = true;
    }
}
