// Stand-in for ScopeLock (outside code): the plain lock object androidx.lifecycle's viewModelScope synchronizes on (R8 merged, a kind per role).
package unnamed;

public class ScopeLock {
    public final byte kind;

    public ScopeLock(byte kind) {
        this.kind = kind;
    }
}
