// Stand-in for LogTags (outside code): the companion of androidx.window's BoundsHelper, holding its log tag.
package unnamed;

public final class LogTags {
    public static final String TAG = "BoundsHelper";
}
