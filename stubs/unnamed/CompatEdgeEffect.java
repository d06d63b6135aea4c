// Stand-in for CompatEdgeEffect (outside code): Compose foundation's glow edge effect for API levels before 31, a platform EdgeEffect.
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public class CompatEdgeEffect extends EdgeEffect {
    public CompatEdgeEffect(Context context) {
        super(context);
    }
}
