// Stand-in for CountSource (outside code): a Compose state that reports how many items it holds.
package unnamed;

public interface CountSource {
    int count();
}
