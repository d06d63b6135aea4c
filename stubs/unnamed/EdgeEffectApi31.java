// Stand-in for EdgeEffectApi31 (outside code): Compose foundation's API 31 edge-effect helpers, which call the platform's stretch EdgeEffect directly.
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    /** A platform edge effect built without attributes (the stretch effect on API 31+). */
    public static EdgeEffect create(Context context) {
        return new EdgeEffect(context, null);
    }

    /** How far the effect is currently pulled, as EdgeEffect.getDistance reports it. */
    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
