/*
 * Callable that runs LoadHelper.load with the stored name, context and flags. Mode 0 wraps a
 * single ListItem payload in a one-element list. Any other mode passes the payload as an ArrayList
 * and turns any Throwable from the load into a LoadResult with code -3 instead of throwing it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final byte mode;
    public final Object payload;
    public final String name;
    public final Context context;
    public final int flags;

    public LoadCallable(String str, Context context, Object obj, int i, byte b) {
        this.mode = b;
        this.name = str;
        this.context = context;
        this.payload = obj;
        this.flags = i;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        int i = this.flags;
        Object obj = this.payload;
        Context context = this.context;
        String name = this.name;
        switch (mode) {
            case 0:
                // requireNonNull makes a null payload throw NullPointerException here, and this
                // branch has no catch, so the exception reaches the caller of call.
                return LoadHelper.load(name, context, Collections.singletonList(Objects.requireNonNull((ListItem) obj)), i);
            default:
                LoadResult result;
                try {
                    result = LoadHelper.load(name, context, (ArrayList) obj, i);
                } catch (Throwable th) {
                    // Anything thrown, including a ClassCastException from the payload cast,
                    // becomes this -3 result.
                    result = new LoadResult(-3);
                }
                return result;
        }
    }
}
