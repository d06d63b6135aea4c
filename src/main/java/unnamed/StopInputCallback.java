/*
 * Hides the soft keyboard through the window token of the View passed in. The stored kind byte is
 * not consulted by invoke, and an argument that is not a View fails the cast.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 24: hides the soft keyboard shown for a view. */
public final class StopInputCallback implements Function1 {
    public final byte kind;

    public StopInputCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        View view = (View) target;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
        // getSystemService can return null, and then nothing is hidden but Unit is still returned.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return Unit.INSTANCE;
    }
}
