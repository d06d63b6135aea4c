// Stand-in for CallbackStore (outside code): a Compose holder whose registry keeps the callbacks registered with it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CallbackStore {
    public static final class Registry {
        public final List<Function1> callbacks = new ArrayList<>();

        public void register(Function1 callback) {
            callbacks.add(callback);
        }
    }

    public final Registry registry = new Registry();
}
