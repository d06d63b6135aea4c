// Stand-in for the static holder FlowUtils: hands on to kotlinx.coroutines.flow.FlowKt.
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static <T> StateFlow<T> asReadOnly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
