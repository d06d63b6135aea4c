package unnamed;

import android.view.View;

/**
 * An AnimationOwner's state: the view the animation runs on.
 */
public final class OwnerState {
    public View view;
}
