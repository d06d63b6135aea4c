// Stand-in for ReplacementInputFilter (outside code): emoji2-views-helper's EmojiInputFilter, which the library keeps
// package-private: typed text goes through EmojiCompat once it has loaded; while it is loading, a FilterReapplier is
// registered to filter the view's text again when loading ends.
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public class ReplacementInputFilter implements InputFilter {
    private final TextView textView;
    private FilterReapplier reapplier;

    public ReplacementInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || !EmojiCompat.isConfigured()) {
            return source;
        }
        EmojiCompat compat = EmojiCompat.get();
        switch (compat.getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Setting the view's own text again over an empty field needs no second pass.
                if (dstart == 0 && dend == 0 && dest.length() == 0 && source == textView.getText()) {
                    return source;
                }
                if (source == null) {
                    return null;
                }
                CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
                return compat.process(text, 0, text.length());
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                if (reapplier == null) {
                    reapplier = new FilterReapplier(textView, this);
                }
                compat.registerInitCallback(reapplier);
                return source;
            default:
                return source;
        }
    }
}
