// Stand-in for GroupAnchor (outside code): the Compose runtime's slot-table Anchor; location is a group index, or its negative distance from the capacity when it lies past the gap.
package unnamed;

public final class GroupAnchor implements SlotAnchor {
    public int location;

    public GroupAnchor(int location) {
        this.location = location;
    }
}
