package website.sung.mangossh

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Every Robolectric test stands for a new process of the app, but androidx-startup's AppInitializer and the
 * lifecycle's ProcessLifecycleOwner keep their process state in statics that outlive a test: a later test's startup
 * provider would find its initializers done for an earlier Application, and the process lifecycle would keep the
 * earlier test's started activities. Before each test's Application is made, this gives them the state a new process
 * finds (registered in META-INF/services). It stays out of the package `unnamed`, which a test may have Robolectric
 * instrument: an instrumented class can't be made before the sandbox is ready.
 */
class FreshProcessState : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun reset(field: String, value: Any?) =
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        reset("startedCounter", 0)
        reset("resumedCounter", 0)
        reset("pauseSent", true)
        reset("stopSent", true)
        reset("handler", null)
        reset("registry", LifecycleRegistry(owner))
    }
}
