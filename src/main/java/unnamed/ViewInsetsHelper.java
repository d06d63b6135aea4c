/*
 * Wraps the view's root window insets in an oy4, returning null when getRootWindowInsets has none,
 * then calls y, d, p and q on its a member, passing the root view to d and p.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static oy4 computeWindowInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }

        oy4 insets = oy4.c(rootWindowInsets, null);
        ly4 impl = insets.a;
        impl.y(insets);
        View rootView = view.getRootView();
        impl.d(rootView);
        impl.p(rootView);
        impl.q();
        return insets;
    }
}
