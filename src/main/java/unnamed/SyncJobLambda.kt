/*
 * Loads a remote text, may compare it with a stored entry looked up under kind, and publishes a
 * DraftRequest to the controller's state flow if this job's identity is still the pending query. A
 * stored text that differs yields a DraftRevision holding a line diff, while an entry with equal
 * text starts writing at once. Failures other than cancellation become an editor load message, and
 * at the end the pending query is cleared if it still names this identity.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SyncJobLambda(
    private val controller: DraftController,
    private val qualifiedName: String,
    private val location: String,
    private val kind: String?,
    private val identity: RemoteEditorIdentity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val content: EditableRemoteText = controller.read(qualifiedName, location)
            // With no kind there is nothing to look up, and getOrNull turns a failed lookup under
            // the lock into a null entry too.
            val entry: RemoteEntry? = if (kind == null) { null } else controller.runLocked {
                controller.source.findEntry(kind, content.path)
            }.getOrNull() as RemoteEntry?
            var revision: DraftRevision? = null
            if (entry != null) {
                val changed = if (entry.text != content.text) entry else null
                if (changed != null) {
                    val savedText = changed.text
                    val savedVersion = changed.version
                    // Compared with contentEquals because == on Kotlin arrays checks identity, not
                    // contents.
                    val digestChanged = !changed.digest.contentEquals(content.digest)
                    val currentText = content.text;
                    val list = withContext(dj0.a) {
                        lineDiff(currentText, savedText)
                    }
                    revision =
                        DraftRevision(
                            savedText,
                            savedVersion,
                            digestChanged,
                            list,
                            changed.digest,
                        )
                }
            }
            // Throws here if the job was cancelled during the read or diff, so a stale job never
            // publishes.
            scope.ensureActive()
            // only the request that is still pending may publish its result
            if (controller.pendingQuery == identity && controller.canEdit(qualifiedName)) {
                val request = DraftRequest(
                    identity = identity,
                    editable = content,
                    draftId = kind,
                    storedDraft = revision,
                )
                controller.stateFlow.value = request
                // An entry whose text equals the loaded text leaves revision null, and only then
                // does writing start; with no entry or a differing one it does not.
                if (entry != null && revision == null) {
                    controller.startWriting(
                        request = request,
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the general Exception catch so cancellation is never reported as a
            // load error.
            throw e
        } catch (e: Exception) {
            if (controller.pendingQuery == identity && controller.canEdit(qualifiedName)) {
                controller.onMessage(editorLoadMessage(location, e))
            }
        } finally {
            // Cleared only when still equal to this identity, so a newer query set in the meantime
            // is kept.
            if (controller.pendingQuery == identity) {
                 controller.pendingQuery =
                     null
            }
        }
    }
}
