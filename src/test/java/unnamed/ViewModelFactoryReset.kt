package unnamed

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

/**
 * AndroidViewModelFactory keeps the first Application it is given in a static field, while every Robolectric test
 * has an Application of its own: without this, a view model would be built on an earlier test's application.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** FileProvider keeps each authority's roots in a static map, while every test has its own data directory. */
fun resetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
