// Stand-in for Compose runtime's IntRef (outside code): a mutable int boxed so a change-list op can read it when it runs.
package unnamed;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
