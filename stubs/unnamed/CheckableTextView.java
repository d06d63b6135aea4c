// Stand-in for CheckableTextView (outside code): appcompat's AppCompatCheckedTextView, the real class under its renamed name.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CheckableTextView extends AppCompatCheckedTextView {
    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
