// Stand-in for cu4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class cu4 {
    private cu4() {
    }

    public static int a = (int) 0;
}
