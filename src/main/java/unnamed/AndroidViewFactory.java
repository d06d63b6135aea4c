/*
 * Defers building a native view. The constructor stores a context, a callback function, layout
 * parameters, a density provider, a layout id and a view. Each invoke call builds a new NativeView
 * from them and returns that view's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class AndroidViewFactory implements Function0 {
    public final Context context;
    public final Function1 callbacks;
    public final LayoutContext params;
    public final DensityProvider density;
    public final int layoutId;
    public final View view;

    public AndroidViewFactory(Context context, Function1 callbacks, LayoutContext params, DensityProvider density, int layoutId, View view) {
        this.context = context;
        this.callbacks = callbacks;
        this.params = params;
        this.density = density;
        this.layoutId = layoutId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The stored view must be a HostView; any other view makes this cast throw
        // ClassCastException.
        HostView hostView = (HostView) this.view;
        Context context = this.context;
        Function1 callbacks = this.callbacks;
        LayoutContext params = this.params;
        DensityProvider density = this.density;
        int layoutId = this.layoutId;
        return (new NativeView(context, callbacks, params, density, layoutId, hostView)).getLayoutNode();
    }
}
