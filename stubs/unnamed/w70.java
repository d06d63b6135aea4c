// Stand-in for w70 (outside code): Compose UI's ComposeUiNode under a renamed name; c is its Companion, which callers only null-check.
package unnamed;

public final class w70 {
    public static final w70 c = new w70();

    private w70() {
    }
}
