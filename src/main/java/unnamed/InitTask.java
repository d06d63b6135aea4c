// The background metadata load of MoshRuntimeProvider as an emoji2 loader: builds the default font-provider config on the loader thread and hands its result to the caller.
package unnamed;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

public final class InitTask implements Runnable {
    public final MoshRuntimeProvider provider;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    /**
     * executor becomes the config's loading executor and is shut down once loading ends, whether
     * it succeeded or failed.
     */
    public InitTask(MoshRuntimeProvider provider, EmojiCompat.MetadataRepoLoaderCallback callback,
            ThreadPoolExecutor executor, byte kind) {
        this.provider = provider;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            // DefaultEmojiCompatConfig.create gives null when the device has no usable font
            // provider; the throw sends that case to the catch below and so to onFailed.
            EmojiCompat.Config config = DefaultEmojiCompatConfig.create(provider.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            ((FontRequestEmojiCompatConfig) config).setLoadingExecutor(executor);
            // The config keeps its loader behind a protected getter.
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            // Without setAccessible the protected getter can't be invoked from here, and the
            // reflection failure would end in onFailed.
            getter.setAccessible(true);
            ((EmojiCompat.MetadataRepoLoader) getter.invoke(config)).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(MetadataRepo metadataRepo) {
                    // finally shuts the executor down even when the caller's callback throws.
                    try {
                        callback.onLoaded(metadataRepo);
                    } finally {
                        executor.shutdown();
                    }
                }

                @Override
                public void onFailed(Throwable throwable) {
                    try {
                        callback.onFailed(throwable);
                    } finally {
                        executor.shutdown();
                    }
                }
            });
        } catch (Throwable throwable) {
            // Covers any failure before loading starts, including a config that is not a
            // FontRequestEmojiCompatConfig, and shuts the executor down as the loader callbacks
            // do.
            callback.onFailed(throwable);
            executor.shutdown();
        }
    }
}
