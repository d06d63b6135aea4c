// Stand-in for RangeState (outside code): Compose's state holding the visible index range of a lazy list.
package unnamed;

public interface RangeState {
    Object getValue();
}
