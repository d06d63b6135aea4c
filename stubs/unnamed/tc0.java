// Stand-in for an obfuscated static holder (R8-merged) of library calls: each member hands on to the library.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public final class tc0 {
    private tc0() {
    }

    public static void t(ComponentActivity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle, navigationBarStyle);
    }
}
