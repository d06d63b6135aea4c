// Stand-in for NodeKeys (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class NodeKeys {
    private NodeKeys() {
    }

    public static TextOptions CENTER = standin.compose.Dflt.of(TextOptions.class);

    public static Object PRIVATE_CERT = null;

    public static Object PRIVATE_KEY = null;

    public static Object PRIVATE_PUBLIC = null;

    public static Object PRIVATE_SIGNATURE = null;

    public static Object TOP = null;
}
