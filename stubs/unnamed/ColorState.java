// Stand-in for ColorState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ColorState {
    public Object backgroundMultiplier;

    public static Object bgKeepAliveOptions = null;

    public Object connectTimeoutSeconds;

    public static java.util.List defaults = null;

    public static Object keepAliveOptions = null;

    public Object keepaliveSeconds;

    public Object terminalType;

    public static Object timeoutOptions = null;

    public ColorState(int p0, int p1, Object p2, int p3) {
    }
}
