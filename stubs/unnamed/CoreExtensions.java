// Stand-in for CoreExtensions (outside code): kotlinx.coroutines' flow { } builder and Compose's Modifier.then of a clip along one axis.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CoreExtensions {
    private CoreExtensions() {
    }

    public static Flow flowFrom(Function2 block) {
        return FlowKt.flow(block);
    }

    public static Modifier applyAxis(Object base, Object clip) {
        Modifier modifier = (Modifier) base;
        return clip == null ? modifier : modifier.then(clip);
    }
}
