// Stand-in for ComponentCallbacksHolder (outside code): Compose's holder of the configuration callbacks a composition
// registers with the application while its view is attached, and whether they are registered now.
package unnamed;

import android.content.ComponentCallbacks;

public class ComponentCallbacksHolder {
    public final ComponentCallbacks callbacks;
    public boolean registered;

    public ComponentCallbacksHolder(ComponentCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
