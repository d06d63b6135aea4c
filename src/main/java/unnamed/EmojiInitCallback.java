/*
 * A one-shot SessionObserver: when a session initializes, it posts an EmojiLoadRunnable to the
 * main looper after 500 ms and then removes itself from the registry. The initializer argument is
 * ignored.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements SessionObserver {
    public final ObserverRegistry nextStep;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, ObserverRegistry registry) {
        this.nextStep = registry;
    }

    /**
     * On API 28 and above an asynchronous main-looper handler is created; below that a plain
     * Handler is used.
     */
    @Override
    public final void onInitialized(Session2 session) {
        (Build.VERSION.SDK_INT >= 28 ? Handlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new EmojiLoadRunnable(), 500L);
        // Removing itself after the first call keeps later initializations from scheduling another
        // load.
        this.nextStep.removeObserver(this);
    }
}
