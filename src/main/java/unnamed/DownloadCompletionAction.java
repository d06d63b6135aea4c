package unnamed;

import android.content.Context;

public final class DownloadCompletionAction implements j41 {
    public final ScpTransferState task;
    public final jd0 scope;
    public final u41 onDone;
    public final Context context;
    public final oj settings;

    public DownloadCompletionAction(ScpTransferState task, jd0 scope, u41 onDone, Context context, oj settings) {
        this.task = task;
        this.scope = scope;
        this.onDone = onDone;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object a() {
        ScpTransferState task = this.task;
        task.getClass();
        // Only a completed download that has a local URI starts the launch block; every other
        // task, including a completed upload, goes straight to onDone.
        if (task.phase == TransferStatus.COMPLETED && task.direction == TransferDirection.DOWNLOAD && task.localUri != null) {
            oj settings = this.settings;
            Context context = this.context;
            TransferLaunchBlock block = new TransferLaunchBlock(task, context, settings, null, (byte) 3);
            // On this path onDone is not called here.
            i32.w(this.scope, null, null, block, 3);
        } else {
            onDone.h(task);
        }
        return lr4.a;
    }
}
