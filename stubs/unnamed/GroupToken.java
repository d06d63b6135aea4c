// Stand-in for GroupToken (outside code): a Compose group (anchor) a composition run is attached to.
package unnamed;

public interface GroupToken {
}
