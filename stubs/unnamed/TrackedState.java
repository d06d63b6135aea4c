// Stand-in for Compose runtime's StateObject (outside code): a snapshot state object, whose reads a derived state records.
package unnamed;

public interface TrackedState {
}
