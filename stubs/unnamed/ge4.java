// Stand-in for an obfuscated static holder (R8-merged) of library calls: each member hands on to the library.
package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class ge4 {
    private ge4() {
    }

    /** Compose's state.value = value, outlined by R8 into this holder (ValueSetter clears its second state with it). */
    public static void e(MutableValue state, boolean value) {
        state.setValue(value);
    }

    public static SavedStateRegistryOwner j(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
