// Stand-in for the Compose runtime (outside code): the composition locals the host provides and the theme locals.
package standin.compose;

import unnamed.hn0;

/** One local per concept; every renamed holder field of the UI code points at one of these. */
public final class Locals {
    private Locals() {
    }

    private static hn0 of(String name, kotlin.jvm.functions.Function0<Object> defaultValue) {
        return new hn0(name, defaultValue);
    }

    public static final hn0 CONTEXT = of("LocalContext", null);
    public static final hn0 VIEW = of("LocalView", null);
    public static final hn0 DENSITY = of("LocalDensity", null);
    public static final hn0 LAYOUT_DIRECTION = of("LocalLayoutDirection", null);
    public static final hn0 CONFIGURATION = of("LocalConfiguration", null);
    public static final hn0 LIFECYCLE_OWNER = of("LocalLifecycleOwner", null);
    public static final hn0 SAVED_STATE_OWNER = of("LocalSavedStateRegistryOwner", null);
    public static final hn0 VIEW_MODEL_STORE_OWNER = of("LocalViewModelStoreOwner", null);
    public static final hn0 SAVEABLE_REGISTRY = of("LocalSaveableStateRegistry", () -> null);
    public static final hn0 ACTIVITY_RESULT_OWNER = of("LocalActivityResultRegistryOwner", null);
    public static final hn0 BACK_DISPATCHER_OWNER = of("LocalOnBackPressedDispatcherOwner", null);
    public static final hn0 FOCUS_MANAGER = of("LocalFocusManager", null);
    public static final hn0 KEYBOARD = of("LocalSoftwareKeyboardController", null);
    public static final hn0 WINDOW_INFO = of("LocalWindowInfo", null);
    public static final hn0 COLOR_SCHEME = of("LocalColorScheme", Theme::colors);
    public static final hn0 TYPOGRAPHY = of("LocalTypography", Theme::typography);
    public static final hn0 CONTENT_COLOR = of("LocalContentColor", () -> new unnamed.j40(0xFF000000L << 32));
    /**
     * The default factory given here returns null, unlike Compose Material3, where LocalTextStyle
     * defaults to a default text style.
     */
    public static final hn0 TEXT_STYLE = of("LocalTextStyle", () -> null);
    /**
     * The default factory here returns null, unlike Compose foundation, where
     * LocalTextSelectionColors defaults to a default set of selection colors.
     */
    public static final hn0 SELECTION_COLORS = of("LocalTextSelectionColors", () -> null);
}
