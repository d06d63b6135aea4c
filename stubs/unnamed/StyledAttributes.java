// Stand-in for StyledAttributes (outside code): appcompat's TintTypedArray; each member hands on to the real one.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.TintTypedArray;

public final class StyledAttributes {
    public final TintTypedArray wrapped;
    /** The TypedArray that the TintTypedArray wraps. */
    public final TypedArray array;

    private StyledAttributes(TintTypedArray wrapped) {
        this.wrapped = wrapped;
        this.array = wrapped.getWrappedTypeArray();
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttributes(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0));
    }

    public ColorStateList colorStateList(int index) {
        return wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}
