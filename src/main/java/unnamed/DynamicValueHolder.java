/*
 * Adapts a MutableFlag to StateReader by returning the flag's current value on every read,
 * whatever key is asked for. Two holders are equal only when they wrap the very same flag
 * instance.
 */
package unnamed;

public final class DynamicValueHolder implements StateReader {

    public final MutableFlag state;

    public DynamicValueHolder(MutableFlag state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DynamicValueHolder) && this.state == ((DynamicValueHolder) obj).state);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }

    @Override // unnamed.StateReader
    public final Object read(MutableStateKey key) {
        return this.state.getValue();
    }
}
