// Stand-in for AuthenticationScreen (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class AuthenticationScreen {
    protected AuthenticationScreen() {
    }

    public static standin.compose.AnyModifier clickable(Object p0, boolean p1, Object p2, Object p3, Object p4, int p5) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Clickable(p4, (p5 & 1) != 0 || p1, p3, (String) p2, null));
    }

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha, translationX, translationY, rotation...): stored on the chain. */
    public static standin.compose.AnyModifier graphicsLayer(Object modifier, float scaleX, float scaleY, float alpha, float translationX, float rotationZ, long transformOrigin, Object shape, boolean clip, long ambientShadowColor, long spotShadowColor, int defaults) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("graphicsLayer", modifier, scaleX, scaleY, alpha, translationX, rotationZ);
    }

    /** Tink's Bytes.concat of two arrays: a's bytes, then b's. */
    public static byte[] transform(byte[] a, byte[] b) {
        byte[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** The host row's status line: the status's label. */
    public static String formatStatus(HostStatus status, Object composer) {
        return status.label;
    }

    /**
     * The host editor's saved-authentication picker (the chosen id, the saved authentications, its setter, its test
     * tag): a choice row (ys1.o) offering none and each saved authentication by name; a chosen id the vault no longer
     * holds reads as needing attention.
     */
    public static void render(String selectedId, java.util.List accounts, kotlin.jvm.functions.Function1 onSelect, String testTag, Object composer, int changed) {
        java.util.List<Object> ids = new java.util.ArrayList<>();
        ids.add(null);
        for (Object account : accounts) {
            ids.add(((TrackRef) account).id);
        }
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> label = (option, c, flags) -> {
            if (option == null) {
                return StringResources.getString(website.sung.mangossh.R.string.authentication_no_key, c);
            }
            for (Object account : accounts) {
                if (((TrackRef) account).id.equals(option)) {
                    return ((TrackRef) account).name;
                }
            }
            return StringResources.getString(website.sung.mangossh.R.string.host_editor_needs_attention, c);
        };
        ys1.o(StringResources.getString(website.sung.mangossh.R.string.ui_authentication, composer), (String) label.invoke(selectedId, composer, 0),
                selectedId, ids, label, onSelect, testTag, false, false, false, null, (r51) composer, 0, 0);
    }

    /** The app's passphrase-and-confirmation fields of a new key (the two values, their callbacks, the first field's label). */
    public static void render(String passphrase, kotlin.jvm.functions.Function1 onPassphraseChange, String confirmation,
            kotlin.jvm.functions.Function1 onConfirmationChange, String label, ComposeContext composer, int changed) {
        ScreenRows.passphraseFields(passphrase, onPassphraseChange, confirmation, onConfirmationChange, label, (UiComposer) composer);
    }
}
