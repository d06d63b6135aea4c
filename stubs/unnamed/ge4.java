// Stand-in for an obfuscated static holder (R8-merged) of library calls: each member hands on to the library.
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class ge4 {
    private ge4() {
    }

    public static SavedStateRegistryOwner j(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
