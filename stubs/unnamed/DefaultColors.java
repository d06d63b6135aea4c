// Stand-in for DefaultColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

/**
 * Holds the values and calls that the tailnet panel's UI code reads: label slots that show a
 * string resource, constants that are mostly null, and Compose Arrangement placement math. The
 * int-array overloads write each child's start into outPositions: placeCenter with totalSize 100
 * and sizes {20, 30} writes 25 and 45, or 55 and 25 with reverseInput.
 */
public final class DefaultColors {
    private DefaultColors() {
    }

    /** A label slot of the tailnet panel (a composable lambda, for a button or a field): the text of string [id]. */
    static Object label(int id) {
        return new standin.compose.LambdaImpl(id, false, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) ->
                standin.compose.Widgets.text(composer, StringResources.stringResource(id, composer), null));
    }

    public static Object ADD_LABEL = null;

    public static Object BUTTON = null;

    public static Object BUTTON_SHAPE = null;

    public static Object CANCEL_COLORS = null;

    public static Object CARD = null;

    public static Object COLUMN_DEFAULT = null;

    public static Object CUSTOMIZE_CONTENT = null;

    public static Animation DEFAULT_SHAPE = standin.compose.Dflt.of(Animation.class);

    public static o60 DELETE = null;

    public static o60 EDIT = null;

    public static Object ICON = null;

    public static o60 MOVE_DOWN = null;

    public static o60 MOVE_UP = null;

    public static Object RESTORE_LABEL = null;

    public static Object ROW_DEFAULT = null;

    public static Object SAVE_COLORS = null;

    public static rk SHAPE = standin.compose.Dflt.of(rk.class);

    public static Object START = null;

    public static v81 TEXT_STYLE = standin.compose.Dflt.of(v81.class);

    public static Object authKeyLoginLabel = label(website.sung.mangossh.R.string.embedded_tsnet_auth_key_title);

    public static Object b = null;

    public static Object backgroundShape = null;

    public static Object browserLoginLabel = label(website.sung.mangossh.R.string.embedded_tsnet_browser_login);

    public static Object button = null;

    public static Object buttonContent = null;

    public static ComposableBlock characterPlaceholder = standin.compose.Dflt.of(ComposableBlock.class);

    public static Object colorScheme = null;

    public static Object columnArrangement = null;

    public static Object controlUrlLabel = label(website.sung.mangossh.R.string.embedded_tsnet_control_server_label);

    public static Object defaultKey = new Object();

    public static Object logoutLabel = label(website.sung.mangossh.R.string.embedded_tsnet_logout);

    public static Object primary = null;

    public static Object rectangleShape = null;

    public static Object rowArrangement = null;

    public static Object secondary = new Object();

    public static Object shape = null;

    public static Object startArrangement = null;

    public static Object textPlaceholder = null;

    public static Object top = null;

    public static Object box(Object p0, Object p1, Object p2, Object p3, int p4, byte p5) {
        return standin.compose.Widgets.call("DefaultColors.box", p0, p1, p2, p3, p4, p5);
    }

    public static Object card(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int p6, int p7) {
        return standin.compose.Widgets.call("DefaultColors.card", p0, p1, p2, p3, p4, p5, p6, p7);
    }

    public static Object clip(Object p0, Object p1) {
        return standin.compose.Mods.orNull("DefaultColors.clip", p0, p1);
    }

    /**
     * Lays nothing out: it returns null whatever its arguments.
     */
    public static Object placeAtEnd(int p0, Object p1, Object p2, boolean p3) {
        return null;
    }

    public static Object placeAtStart(Object p0, Object p1, boolean p2) {
        return standin.compose.Mods.orNull("DefaultColors.placeAtStart", p0, p1, p2);
    }

    @SuppressWarnings("unchecked")
    public static <T> T placeCenter(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("DefaultColors.placeCenter", p0, p1, p2, p3);
    }

    @SuppressWarnings("unchecked")
    public static <T> T placeSpaceBetween(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("DefaultColors.placeSpaceBetween", p0, p1, p2, p3);
    }

    @SuppressWarnings("unchecked")
    public static <T> T placeSpaceEvenly(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("DefaultColors.placeSpaceEvenly", p0, p1, p2, p3);
    }

    // Compose Arrangement placement: children's sizes laid into totalSize, positions written to outPositions;
    // reverseInput walks the children from the last.
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int consumed = 0;
        for (int size : sizes) consumed += size;
        float current = (totalSize - consumed) / 2f;
        for (int k = 0; k < sizes.length; k++) {
            int index = reverseInput ? sizes.length - 1 - k : k;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }

    public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        if (sizes.length == 0) return;
        int consumed = 0;
        for (int size : sizes) consumed += size;
        float gap = (totalSize - consumed) / (float) Math.max(sizes.length - 1, 1);
        float current = reverseInput && sizes.length == 1 ? gap : 0f;
        for (int k = 0; k < sizes.length; k++) {
            int index = reverseInput ? sizes.length - 1 - k : k;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    public static void placeSpaceEvenly(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int consumed = 0;
        for (int size : sizes) consumed += size;
        float gap = (totalSize - consumed) / (float) (sizes.length + 1);
        float current = gap;
        for (int k = 0; k < sizes.length; k++) {
            int index = reverseInput ? sizes.length - 1 - k : k;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }
}
