// Stand-in for Holder (outside code): a Compose library name as the UI code calls it, a receiver whose mode Updater sets; members generated from their callers, plain defaults.
package unnamed;

public interface Holder {
    void setMode(int mode);

    void finishPhase();

    /** Compose graphics' Path.addRoundRect(roundRect), for a Path made by HolderFactory. */
    static void append(Holder path, RawSpec roundRect) {
        ((PathData) path).addRoundRect(roundRect);
    }
}
