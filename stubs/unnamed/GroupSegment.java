// Stand-in for GroupSegment (outside code): a library segment that starts at an offset and may belong to a group.
package unnamed;

public class GroupSegment {
    public final int start;
    public final Object content;
    public final Integer groupId;

    public GroupSegment(int start, Object content, Integer groupId) {
        this.start = start;
        this.content = content;
        this.groupId = groupId;
    }
}
