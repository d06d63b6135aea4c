/*
 * Wraps platform WindowInsets in an InsetsBackend, a, chosen by SDK level; the static b holds an
 * empty instance for the running SDK tier. The platform constructor picks the newest backend for
 * the SDK. The copy constructor picks a backend that matches both the SDK and the source's backend
 * class, then lets the source copy its data in. c() additionally feeds the backend from an
 * attached view, and b() returns the platform insets only for a WindowInsetsHelper backend.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    public static WindowInsetsCompat b;
    public final InsetsBackend a;

    static {
        // API 34 and above use the API 34 empty value, API 30 to 33 the API 30 one, and older
        // releases the base empty value.
        if (Build.VERSION.SDK_INT >= 34) {
            b = InsetsBackend34.EMPTY;
        } else if (Build.VERSION.SDK_INT >= 30) {
            b = InsetsBackend30.EMPTY;
        } else {
            b = InsetsBackend.EMPTY;
        }
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Checks run from the newest level down, so each device gets the highest backend its SDK
        // allows; below API 28 the platform backend is used.
        if (Build.VERSION.SDK_INT >= 35) {
            this.a = new InsetsBackend35(this, windowInsets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            this.a = new InsetsBackend34(this, windowInsets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            this.a = new InsetsBackend31(this, windowInsets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            this.a = new InsetsBackend30(this, windowInsets);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            this.a = new InsetsBackend29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.a = new InsetsBackend28(this, windowInsets);
        } else {
            this.a = new PlatformInsetsBackend(this, windowInsets);
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat that) {
        // A null source gives an empty base backend and skips the data copy.
        if (that == null) {
            this.a = new InsetsBackend(this);
            return;
        }
        InsetsBackend thatImpl = that.a;
        // Each branch needs both the SDK level and a matching class of the source's backend. A
        // source whose backend matches none of them falls back to an empty base backend.
        if (Build.VERSION.SDK_INT >= 35 && (thatImpl instanceof InsetsBackend35)) {
            this.a = new InsetsBackend35(this, (InsetsBackend35) thatImpl);
        } else if (Build.VERSION.SDK_INT >= 34 && (thatImpl instanceof InsetsBackend34)) {
            this.a = new InsetsBackend34(this, (InsetsBackend34) thatImpl);
        } else if (Build.VERSION.SDK_INT >= 31 && (thatImpl instanceof InsetsBackend31)) {
            this.a = new InsetsBackend31(this, (InsetsBackend31) thatImpl);
        } else if (Build.VERSION.SDK_INT >= 30 && (thatImpl instanceof InsetsBackend30)) {
            this.a = new InsetsBackend30(this, (InsetsBackend30) thatImpl);
        } else if (Build.VERSION.SDK_INT >= 29 && (thatImpl instanceof InsetsBackend29)) {
            this.a = new InsetsBackend29(this, (InsetsBackend29) thatImpl);
        } else if (Build.VERSION.SDK_INT >= 28 && (thatImpl instanceof InsetsBackend28)) {
            this.a = new InsetsBackend28(this, (InsetsBackend28) thatImpl);
        } else if (thatImpl instanceof PlatformInsetsBackend) {
            this.a = new PlatformInsetsBackend(this, (PlatformInsetsBackend) thatImpl);
        } else if (thatImpl instanceof WindowInsetsHelper) {
            this.a = new WindowInsetsHelper(this, (WindowInsetsHelper) thatImpl);
        } else {
            this.a = new InsetsBackend(this);
        }
        // The source backend copies its data into the new wrapper only after a has been chosen and
        // assigned.
        thatImpl.copyDataInto(this);
    }

    /**
     * Subtracts each side's delta and clamps at zero, returning the same object when nothing
     * changes. For example, left 10 with dl 15 gives 0, and zero deltas return insets itself.
     */
    public static Insets2 a(Insets2 insets, int dl, int dt, int dr, int db) {
        int l = Math.max(0, insets.left - dl);
        int t = Math.max(0, insets.top - dt);
        int r = Math.max(0, insets.right - dr);
        int b = Math.max(0, insets.bottom - db);
        return (l == insets.left && t == insets.top && r == insets.right && b == insets.bottom) ? insets : Insets2.of(l, t, r, b);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality is decided only by the backends, so two wrappers are equal when their backends
        // are equal.
        return (o instanceof WindowInsetsCompat) && Objects.equals(this.a, ((WindowInsetsCompat) o).a);
    }

    public final WindowInsets b() {
        InsetsBackend impl = this.a;
        if (impl instanceof WindowInsetsHelper) {
            // Only a WindowInsetsHelper backend exposes platform insets; every other backend gives
            // null.
            return ((WindowInsetsHelper) impl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        InsetsBackend impl = this.a;
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }

    public static WindowInsetsCompat c(WindowInsets insets, View view) {
        WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // Root-view data is added only when a view is given and attached to a window; otherwise
        // the result wraps only the platform insets.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap weakHashMap = ViewCompatRegistry.registry;
            WindowInsetsCompat computedInsets = ViewInsetsHelper.computeWindowInsets(view);
            InsetsBackend resultImpl = result.a;
            // The backend receives the computed root insets, the root view's bounds and the root
            // view itself before refreshInsets runs, and then takes the view's system UI
            // visibility.
            resultImpl.setRootWindowInsets(computedInsets);
            View rootView = view.getRootView();
            resultImpl.copyRootViewBounds(rootView);
            resultImpl.setRootView(rootView);
            resultImpl.refreshInsets();
            resultImpl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return result;
    }
}
