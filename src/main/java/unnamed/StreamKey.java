package unnamed;

/** Names the stream selected in the view model (SessionViewModel.selectedStream). */
public final class StreamKey {
    public final String id;

    public StreamKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StreamKey && ((StreamKey) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
