package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * AndroidViewModelFactory keeps the first Application it is given in a static field, while every Robolectric test
 * has an Application of its own: without this, a view model would be built on an earlier test's application.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
