// Stand-in for an obfuscated static holder of androidx.lifecycle calls: each member hands on to the library.
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class bi4 {
    private bi4() {
    }

    public static LifecycleOwner f(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
