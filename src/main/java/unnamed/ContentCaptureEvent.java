/*
 * Immutable record of one capture event: an int id, a timestamp, a kind and an optional captured
 * structure, compared by value over all four.
 */
package unnamed;

public final class ContentCaptureEvent {

    public final int id;
    public final long timestamp;
    public final CaptureEventKind type;
    public final CapturedStructure structureCompat;

    public ContentCaptureEvent(int id, long timestamp, CaptureEventKind type, CapturedStructure structureCompat) {
        super();
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be a ContentCaptureEvent
     * whose id, timestamp and kind match exactly, and whose structure passes Objects2.areEqual,
     * including when either structure is null.
     */
    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ContentCaptureEvent) {
                ContentCaptureEvent event = (ContentCaptureEvent)other;
                if(this.id == event.id && this.timestamp == event.timestamp && this.type == event.type && Objects2.areEqual(this.structureCompat, event.structureCompat)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Starts from HashUtils.combineLong of the id hash times 31 and the timestamp, adds the kind
     * hash and multiplies by 31. It then adds the structure hash, or 0 when structureCompat is
     * null.
     */
    @Override
    public final int hashCode() {
        int idHash = HashUtils.combineLong(Integer.hashCode(this.id) * 31, 31, this.timestamp);
        int result = (this.type.hashCode() + idHash) * 31;
        CapturedStructure structureCompat = this.structureCompat;
        return result + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ')';
    }
}
