// Stand-in for the Compose runtime (outside code): the coroutine bodies of collectAsState and produceState.
package standin.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object Flows {
    /** The LaunchedEffect body of collectAsState: every value the flow emits goes into the state. */
    @JvmStatic
    fun collectInto(flow: Flow<Any?>, state: StateImpl): suspend CoroutineScope.() -> Unit = {
        flow.collect { state.setValue(it) }
    }
}
