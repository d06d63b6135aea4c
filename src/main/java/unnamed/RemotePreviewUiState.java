/*
 * Immutable UI state for previewing a remote file: its path, loading flag, text content, binary
 * flag and failure. The constructor fills in defaults from a bit mask, and equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

public final class RemotePreviewUiState {
    public final String path;
    public final boolean isLoading;
    public final RemoteTextPreview content;
    public final boolean isBinary;
    public final ConnectionFailure errorMessage;

    /**
     * Bit 2 alone sets isLoading, since no loading parameter exists. Bits 4, 8 and 16 replace
     * content, isBinary and errorMessage with null, false and null. For example, a mask of 6 gives
     * isLoading true and null content, keeping the other arguments.
     */
    public RemotePreviewUiState(String path, RemoteTextPreview remoteTextPreview, boolean binary, ConnectionFailure binaryValue, int mask) {
        boolean loading = (mask & 2) != 0;
        remoteTextPreview = (mask & 4) != 0 ? null : remoteTextPreview;
        binary = (mask & 8) != 0 ? false : binary;
        binaryValue = (mask & 16) == 0 ? binaryValue : null;
        this.path = path;
        this.isLoading = loading;
        this.content = remoteTextPreview;
        this.isBinary = binary;
        this.errorMessage = binaryValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RemotePreviewUiState) {
                RemotePreviewUiState previewState = (RemotePreviewUiState) obj;
                // path is compared with equals directly, while content and errorMessage go through
                // areEqual so that nulls are handled.
                if (this.path.equals(previewState.path) && this.isLoading == previewState.isLoading && Objects2.areEqual(this.content, previewState.content) && this.isBinary == previewState.isBinary && Objects2.areEqual(this.errorMessage, previewState.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as in equals, each step multiplying by 31, and null
        // content or a null error contributes 0.
        int result = HashUtils.hashBoolean(this.path.hashCode() * 31, 31, this.isLoading);
        RemoteTextPreview remoteTextPreview = this.content;
        int result2 = HashUtils.hashBoolean((result + (remoteTextPreview == null ? 0 : remoteTextPreview.hashCode())) * 31, 31, this.isBinary);
        ConnectionFailure binaryValue = this.errorMessage;
        return result2 + (binaryValue != null ? binaryValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RemotePreviewUiState(path=" + this.path + ", isLoading=" + this.isLoading + ", content=" + this.content + ", isBinary=" + this.isBinary + ", errorMessage=" + this.errorMessage + ")";
    }
}
