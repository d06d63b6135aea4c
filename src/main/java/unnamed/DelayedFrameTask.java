/*
 * A Choreographer frame callback with two behaviours chosen by kind. The f0 constructor sets kind
 * 0, and doFrame then calls run() on that target. The ProfileInstallerInitializer constructor sets
 * kind 1, and doFrame then treats target as a Context and posts nh(context, 2) to a main-looper
 * Handler after a delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameTask implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object target;

    public DelayedFrameTask(f0 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                ((f0) this.target).run();
                return;
            default:
                Context context = (Context) this.target;
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // nextInt(1000) gives 0 to 999, so the delay runs from 5000 to 5999 ms; for
                // example, 412 yields 5412.
                int nextInt = new Random().nextInt(1000);
                handler.postDelayed(new nh(context, (byte) 2), nextInt + 5000);
                return;
        }
    }

    public DelayedFrameTask(ProfileInstallerInitializer initializer, Context target) {
        this.kind = 1;
        this.target = target;
    }
}
