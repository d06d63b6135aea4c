// Stand-in for RunObserver (outside code): a Compose observer of a composition run.
package unnamed;

public interface RunObserver {
}
