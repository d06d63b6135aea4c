// Stand-in for StateHolder (outside code): androidx savedstate's SavedStateRegistry as the UI code calls it (registerAutoRecreate: keep the saved handles across recreation).
package unnamed;

public class StateHolder {
    public boolean autoRecreate;

    public void registerAutoRecreate() {
        autoRecreate = true;
    }

    // Compose animation's Transition under the same name (ActionTask): its current state and its target state.
    public Object currentState;
    public final standin.compose.StateImpl stateValue = standin.compose.Runtime.mutableStateOf(null);

    // The state ConstrainedMeasure's measurer checks its size against in an intermediate pass.
    public final standin.compose.StateImpl state = standin.compose.Runtime.mutableStateOf(null);

    // Compose UI's PointerInputEvent under the same name (DisposableRegistry): its list of pointers.
    public Object primary;

    public Object current() {
        return currentState;
    }
}
