/*
 * Main looper thread's id, read once when the class loads; it is -1 when the lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
  public static final long id;

  static {
    long mainThreadId;

    try {
      mainThreadId = Looper.getMainLooper().getThread().getId();
    } catch (Exception e) {
      mainThreadId = -1L;
    }

    id = mainThreadId;
  }

}
