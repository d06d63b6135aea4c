// Stand-in for androidx.compose.runtime.MutableState (outside code; no served Compose jar is on the class path).
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
