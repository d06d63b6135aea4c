/*
 * Draw node that passes the draw scope to the delegate first, then draws the node's own content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingRenderer extends NodeLink implements ModifierNode {

    public Function1 delegate;

    @Override
    public final void render(ContentDrawer contentDrawScope) {
        this.delegate.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }
}
