/*
 * Immutable value bundling two ids, a RemoteOperationRequest, a list of paths and three boolean
 * flags. Equality compares all seven fields. hashCode folds the fields in declaration order with
 * 31 as the multiplier. toString prints them in the same order as
 * RemoteOperationPrompt(field=value, ...).
 */
package unnamed;

import java.util.List;
import website.sung.mangossh.session.RemoteOperationRequest;

public final class RemoteOperationPrompt {
    public final String id;
    public final String taskId;
    public final RemoteOperationRequest request;
    public final List paths;
    public final boolean conflict;
    public final boolean replaceAllowed;
    public final boolean directOverwrite;

    public RemoteOperationPrompt(String id, String taskId, RemoteOperationRequest request, List paths, boolean conflict, boolean replaceAllowed, boolean directOverwrite) {
        // Only taskId and paths are null-checked here. id and request have methods called on them
        // in equals and hashCode, so those calls throw NullPointerException if either is null.
        taskId.getClass();
        paths.getClass();
        this.id = id;
        this.taskId = taskId;
        this.request = request;
        this.paths = paths;
        this.conflict = conflict;
        this.replaceAllowed = replaceAllowed;
        this.directOverwrite = directOverwrite;
    }

    @Override
    public final boolean equals(Object o) {
        // An identity match returns true before any field is read.
        if (this != o) {
            if (o instanceof RemoteOperationPrompt) {
                RemoteOperationPrompt other = (RemoteOperationPrompt) o;
                // id and request use their own equals, while taskId and paths go through nn.k.
                if (id.equals(other.id) && nn.k(taskId, other.taskId) && request.equals(other.request) && nn.k(paths, other.paths) && conflict == other.conflict && replaceAllowed == other.replaceAllowed
                        && directOverwrite == other.directOverwrite) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.d(id.hashCode() * 31, 31, taskId);
        // The request hash is added to the running hash before the multiply, so the request's
        // position in the chain matters.
        int requestHash = (request.hashCode() + hash) * 31;
        int flags = HashUtils.e(HashUtils.e(HashUtils.g(this.paths, requestHash, 31), 31, this.conflict), 31, replaceAllowed);
        // directOverwrite is added last, with no further multiply.
        return Boolean.hashCode(directOverwrite) + flags;
    }

    @Override
    public final String toString() {
        return Strings.l("RemoteOperationPrompt(id=", id, ", taskId=", taskId, ", request=").append(request).append(", paths=")
                .append(paths).append(", conflict=").append(conflict).append(", replaceAllowed=").append(replaceAllowed)
                .append(", directOverwrite=").append(directOverwrite).append(")").toString();
    }
}
