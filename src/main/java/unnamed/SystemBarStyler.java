/*
 * Makes the window edge-to-edge with transparent status and navigation bars, then sets whether bar
 * icons are drawn for a light background. After clearing the bar colors it scans the view's
 * children for a tag list of four entries that starts with an InsetsTagEntry, applies window
 * defaults, and picks an insets controller by Android API level to set the icon appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class SystemBarStyler extends SystemBarStylerBase {
    @Override
    public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        // Content is laid out behind the system bars, which is why both bar colors are set to 0,
        // fully transparent.
        WindowLayoutUtils.setFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        int i = 0;
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            while (i < viewGroup.getChildCount()) {
                int position = i;
                i++;
                View child = viewGroup.getChildAt(position);

                if (child == null) {
                    // A null child at an index below getChildCount ends the styling with an
                    // exception before any defaults or bar appearance are applied.
                    throw new IndexOutOfBoundsException();
                }

                Object tag = child.getTag();
                if (tag instanceof List tags) {
                    if (tags.size() == 4 && (tags.get(0) instanceof InsetsTagEntry)) {
                        // the tagged entries are walked without being used
                        for (Object entry : tags) {
                        }
                        break;
                    }
                }
            }
        }

        WindowStyleUtils.applyDefaults(window);

        ViewInsetsHost windowsetController = new ViewInsetsHost(view);

        InsetsControllerImpl controller;
        int sdk = Build.VERSION.SDK_INT;
        // API 35 and up, 30 to 34, and anything older each get their own controller class.
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, windowsetController);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, windowsetController);
        } else {
            controller = new InsetsControllerLegacy(window, windowsetController);
        }

        // A dark bar asks for light-background icons to be off, so the two flags are inverted
        // here.
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }
}
