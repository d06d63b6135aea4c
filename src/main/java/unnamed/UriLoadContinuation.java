/*
 * Holds the saved state of the suspending MiscUtilKt.openFileUri. When resumed, invokeSuspend
 * stores the result, sets the top bit of state and calls openFileUri again with null arguments and
 * this object.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriLoadContinuation extends ContinuationImpl {

    public int state;
    public Object result;

    public Context context;
    public Uri uri;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return MiscUtilKt.openFileUri(null, null, this);
    }

    public UriLoadContinuation(Continuation completion) {
        super(completion);
    }
}
