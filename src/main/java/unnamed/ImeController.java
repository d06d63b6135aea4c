/*
 * Applies one of two soft-keyboard actions, chosen by kind, to the View it is invoked with. Kind 0
 * restarts input on that view, and any other kind asks for the keyboard to be shown. Both return
 * Unit.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImeController implements Function1 {
    public final InputMethodManager inputMethodManager;
    public final byte kind;

    public ImeController(InputMethodManager inputMethodManager, byte b2) {
        this.kind = b2;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        InputMethodManager inputMethodManager = this.inputMethodManager;
        switch (i) {
            case 0:
                View view = (View) obj;
                inputMethodManager.restartInput(view);
                return unit;
            default:
                View view2 = (View) obj;
                int i2 = Build.VERSION.SDK_INT;
                // From API 30 the keyboard is shown through the view's WindowInsetsController when
                // it has one. Older versions, or a view without a controller, fall back to
                // showSoftInput with no flags.
                if (i2 >= 30 && view2.getWindowInsetsController() != null) {
                    if (i2 < 33) {
                        inputMethodManager.isActive();
                    }
                    // The controller is fetched and null-checked again before it is used.
                    WindowInsetsController windowInsetsController2 = view2.getWindowInsetsController();
                    if (windowInsetsController2 != null) {
                        windowInsetsController2.show(WindowInsets.Type.ime());
                    }
                } else {
                    inputMethodManager.showSoftInput(view2, 0);
                }
                return unit;
        }
    }
}
