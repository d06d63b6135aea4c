// Stand-in for ComposingBuffer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ComposingBuffer {
    public MutableFlag textState;

    public String getText() {
        return "";
    }

    public boolean isActive() {
        return false;
    }
}
