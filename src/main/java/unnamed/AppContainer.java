/*
 * Builds and owns the app's long-lived services from one Context and a proxy configuration. The
 * constructor first creates the storage, preference, key and draft services from the application
 * context. It then reads the package version, the app-lock flag and the cache settings, and from
 * these derives the lock state and the disk and memory cache limits. The stream repository is
 * created last from many of the earlier fields. Each service is created once here and exposed as a
 * final field.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.File;
import java.util.List;
import java.util.Objects;
import kotlin.Result;
import kotlin.text.Regex;

public final class AppContainer {
    public final CacheLimits sizeLimits;
    public final SessionSource vault;
    public final ByteTagKey idProvider;
    public final SessionStore sessionStore;
    public final KeyVault keyStore;
    public final SecureStorage secureStorage;
    public final TsnetManager tsnetManager;
    public final ProxyConfig config;
    public final AppState lockState;
    public final BuildInfoHolder versionInfo;
    public final CacheSettings cacheSettings;
    public final MemoryCache memoryCache;
    public final StoreBilling billing;
    public final StreamRepository streamRepository;
    public final PreferenceRepository shortcutRepository;
    public final PreferenceRepository themeRepository;
    public final PreferenceRepository sortPreferences;
    public final PreferenceRepository terminalRepository;
    public final DraftStore draftCache;

    // Reads the static state of both classes so they are initialized together with this one.
    static {
        List levels = CacheSettings.presets;
        Regex key = DraftStore.DEFAULT_KEY;
    }

    public AppContainer(Context context, ProxyConfig proxy) {
        // Assigned first because the tsnet manager and the stream repository both receive
        // this.config later in the constructor.
        this.config = proxy;

        this.vault = new SessionSource(Objects.requireNonNull(context.getApplicationContext()));
        this.idProvider = new ByteTagKey((byte) 18);
        this.secureStorage = new SecureStorage(Objects.requireNonNull(context.getApplicationContext()));
        this.sessionStore = new SessionStore(Objects.requireNonNull(context.getApplicationContext()));
        // The four preference repositories share the application context and differ only in the
        // byte passed as the second argument.
        this.themeRepository = new PreferenceRepository(Objects.requireNonNull(context.getApplicationContext()), (byte) 0);
        this.shortcutRepository = new PreferenceRepository(Objects.requireNonNull(context.getApplicationContext()), (byte) 3);
        this.keyStore = new KeyVault(Objects.requireNonNull(context.getApplicationContext()));
        this.sortPreferences = new PreferenceRepository(Objects.requireNonNull(context.getApplicationContext()), (byte) 2);
        this.terminalRepository = new PreferenceRepository(Objects.requireNonNull(context.getApplicationContext()), (byte) 1);

        Context ctx = context.getApplicationContext();

        // Drafts are kept under the no-backup files directory, which Android leaves out of
        // automatic backup.
        this.draftCache = new DraftStore(
                new File(Objects.requireNonNull(ctx).getNoBackupFilesDir(), "remote-drafts"),
                new KeyedFunction((byte) 21)
        );

        // Any Throwable from the version lookup becomes a failed Result, which leaves versionInfo
        // null. Every reader of versionInfo must handle null.
        Object versionResult;
        Context ctx2 = Objects.requireNonNull(context.getApplicationContext());
        try {
            PackageInfo pi;
            // From API 33 the lookup flags come from a helper; older releases use the int overload
            // with no flags.
            if (Build.VERSION.SDK_INT >= 33) {
                pi = ctx2
                        .getPackageManager()
                        .getPackageInfo(ctx2.getPackageName(), Api33Helper.packageInfoFlags());
            } else {
                pi = ctx2
                        .getPackageManager()
                        .getPackageInfo(ctx2.getPackageName(), 0);
            }
            // A missing versionName becomes "", so a BuildInfoHolder built here never holds a null
            // name.
            String name = (pi.versionName != null) ? pi.versionName : "";
            // API 28 and later give a long version code through a helper; older releases widen the
            // int versionCode.
            long code = (Build.VERSION.SDK_INT >= 28) ? Api28Helper.longVersionCode(pi) : (long) pi.versionCode;
            versionResult = new BuildInfoHolder(name, code);
        } catch (Throwable t) {
            versionResult = new Result.Failure(t);
        }

        this.versionInfo = (versionResult instanceof Result.Failure)
                ? null
                : (BuildInfoHolder) versionResult;

        this.tsnetManager = new TsnetManager(
                Objects.requireNonNull(context.getApplicationContext()), this.config
        );

        // The lock state starts from the enabled flag of the saved app-lock preferences.
        AppLockPreferences captureManager = new AppLockPreferences(context);
        boolean isDevMode = captureManager.load().enabled;

        this.lockState = new AppState(isDevMode);
        this.cacheSettings = new CacheSettings(Objects.requireNonNull(context.getApplicationContext()));

        // The cache-limit setting is read as MiB and scaled to bytes, so a setting of 256 gives
        // 268,435,456.
        long maxCacheBytes = ((Number) this.cacheSettings.cacheLimit.getValue()).longValue() * 1024 * 1024;

        // 64 MiB is the memory limit kept when no ActivityManager is returned.
        long memoryLimit = 64 * 1024 * 1024;
        ActivityManager am = Objects.requireNonNull(context.getApplicationContext()).getSystemService(ActivityManager.class);
        if (am != null) {
            ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mInfo);
            // The limit is a quarter of total device RAM, so 8 GiB of RAM gives 2 GiB. On a
            // low-RAM device that quarter is capped at 64 MiB, so 2 GiB of RAM gives 64 MiB rather
            // than 512 MiB.
            long percentage = mInfo.totalMem / 4;
            if (am.isLowRamDevice()) {
                memoryLimit = Math.min(percentage, 64 * 1024 * 1024);
            } else {
                memoryLimit = percentage;
            }
        }

        // The same byte limits go to the memory cache and, through sizeLimits, to the stream
        // repository.
        this.sizeLimits = new CacheLimits(maxCacheBytes, memoryLimit);
        this.memoryCache = new MemoryCache(maxCacheBytes, memoryLimit);
        this.billing = new StoreBilling();

        // Built last because it takes the vault, id provider, tsnet manager, secure storage,
        // session store, terminal preferences, config, lock state and size limits, all of which
        // must already be assigned.
        this.streamRepository = new StreamRepository(
                Objects.requireNonNull(context.getApplicationContext()),
                this.vault, this.idProvider, this.tsnetManager, this.secureStorage,
                this.sessionStore, this.terminalRepository, this.config, this.lockState, this.sizeLimits
        );
    }
}
