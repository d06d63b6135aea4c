/*
 * Wraps platform WindowInsets to expose the display cutout. getDisplayCutout wraps the platform
 * cutout in DisplayCutoutCompat, or returns null when the platform reports none.
 * consumeDisplayCutout builds new compat insets from the platform's consumed copy.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsImpl {
    public DisplayCutoutInsets(WindowInsetsCompat unconsumed, WindowInsets impl) {
        super(unconsumed, impl);
    }

    public DisplayCutoutInsets(WindowInsetsCompat unconsumed, DisplayCutoutInsets other) {
        super(unconsumed, other);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.c(this.platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets that = (DisplayCutoutInsets) o;
        // Equality also compares visibleInsets and systemBarState, while hashCode uses only
        // platformInsets. Equal objects still hash alike, because their platformInsets are equal.
        if (Objects.equals(this.platformInsets, that.platformInsets) && Objects.equals(this.visibleInsets, that.visibleInsets) && WindowInsetsHelper.isEqualInsets(this.systemBarState, that.systemBarState)) {
            return true;
        }
        return false;
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout cutout = this.platformInsets.getDisplayCutout();
        if (cutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(cutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }
}
