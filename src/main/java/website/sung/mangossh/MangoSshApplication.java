/*
 * At construction it prepares a synchronized lazy AppContainer. In onCreate it chains a
 * CrashHandler in front of the previous default uncaught-exception handler and builds a
 * ProxyConfig whose foreground flow tracks the process lifecycle. The low-memory callbacks trim
 * the container's MemoryCache, but only when the container already exists.
 */
package website.sung.mangossh;

import android.app.Application;
import android.content.Context;

import unnamed.AppContainer;
import unnamed.ApplicationLambda;
import unnamed.CrashHandler;
import unnamed.ForegroundObserver;
import unnamed.MemoryCache;
import unnamed.ProxyConfig;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ic0;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.sc0;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.xv1;

public final class MangoSshApplication extends Application {
    public static final int DEFAULT_FLAGS = 0;

    public final Lazy memoryMonitor;
    public ProxyConfig appState;

    public MangoSshApplication() {
        super();
        ApplicationLambda here = new ApplicationLambda(this, (byte) 5);
        // ApplicationLambda kind 5 builds the value on first access; the SYNCHRONIZED mode is
        // passed to ic0.J.
        this.memoryMonitor = ic0.J(LazyThreadSafetyMode.SYNCHRONIZED, here);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        final Context appContext = this.getApplicationContext();

        // wrap the previous default handler
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // getDefaultUncaughtExceptionHandler returns null when no handler was set. CrashHandler
        // receives that value either way, together with the application context.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler, appContext));

        final Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        Lifecycle.State state;
        state = processLifecycle.getCurrentState();
        // True for STARTED and RESUMED, and false for earlier states such as CREATED.
        boolean inForeground = state.compareTo(Lifecycle.State.STARTED) >= 0;

        final ProxyConfig installed = new ProxyConfig();
        // The flow is seeded with the current state before the observer is registered, and
        // foreground is derived from that same flow through sc0.j.
        MutableStateFlow foreground = xv1.o(inForeground);
        installed.foregroundState = foreground;
        installed.foreground = sc0.j(foreground);
        installed.observer = new ForegroundObserver(installed);
        processLifecycle.addObserver((ForegroundObserver) installed.observer);
        // appState is published only after all its fields are filled.
        this.appState = installed;
    }


    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // only touch the container if it was already created
        final Lazy container = this.memoryMonitor;
        AppContainer value;
        if (container.isInitialized()) {
            value = (AppContainer) container.getValue();
        } else {
            value = null;
        }
        if (value != null) {
            MemoryCache cache = value.memoryCache;
            if (cache != null) {
                cache.trim();
            }
        }
    }

    @Override
    public final void onTrimMemory(final int level) {
        super.onTrimMemory(level);
        final Lazy container = this.memoryMonitor;
        AppContainer value;
        // As in onLowMemory, a container that does not exist yet is never built here.
        if (container.isInitialized()) {
            value = (AppContainer) container.getValue();
        } else {
            value = null;
        }
        if (value != null) {
            MemoryCache cache = value.memoryCache;
            // Trims only at levels 10, 15, or 80 and above. For example, level 20 or 60 leaves the
            // cache untouched, and a null cache is skipped.
            if (cache != null && (level == 10 || level == 15 || level >= 80)) {
                cache.trim();
            }
        }
    }

}
