// Stand-in for SlotWriter (outside code): the Compose runtime's slot writer as the UI code calls it: the slot cursor, the open groups and the slots.
package unnamed;

public class SlotWriter {
    /** An open group: the slot index it starts at. */
    public static class Group {
        public int start;
    }

    public int cursor;
    public int depth;
    public Group[] groups = new Group[0];
    public Object[] slots = new Object[0];
}
