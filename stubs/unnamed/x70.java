// Stand-in for Compose UI (outside code): ComposeView under its minified name, a real FrameLayout hosting one composition.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import standin.compose.Composition;
import standin.compose.Local;
import standin.compose.LocalMap;
import standin.compose.Locals;
import standin.compose.Node;
import website.sung.mangossh.R;

/**
 * Composes its content when attached to a window (or at once, when content arrives while attached), provides
 * the root locals, and keeps the Views of AndroidView nodes as its children.
 */
public class x70 extends FrameLayout {
    private Composition composition;
    private Object content;
    private Object parentContext;
    private standin.compose.SaveableStates saveable;

    public x70(Context context) {
        super(context);
    }

    public x70(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(Object content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    public Composition getComposition() {
        return composition;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            compose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
            composition = null;
            saveable.dispose();
        }
    }

    private void compose() {
        if (composition == null) {
            composition = new Composition(this, rootLocals());
            composition.setAfterPass(this::syncViews);
        }
        composition.setContent(content);
    }

    /** Context, View, density, layout direction, configuration and the owners found on the view tree. */
    private LocalMap rootLocals() {
        LocalMap parent = parentContext instanceof standin.compose.ContextRef ? ((standin.compose.ContextRef) parentContext).locals : null;
        Map<Local, Object> m = new HashMap<>();
        Context context = getContext();
        m.put(Locals.CONTEXT, context);
        m.put(Locals.VIEW, this);
        m.put(Locals.DENSITY, new standin.compose.DensityImpl(context.getResources().getDisplayMetrics().density,
                context.getResources().getConfiguration().fontScale));
        m.put(Locals.LAYOUT_DIRECTION, getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? xo1.Rtl : xo1.Ltr);
        m.put(Locals.CONFIGURATION, context.getResources().getConfiguration());
        // No focus system, software keyboard or window metrics here: plain objects of their types.
        m.put(Locals.FOCUS_MANAGER, new FocusManager() {
        });
        m.put(Locals.KEYBOARD, new unnamed.qo3() {
        });
        m.put(Locals.WINDOW_INFO, new WindowInfo() {
        });
        Activity activity = activity(context);
        // The values rememberSaveable keeps, in the activity's saved state.
        saveable = standin.compose.SaveableStates.of(owner(R.id.view_tree_saved_state_registry_owner, activity), "SaveableStateRegistry:" + getId());
        m.put(Locals.SAVEABLE_REGISTRY, saveable);
        m.put(Locals.LIFECYCLE_OWNER, owner(R.id.view_tree_lifecycle_owner, activity));
        m.put(Locals.VIEW_MODEL_STORE_OWNER, owner(R.id.view_tree_view_model_store_owner, activity));
        m.put(Locals.SAVED_STATE_OWNER, owner(R.id.view_tree_saved_state_registry_owner, activity));
        m.put(Locals.BACK_DISPATCHER_OWNER, owner(R.id.view_tree_on_back_pressed_dispatcher_owner, activity));
        m.put(Locals.ACTIVITY_RESULT_OWNER, activity);
        return new LocalMap(parent, m);
    }

    /** LocalFocusManager under both names the UI code casts it to. */
    private interface FocusManager extends unnamed.p30, unnamed.FocusManagerRef {
    }

    /** LocalWindowInfo under both names the UI code casts it to. */
    private interface WindowInfo extends unnamed.js1, unnamed.WindowInfoImpl {
    }

    private Object owner(int tag, Activity activity) {
        for (View v = this; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object o = v.getTag(tag);
            if (o != null) {
                return o;
            }
        }
        Object o = activity != null ? activity.getWindow().getDecorView().getTag(tag) : null;
        return o != null ? o : activity;
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Adds the Views of AndroidView nodes and drops those whose nodes left the tree. */
    private void syncViews() {
        if (composition == null) {
            return;
        }
        Set<View> views = new LinkedHashSet<>();
        collect(composition.rootNode, views);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!views.contains(child)) {
                removeViewAt(i);
            }
        }
        for (View v : views) {
            if (v.getParent() == null) {
                addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private static void collect(Node n, Set<View> out) {
        if (n.view != null) {
            out.add(n.view);
        }
        for (Node c : n.children) {
            collect(c, out);
        }
    }
}
