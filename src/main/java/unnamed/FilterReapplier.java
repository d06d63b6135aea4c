/*
 * Re-runs a sanitizer over a TextView's text, but only while a given ReplacementInputFilter is
 * still installed on that view. postUpdate posts this object to the view's Handler. run then finds
 * the filter by identity, sanitizes the whole text, swaps it in when a different sequence comes
 * back, and restores the selection. Both the view and the filter are held through weak references,
 * so a pending post does not keep either of them alive, and it does nothing once either has been
 * collected.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterReapplier extends ActionBase implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public FilterReapplier(TextView textView, ReplacementInputFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void postUpdate() {
        // A collected view, or a view that returns no Handler, means nothing is posted.
        TextView view = (TextView)this.viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            if (handler != null) {
                handler.post((Runnable)this);
            }
        }
    }

    @Override
    public final void run() {
        InputFilter[] filterArray;
        TextView textView = (TextView)this.viewRef.get();
        int n = 0;
        InputFilter inputFilter = (InputFilter)this.filterRef.get();
        if (inputFilter == null) {
            return;
        }
        if (textView != null && (filterArray = textView.getFilters()) != null) {
            int count = filterArray.length;
            while (n < count) {
                InputFilter current = filterArray[n];
                // The match is by identity, so an equal but distinct filter instance does not
                // count, and a view that is detached from its window is left alone.
                if (current == inputFilter) {
                    if (!textView.isAttachedToWindow()) return;
                    CharSequence charSequence = textView.getText();
                    SanitizerHelper helper = SanitizerHelper.getInstance();
                    int length;
                    if (charSequence == null) {
                        length = 0;
                    } else {
                        length = charSequence.length();
                    }
                    // The whole range from 0 to the length is sanitized; a null text is treated as
                    // length 0.
                    CharSequence charSequence2 = helper.sanitize(0, length, 0, charSequence);
                    // Getting the same instance back means nothing needed replacing, so setText is
                    // skipped and the selection stays untouched.
                    if (charSequence == charSequence2) return;
                    // The selection is read before setText. With both start and end present the
                    // range is restored; with only one present the cursor is placed there; with
                    // neither, the selection is left as setText leaves it.
                    int selectionStart = Selection.getSelectionStart(charSequence2);
                    int selectionEnd = Selection.getSelectionEnd(charSequence2);
                    textView.setText(charSequence2);
                    if (!(charSequence2 instanceof Spannable)) return;
                    Spannable spannable = (Spannable)charSequence2;
                    if (selectionStart >= 0) {
                        if (selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                            return;
                        }
                        Selection.setSelection(spannable, selectionStart);
                        return;
                    }
                    if (selectionEnd < 0) return;
                    Selection.setSelection(spannable, selectionEnd);
                    return;
                }
                ++n;
            }
        }
    }
}
