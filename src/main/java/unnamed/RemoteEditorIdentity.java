/*
 * Value key naming a remote editor by session id, path and instance number. equals and hashCode
 * use all three, so two identities holding the same values match.
 */
package unnamed;

public final class RemoteEditorIdentity {
    public final String path;
    public final long instance;
    public final String sessionId;

    /**
     * Arguments arrive as instance, session id, path, an order that differs from the field order.
     */
    public RemoteEditorIdentity(long instance, String sessionId, String path) {
        // Only sessionId is null-checked, but path must also be non-null because equals and
        // hashCode dereference it.
        sessionId.getClass();
        this.sessionId = sessionId;
        this.path = path;
        this.instance = instance;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RemoteEditorIdentity) {
                RemoteEditorIdentity that = (RemoteEditorIdentity) o;
                if (Objects2.equal(this.sessionId, that.sessionId)
                    && this.path.equals(that.path)
                    && this.instance == that.instance) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int sessionHash = this.sessionId.hashCode();
        int hash = (sessionHash * 31) + this.path.hashCode();
        // Long.hashCode folds the high 32 bits into the low 32, so large instance numbers still
        // affect the hash.
        return (hash * 31) + Long.hashCode(this.instance);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RemoteEditorIdentity(sessionId=");
        sb.append(this.sessionId);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", instance=");
        sb.append(this.instance);
        sb.append(")");
        return sb.toString();
    }
}
