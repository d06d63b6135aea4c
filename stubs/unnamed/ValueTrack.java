// Stand-in for ValueTrack (outside code): Compose's Animatable value as State (asState()), read by the magnifier position.
package unnamed;

public class ValueTrack {
    public Object value;

    public ValueTrack(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }
}
