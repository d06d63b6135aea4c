/*
 * Immutable value holding a remote path, a streaming flag, a transferred byte count and an
 * optional total. equals, hashCode and toString all use the four fields. The two-argument
 * constructor starts the count at 0 and the total at null, and derives streaming from bit value 2
 * of flags.
 */
package unnamed;

public final class RemoteOpenUiState {
    public final String path;
    public final boolean streaming;
    public final long transferredBytes;
    /**
     * Nullable; hashCode adds 0 for null.
     */
    public final Long totalBytes;

    public RemoteOpenUiState(String path, int flags) {
        // Example: flags 0 or 1 give streaming true, while flags 2 or 3 give false.
        this(path, (flags & 2) == 0, 0L, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteOpenUiState)) {
            return false;
        }
        RemoteOpenUiState other = (RemoteOpenUiState) o;
        if (!nn.k(path, other.path)) {
            return false;
        }
        if (streaming != other.streaming) {
            return false;
        }
        if (transferredBytes != other.transferredBytes) {
            return false;
        }
        if (!nn.k(totalBytes, other.totalBytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields enter the hash in declaration order with 31 passed as the multiplier; totalBytes
        // is added last.
        int hash = HashUtils.c(HashUtils.e(path.hashCode() * 31, 31, streaming), 31, this.transferredBytes);
        Long total = this.totalBytes;
        return hash + (total == null ? 0 : total.hashCode());
    }

    @Override
    public final String toString() {
        return "RemoteOpenUiState(path=" + path + ", streaming=" + streaming + ", transferredBytes=" + transferredBytes + ", totalBytes=" + totalBytes
                + ")";
    }

    public RemoteOpenUiState(String path, boolean streaming, long transferredBytes, Long totalBytes) {
        // Rejects a null path with NullPointerException; the other fields are stored as given.
        path.getClass();
        this.path = path;
        this.streaming = streaming;
        this.transferredBytes = transferredBytes;
        this.totalBytes = totalBytes;
    }
}
