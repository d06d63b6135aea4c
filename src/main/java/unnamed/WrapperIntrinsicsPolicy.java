/*
 * Measures an Android view on behalf of a layout system that calls it through the o32 methods:
 * four intrinsic queries and one measure pass. a and d measure with a width spec from ke.l(0, h,
 * the layout params width) and an unspecified height, returning the measured height; b and e do
 * the reverse and return the measured width. c applies the incoming constraints, measures the view
 * and returns a result from scope.k0 that carries a ViewLayoutCallback built from the view and
 * layoutScope.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

public final class WrapperIntrinsicsPolicy implements o32 {
    public final NativeView view;
    public final IconSet layoutScope;

    public WrapperIntrinsicsPolicy(NativeView nativeView, IconSet iconSet) {
        this.view = nativeView;
        this.layoutScope = iconSet;
    }

    @Override
    public final int a(LayoutDirectionProvider layoutDirectionProvider, List list, int h) {
        NativeView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // getClass() only forces a null check, so a view without layout params throws
        // NullPointerException.
        layoutParams.getClass();
        // A height spec of 0 is MeasureSpec UNSPECIFIED with size 0, so only the width is
        // constrained.
        view.measure(ke.l(0, h, layoutParams.width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final int b(LayoutDirectionProvider layoutDirectionProvider, List list, int h) {
        NativeView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(0, ke.l(0, h, layoutParams.height));
        return view.getMeasuredWidth();
    }

    @Override
    public final ViewStateProvider c(DensityProvider3 scope, List list, long j) {
        NativeView view = this.view;
        // With no children the view is not measured, and the result uses ja0.j and ja0.i of the
        // constraints as its size, with a LayoutFlags callback.
        if (view.getChildCount() == 0) {
            return scope.k0(ja0.j(j), ja0.i(j), mr0.f, new LayoutFlags((byte) 17));
        }
        // Non-zero ja0.j and ja0.i values become the first child's minimum width and height before
        // measuring.
        if (ja0.j(j) != 0) {
            (view.getChildAt(0)).setMinimumWidth(ja0.j(j));
        }
        if (ja0.i(j) != 0) {
            (view.getChildAt(0)).setMinimumHeight(ja0.i(j));
        }
        int minWidth = ja0.j(j);
        int maxWidth = ja0.h(j);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // Each spec comes from ke.l with the constraint's two bounds and the size the layout
        // params request.
        int widthSpec = ke.l(minWidth, maxWidth, layoutParams.width);
        int minHeight = ja0.i(j);
        int maxHeight = ja0.g(j);
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        layoutParams2.getClass();
        view.measure(widthSpec, ke.l(minHeight, maxHeight, layoutParams2.height));
        return scope.k0(view.getMeasuredWidth(), view.getMeasuredHeight(), mr0.f, new ViewLayoutCallback(view, this.layoutScope, (byte) 2));
    }

    @Override
    public final int d(LayoutDirectionProvider layoutDirectionProvider, List list, int h) {
        NativeView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(ke.l(0, h, layoutParams.width), 0);
        return view.getMeasuredHeight();
    }

    @Override
    public final int e(LayoutDirectionProvider layoutDirectionProvider, List list, int h) {
        NativeView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(0, ke.l(0, h, layoutParams.height));
        return view.getMeasuredWidth();
    }
}
