/*
 * A Function1 that acts on a NativeView in one of three modes chosen by $r8$classId: storing a
 * callback, detaching the view from an owner, or forwarding a motion event.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ViewActionCallback implements Function1 {
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ NativeView this$0;

    public /* synthetic */ ViewActionCallback(NativeView nativeView, byte b) {
        this.$r8$classId = b;
        this.this$0 = nativeView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Mode 0 replaces pendingCallback with the argument and returns Unit.
                this.this$0.pendingCallback = (Function1) obj;
                return Unit.INSTANCE;
            case 1:
                OwnerView ownerView = (OwnerView) obj;
                // Mode 1 with a non-null owner removes the view from the views handler's layout,
                // then from both maps. The holder-to-node entry is removed first, and the key it
                // returns is then removed from the node-to-holder map. With a null owner, only the
                // view's own children are removed.
                if (ownerView != null) {
                    NativeView nativeView = this.this$0;
                    ownerView.getAndroidViewsHandler$ui().removeViewInLayout(nativeView);
                    HashMap<pp1, ActionJob> layoutNodeToHolder = ownerView.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
                    Object remove = ownerView.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(nativeView);
                    CollectionUtils.asMutableMap(layoutNodeToHolder).remove(remove);
                    nativeView.setImportantForAccessibility(0);
                }
                this.this$0.removeAllViewsInLayout();
                return Unit.INSTANCE;
            default:
                MotionEvent event = (MotionEvent) obj;
                int actionMasked = event.getActionMasked();
                // Masked actions 0 through 6 go to dispatchTouchEvent and any other to
                // dispatchGenericMotionEvent; either result is returned boxed.
                return (actionMasked == 0 || actionMasked == 1 || actionMasked == 2 || actionMasked == 3 || actionMasked == 4 || actionMasked == 5 || actionMasked == 6) ? Boolean.valueOf(this.this$0.dispatchTouchEvent(event)) : Boolean.valueOf(this.this$0.dispatchGenericMotionEvent(event));
        }
    }
}
