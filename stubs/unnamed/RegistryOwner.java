// Stand-in for androidx.activity (outside code): ActivityResultRegistryOwner under its renamed name, with its registry.
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface RegistryOwner {
    ActivityResultRegistry registry();
}
