/*
 * Continuation for CacheFiles.fetchPage: invokeSuspend stores the resumed value, sets the sign bit
 * of label and re-enters fetchPage with null and zero arguments plus this object, whose fields
 * carry the entry, session, state, path and offset.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation3 extends ContinuationImpl {
    public PageCacheEntry entry;
    public CacheSession session;
    public CacheState state;
    public String path;
    public long offset;
    public Object result;
    public int label;
    public final CacheFiles files;

    public ResultContinuation3(CacheFiles files, Continuation it) {
        super(it);
        this.files = files;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.files.fetchPage(null, null, null, 0L, this);
    }
}
