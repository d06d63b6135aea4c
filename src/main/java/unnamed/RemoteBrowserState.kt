package unnamed

import android.net.Uri

/**
 * The remote file browser: the session it shows ([ownsSession] when the browser opened that
 * session itself, for the host [hostId]), the directory listed and its entries, what runs, the
 * paths selected and copied, the open-with-app download, the URI to hand to another app and the
 * file previewed.
 */
data class RemoteBrowserState(
    @JvmField val sessionId: String,
    @JvmField val title: String,
    @JvmField val currentPath: String,
    @JvmField val ownsSession: Boolean,
    @JvmField val hostId: String?,
    @JvmField val homePath: String? = null,
    @JvmField val entries: List<*> = emptyList<RemoteFileEntry>(),
    @JvmField val isLoading: Boolean = false,
    @JvmField val truncated: Boolean = false,
    @JvmField val error: Any? = null,
    @JvmField val pathStyle: PathStyle = PathStyle.AUTO,
    @JvmField val textEncoding: String? = null,
    @JvmField val pendingOpen: RemoteOpenUiState? = null,
    @JvmField val launch: Uri? = null,
    @JvmField val selectedPaths: Set<String> = emptySet(),
    @JvmField val clipboard: CopyRequest? = null,
    @JvmField val preview: RemotePreviewUiState? = null,
) {
    /** Whether a listing or an open-with-app download runs. */
    @JvmField val busy: Boolean = isLoading || pendingOpen != null

    companion object {
        /**
         * The copy the Java callers make: bit i of [mask] set keeps field i (in declaration order),
         * a cleared bit takes the argument for that field. The arguments stand for fields 1, 2, 5,
         * 3, 7, 9, 11, 12, 13, 14, 15 and 16; fields 0, 4, 6, 8 and 10 are always kept.
         */
        @JvmStatic
        fun copy(
            state: RemoteBrowserState, title: String?, currentPath: String?, homePath: String?, ownsSession: Boolean,
            isLoading: Boolean, error: Any?, textEncoding: String?, pendingOpen: RemoteOpenUiState?, launch: Uri?,
            selectedPaths: Set<String>?, clipboard: CopyRequest?, preview: RemotePreviewUiState?, mask: Int,
        ): RemoteBrowserState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                title = if (keep(1)) state.title else title!!,
                currentPath = if (keep(2)) state.currentPath else currentPath!!,
                ownsSession = if (keep(3)) state.ownsSession else ownsSession,
                homePath = if (keep(5)) state.homePath else homePath,
                isLoading = if (keep(7)) state.isLoading else isLoading,
                error = if (keep(9)) state.error else error,
                textEncoding = if (keep(11)) state.textEncoding else textEncoding,
                pendingOpen = if (keep(12)) state.pendingOpen else pendingOpen,
                launch = if (keep(13)) state.launch else launch,
                selectedPaths = if (keep(14)) state.selectedPaths else selectedPaths!!,
                clipboard = if (keep(15)) state.clipboard else clipboard,
                preview = if (keep(16)) state.preview else preview,
            )
        }
    }
}

/** The paths of session [sessionId] copied, or cut when [move], for a paste in another directory. */
data class CopyRequest(@JvmField val sessionId: String, @JvmField val paths: List<String>, @JvmField val move: Boolean)

/** Marks one open-with-app download; the view model publishes its result only while it holds the same token. */
class CancelToken
