/*
 * Static pass-throughs to the ambient and spot shadow color getters and setters of
 * android.graphics.RenderNode, with colors as ARGB ints; each call reads or writes the node
 * directly.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class ShadowColorAccessor
{
    public static final int getAmbientShadowColor(final RenderNode node) {
        return node.getAmbientShadowColor();
    }
    
    public static final int getSpotShadowColor(final RenderNode node) {
        return node.getSpotShadowColor();
    }
    
    public static final void setAmbientShadowColor(final RenderNode node, final int color) {
        node.setAmbientShadowColor(color);
    }
    
    public static final void setSpotShadowColor(final RenderNode node, final int color) {
        node.setSpotShadowColor(color);
    }
}
