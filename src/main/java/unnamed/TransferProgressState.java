/*
 * Holds the progress values for one transfer: source visible, target hidden, progress 0, zero
 * bytes and speed 1. It also holds two eh1 labels named from the given name, and four long fields
 * that all start at -1.
 */
package unnamed;

public final class TransferProgressState {
    public final ti2 sourceVisible = kd0.O(Boolean.TRUE);
    public final ti2 targetVisible = kd0.O(Boolean.FALSE);
    public final pi2 progress = new pi2(0.0F);
    public final ri2 bytes = new ri2(0L);
    public final pi2 speed = new pi2(1.0F);
    public final eh1 sourceLabel;
    public final eh1 targetLabel;
    public long sourceStart;
    public long targetStart;
    public long sourceEnd;
    public long targetEnd;

    public TransferProgressState(String name) {
        // Example: name "upload" gives the labels "upload source" and "upload target".
        String sourceName = name.concat(" source");
        sourceLabel = new eh1(sourceName);
        String targetName = name.concat(" target");
        targetLabel = new eh1(targetName);
        sourceStart = -1L;
        targetStart = -1L;
        sourceEnd = -1L;
        targetEnd = -1L;
    }
}
