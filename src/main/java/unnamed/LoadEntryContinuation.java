/*
 * Holds resumption state for CacheFiles.loadEntry. invokeSuspend stores the delivered result in
 * value, sets the top bit of bits, and calls loadEntry again with null arguments and this object.
 * loadEntry can then read back the result and the token, client and endpoint fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadEntryContinuation extends ContinuationImpl {

    public int bits;
    public final CacheFiles owner;

    public Object value;

    public String token;
    public CacheState client;
    public String endpoint;

    public LoadEntryContinuation(CacheFiles owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.bits |= 0x80000000;
        return this.owner.loadEntry(null, null, null, this);
    }
}
