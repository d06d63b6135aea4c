// Stand-in for FlagPayload (outside code): a fixed boolean state the emoji loader's callback stores.
package unnamed;

public final class FlagPayload {
    public final boolean value;

    public FlagPayload(boolean value) {
        this.value = value;
    }
}
