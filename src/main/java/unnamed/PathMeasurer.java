/*
 * Bundles one platform PathMeasure, behind a wrapper, with two holders from HolderFactory. All
 * three are created per instance and never replaced.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasurer {
    public final Holder firstHolder;
    public final PathMeasureWrapper pathMeasure;
    public final Holder secondHolder;

    public PathMeasurer() {
        Holder first = HolderFactory.create();
        PathMeasureWrapper pathMeasure = new PathMeasureWrapper(new PathMeasure());
        Holder second = HolderFactory.create();
        this.firstHolder = first;
        this.pathMeasure = pathMeasure;
        this.secondHolder = second;
    }
}
