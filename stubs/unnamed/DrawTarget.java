// Stand-in for DrawTarget (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

import android.graphics.Canvas;

public interface DrawTarget {
    Canvas canvas();

    long size();

    void setSize(long size);
}
