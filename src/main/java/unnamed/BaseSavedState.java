/*
 * Parcelable base for saved view state that keeps the parent's saved state in superState and
 * writes it out through writeToParcel, with the shared EMPTY_STATE object standing for an absent
 * parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class for view saved state that provides special marker state for custom saved state
 * classes to build upon.
 */
public abstract class BaseSavedState implements Parcelable {

    public final Parcelable superState;

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            Preconditions2.throwIllegalArgument("superState must not be null");
            throw null;
        }
        // The sentinel is stored as null, so a subclass built this way sees null rather than
        // EMPTY_STATE.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public BaseSavedState() {
        superState = null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // The reverse mapping: a null read becomes EMPTY_STATE, so superState is never null after
        // unparcelling.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<BaseSavedState> CREATOR = new StateCreator((byte) 1);

    public static final EmptyState EMPTY_STATE = new EmptyState();
}
