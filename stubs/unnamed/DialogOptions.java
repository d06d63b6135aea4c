// Stand-in for DialogOptions (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class DialogOptions {
    // DialogProperties: the packed flags (dismiss on back press, on click outside, secure policy), platform default width, decor fits system windows, and a third switch.
    public final int flags;
    public final boolean usePlatformDefaultWidth;
    public final boolean decorFitsSystemWindows;
    public final boolean extra;

    public DialogOptions() {
        this(0, true, true, false);
    }

    public DialogOptions(int flags, boolean usePlatformDefaultWidth, boolean decorFitsSystemWindows, boolean extra) {
        this.flags = flags;
        this.usePlatformDefaultWidth = usePlatformDefaultWidth;
        this.decorFitsSystemWindows = decorFitsSystemWindows;
        this.extra = extra;
    }
}
