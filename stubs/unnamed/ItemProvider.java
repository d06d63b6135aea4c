// Stand-in for ItemProvider (outside code): Compose's lazy-list item provider.
package unnamed;

public interface ItemProvider {
}
