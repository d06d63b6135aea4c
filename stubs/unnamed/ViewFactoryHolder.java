// Stand-in for Compose UI (outside code): the AndroidView node factory; the View it makes becomes a child of the host view.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;
import standin.compose.Fn;
import standin.compose.Node;

/** Creates the View with the factory and a node holding it; the host adds the View when the pass ends. */
public final class ViewFactoryHolder implements Function0<Node> {
    public final Context context;
    public final Object factory;
    public final Object parentContext;
    public final Object registry;
    public final int keyHash;
    public final View ownerView;

    public ViewFactoryHolder(Context context, Object factory, Object parentContext, Object registry, int keyHash, View ownerView) {
        this.context = context;
        this.factory = factory;
        this.parentContext = parentContext;
        this.registry = registry;
        this.keyHash = keyHash;
        this.ownerView = ownerView;
    }

    @Override
    public Node invoke() {
        Node node = new Node();
        node.reset("AndroidView");
        node.view = (View) Fn.call(factory, context);
        return node;
    }
}
