// Stand-in for DispatcherInstance (outside code): kotlinx.coroutines' Dispatchers object; main gives Dispatchers.Main.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherInstance {
    public MainCoroutineDispatcher main() {
        return Dispatchers.getMain();
    }
}
