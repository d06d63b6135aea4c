// Stand-in for an obfuscated static holder of androidx.core's API 29 view calls: each member hands on to the platform call it wraps.
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ek {
    private ek() {
    }

    public static ContentCaptureSession b(View view) {
        return view.getContentCaptureSession();
    }
}
