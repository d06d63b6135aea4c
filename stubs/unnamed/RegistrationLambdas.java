// Stand-in for androidx.activity.compose (outside code): the DisposableEffect of rememberLauncherForActivityResult (kind 0): it registers the contract under the key, delivers results to the latest callback, and unregisters on dispose.
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegistrationLambdas implements Function1<Object, Object> {
    public final LauncherRef launcher;
    public final ActivityResultRegistry registry;
    public final String key;
    public final Object contract;
    public final androidx.compose.runtime.MutableState<Object> currentOnResult;
    public final byte kind;

    @SuppressWarnings("unchecked")
    public RegistrationLambdas(LauncherRef launcher, ActivityResultRegistry registry, String key, Object contract, Object currentOnResult, byte kind) {
        this.launcher = launcher;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentOnResult = (androidx.compose.runtime.MutableState<Object>) currentOnResult;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object effectScope) {
        if (kind != 0) {
            throw new IllegalStateException("no registration effect " + kind);
        }
        launcher.launcher = registry.register(key, (ActivityResultContract<Object, Object>) contract,
                result -> ((Function1<Object, Object>) currentOnResult.getValue()).invoke(result));
        return (Function0<Unit>) () -> {
            launcher.unregister();
            return Unit.INSTANCE;
        };
    }
}
