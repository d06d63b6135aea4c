/*
 * Adapts InputMethodManager.updateSelection to a five-argument function, so callers passing boxed
 * numbers can report an editor view's selection and composing-region bounds.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/** Reports the editor's selection and composing region to the input method. */
public final class SelectionUpdater implements Function5 {
    public final InputMethodManager inputMethodManager;

    public SelectionUpdater(InputMethodManager inputMethodManager) {
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final Object invoke(Object view, Object selStart, Object selEnd, Object candidatesStart, Object candidatesEnd) {
        // Each bound may arrive as any Number and is narrowed with intValue; a non-View or
        // non-Number argument fails with ClassCastException.
        this.inputMethodManager.updateSelection((View) view, ((Number) selStart).intValue(), ((Number) selEnd).intValue(),
                ((Number) candidatesStart).intValue(), ((Number) candidatesEnd).intValue());
        return Unit.INSTANCE;
    }
}
