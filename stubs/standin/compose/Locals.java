// Stand-in for the Compose runtime (outside code): the composition locals the host provides, and the provider frames.
package standin.compose;

public final class Locals {
    private Locals() {
    }

    public static final Local CONTEXT = new Local("LocalContext", null);
    public static final Local VIEW = new Local("LocalView", null);
    public static final Local DENSITY = new Local("LocalDensity", null);
    public static final Local LAYOUT_DIRECTION = new Local("LocalLayoutDirection", null);
    public static final Local CONFIGURATION = new Local("LocalConfiguration", null);
    public static final Local LIFECYCLE_OWNER = new Local("LocalLifecycleOwner", null);
    public static final Local SAVED_STATE_OWNER = new Local("LocalSavedStateRegistryOwner", null);
    public static final Local VIEW_MODEL_STORE_OWNER = new Local("LocalViewModelStoreOwner", null);
    public static final Local SAVEABLE_REGISTRY = new Local("LocalSaveableStateRegistry", (kotlin.jvm.functions.Function0<Object>) () -> null);
    public static final Local ACTIVITY_RESULT_OWNER = new Local("LocalActivityResultRegistryOwner", null);
    public static final Local BACK_DISPATCHER_OWNER = new Local("LocalOnBackPressedDispatcherOwner", null);
}
