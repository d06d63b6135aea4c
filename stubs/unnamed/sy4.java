// Stand-in for sy4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class sy4 {
    private sy4() {
    }

    public static java.util.WeakHashMap w = null;
}
