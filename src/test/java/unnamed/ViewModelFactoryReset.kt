package unnamed

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * AndroidViewModelFactory keeps the first Application it is given in a static field, while every Robolectric test
 * has an Application of its own: without this, a view model would be built on an earlier test's application.
 * Called where a test starts the app, it also creates the startup provider (see [installStartupProvider]).
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    installStartupProvider()
}

/**
 * What Android does when it starts the app's process and Robolectric leaves out: it creates the androidx-startup
 * InitializationProvider that the manifest declares, whose ProcessLifecycleInitializer makes ProcessLifecycleOwner
 * follow the activities, so the app knows it is in the foreground while one is started.
 */
fun installStartupProvider() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, RuntimeEnvironment.getApplication().packageName + ".androidx-startup")
}

/** FileProvider keeps each authority's roots in a static map, while every test has its own data directory. */
fun resetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
