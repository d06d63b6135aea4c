// Stand-in for ja0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ja0 {
    public Object a;

    public static int g(long p0) {
        return (int) 0;
    }

    public static int h(long p0) {
        return (int) 0;
    }

    public static int i(long p0) {
        return (int) 0;
    }

    public static int j(long p0) {
        return (int) 0;
    }
}
