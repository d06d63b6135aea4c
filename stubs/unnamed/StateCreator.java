// Stand-in for androidx.customview's AbsSavedState.CREATOR (outside code): reads back the empty marker state.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateCreator implements Parcelable.ClassLoaderCreator<BaseSavedState> {
    /** R8 merged creators share this class; the kind says which one this is. */
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel source, ClassLoader loader) {
        // Only the empty marker is ever written by the base class itself, so no super state may follow.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return BaseSavedState.EMPTY_STATE;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public BaseSavedState[] newArray(int size) {
        return new BaseSavedState[size];
    }
}
