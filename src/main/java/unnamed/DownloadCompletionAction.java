/*
 * Zero-argument action that routes a transfer task once it has ended. A task that is COMPLETED, is
 * a DOWNLOAD and has a non-null localUri goes into a TransferLaunchBlock of kind 3, which is
 * passed to i32.w together with the captured scope. Every other task goes straight to onDone, and
 * on the launch path onDone is not called here.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DownloadCompletionAction implements Function0 {
    public final ScpTransferState task;
    public final CoroutineScope scope;
    public final Function1 onDone;
    public final Context context;
    public final oj settings;

    public DownloadCompletionAction(ScpTransferState task, CoroutineScope scope, Function1 onDone, Context context, oj settings) {
        this.task = task;
        this.scope = scope;
        this.onDone = onDone;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        ScpTransferState task = this.task;
        task.getClass();
        // All three conditions are required. For example, a completed UPLOAD, or a completed
        // DOWNLOAD with a null localUri, goes to onDone.
        if (task.phase == TransferStatus.COMPLETED && task.direction == TransferDirection.DOWNLOAD && task.localUri != null) {
            oj settings = this.settings;
            Context context = this.context;
            TransferLaunchBlock block = new TransferLaunchBlock(task, context, settings, null, (byte) 3);
            i32.w(this.scope, null, null, block, 3);
        } else {
            onDone.invoke(task);
        }
        return Unit.INSTANCE;
    }
}
