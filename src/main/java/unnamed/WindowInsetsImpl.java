/*
 * Wraps a platform WindowInsets for a WindowInsetsCompat. The consume calls ask the platform
 * object and wrap the returned insets in a new compat with a null second argument, and isConsumed
 * passes straight through. Stable insets are read from the platform once and cached. The copy
 * constructor carries the cache over, and setStableInsets can replace it.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsHelper {
    public Insets2 stableInsets;

    public WindowInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }

    public WindowInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsetsImpl windowInsetsImpl) {
        super(windowInsetsCompat, windowInsetsImpl);
        this.stableInsets = null;
        // The copy takes the source's cache as it stands. If the source had not computed its
        // stable insets yet, the copy computes its own on first use.
        this.stableInsets = windowInsetsImpl.stableInsets;
    }

    @Override // unnamed.WindowInsetsHelper
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.c(this.platformInsets.consumeStableInsets(), null);
    }

    @Override // unnamed.WindowInsetsHelper
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.c(this.platformInsets.consumeSystemWindowInsets(), null);
    }

    // Computed lazily from the platform insets and cached.
    @Override // unnamed.WindowInsetsHelper
    public final Insets2 getStableInsets() {
        // A null cache means not yet read. Once set, the platform values are not read again until
        // setStableInsets(null) clears the cache.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsets = Insets2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override // unnamed.WindowInsetsHelper
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override // unnamed.WindowInsetsHelper
    public void setStableInsets(Insets2 insets2) {
        this.stableInsets = insets2;
    }
}
