// Stand-in for ButtonContents (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ButtonContents {
    private ButtonContents() {
    }

    public static Object firstLabel = null;

    public static Object secondLabel = null;

    public static Object thirdLabel = null;
}
