// Stand-in for ViewAttributes (outside code): androidx.core's ViewCompat.saveAttributeDataForStyleable (no default style resource).
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * Forwards to ViewCompat, always passing 0 as the default style resource.
 */
public final class ViewAttributes {
    private ViewAttributes() {
    }

    public static void save(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, array, defStyleAttr, 0);
    }
}
