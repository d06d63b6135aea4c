// Stand-in for StateProducers (outside code): activity-compose's rememberLauncherForActivityResult under its renamed holder: a launcher remembered at its position that starts the contract's activity through the activity's result registry and hands the result to onResult.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import java.util.UUID;
import kotlin.jvm.functions.Function1;

public final class StateProducers {
    private StateProducers() {
    }

    public static ActivityResultLauncher produceState(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        Object remembered = composer.rememberedValue();
        Launcher launcher;
        if (remembered instanceof Launcher) {
            launcher = (Launcher) remembered;
        } else {
            launcher = new Launcher(context, contract);
            composer.updateRememberedValue(launcher);
        }
        // The latest callback gets the result, as the library's rememberUpdatedState does.
        launcher.onResult = onResult;
        return launcher;
    }

    static final class Launcher extends ActivityResultLauncher {
        final Context context;
        final ActivityResultContract contract;
        /**
         * A fresh key per Launcher, unlike the library, which saves its key across recreation.
         */
        final String key = UUID.randomUUID().toString();
        Function1 onResult;
        ActivityResultLauncher registered;

        Launcher(Context context, ActivityResultContract contract) {
            this.context = context;
            this.contract = contract;
        }

        @Override
        public void launch(Object input, ActivityOptionsCompat options) {
            if (registered == null) {
                Context c = context;
                while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (!(c instanceof ComponentActivity)) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                // Registers lazily at first launch, through the ComponentActivity found by
                // unwrapping the context, unlike the library, which registers with the
                // LocalActivityResultRegistryOwner registry when composed and unregisters on
                // disposal.
                registered = ((ComponentActivity) c).getActivityResultRegistry().register(key, contract, result -> {
                    if (onResult != null) {
                        onResult.invoke(result);
                    }
                });
            }
            registered.launch(input, options);
        }

        @Override
        public void unregister() {
            if (registered != null) {
                registered.unregister();
                registered = null;
            }
        }

        @Override
        public ActivityResultContract getContract() {
            return contract;
        }
    }
}
