// Stand-in for Compose foundation's RowColumnParentData (outside code): the parent data a row or column child carries; its cross-axis alignment, null when the child sets none.
package unnamed;

public class ItemParentData {
    public CrossAlignment alignment;
}
