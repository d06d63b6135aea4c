/*
 * Coroutine body that works on crash/last-crash.txt under the application's no-backup files
 * directory. invoke never runs this instance directly: it builds a fresh one through create and
 * calls its invokeSuspend. In mode 0 the result of that call is returned, which is the file text
 * or null. In other modes the result is dropped and Unit is returned. create copies the context
 * and maps every mode other than 0 to 1.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Result;

// Mode 0 reads the last crash report, mode 1 deletes it.
public final class CrashLogLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each switch treats 0 as the read path, and any other value as the delete path.
     */
    public final byte mode;
    public final Context context;

    public CrashLogLoader(Context context, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (mode) {
            case 0:
                // The new instance from create runs the body, so this instance's own state is
                // never resumed.
                return ((CrashLogLoader) create(scope, continuation)).invokeSuspend(unit);
            default:
                {
                    ((CrashLogLoader) create(scope, continuation)).invokeSuspend(unit);
                    // The delete branch's result is discarded, so invoke yields Unit for every
                    // non-zero mode.
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                return new CrashLogLoader(context, continuation, (byte) 0);
            default:
                return new CrashLogLoader(context, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    xc0.G(result);
                    // getClass throws NullPointerException here if the context is null.
                    context.getClass();
                    // Builds the same path as the delete branch, so both branches must change
                    // together.
                    File file = new File(new File(context.getApplicationContext().getNoBackupFilesDir(), "crash"),
                            "last-crash.txt");
                    // isFile is false both for a missing file and for a directory, and either way
                    // content stays null without a read.
                    boolean exists = file.isFile();
                    Object content = null;
                    if (exists) {
                        Object value;
                        // Any Throwable from uw0.f0 is wrapped in Result.Failure, so a read error
                        // returns null instead of propagating.
                        try {
                            value = uw0.f0(file);
                        } catch (Throwable e) {
                            value = new Result.Failure(e);
                        }
                        if (!(value instanceof Result.Failure)) {
                            content = value;
                        }
                        // On success the value must be a String, and on failure content is still
                        // null here.
                        content = (String) content;
                    }
                    return content;
                }
            default:
                {
                    xc0.G(result);
                    context.getClass();
                    // Any Throwable from delete is swallowed, and delete's boolean result is
                    // ignored, so a missing file also just returns Unit.
                    try {
                        new File(new File(context.getApplicationContext().getNoBackupFilesDir(), "crash"), "last-crash.txt")
                                .delete();
                    } catch (Throwable e) {}
                    return Unit.INSTANCE;
                }
        }
    }
}
