/*
 * Wraps MangoSshViewModel.saveAuthentication$persist$allowed as a no-argument function reference.
 * The constructor captures the save operation, view model, edit request and time in milliseconds,
 * and invoke passes them on and returns the call's boolean result boxed.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class SaveAuthenticationAllowedReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final EditorSaveOperation operation;
    public final MangoSshViewModel viewModel;
    public final AuthenticationEditRequest editRequest;
    public final long timeMillis;

    public SaveAuthenticationAllowedReference(
        final EditorSaveOperation operation,
        final MangoSshViewModel viewModel,
        final AuthenticationEditRequest editRequest,
        final long timeMillis,
        final byte kind
    ) {
        // Arity 0, the name and the JVM descriptor passed here describe the referenced function
        // for Kotlin reflection; the trailing Z shows that the target returns a primitive boolean.
        super(0, AuthenticationScreen.class, "allowed", "saveAuthentication$persist$allowed(Lwebsite/sung/mangossh/presentation/EditorSaveOperation;Lwebsite/sung/mangossh/presentation/MangoSshViewModel;Lwebsite/sung/mangossh/presentation/AuthenticationEditRequest;J)Z", 0);
        this.kind = kind;
        this.operation = operation;
        this.viewModel = viewModel;
        this.editRequest = editRequest;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final long timeMillis = this.timeMillis;
        final AuthenticationEditRequest editRequest = this.editRequest;
        final MangoSshViewModel viewModel = this.viewModel;
        final EditorSaveOperation operation = this.operation;
        // Both branches make the same call, so kind has no effect on the result.
        switch (kind) {
            case 0:
                return MangoSshViewModel.saveAuthentication$persist$allowed(operation, viewModel, editRequest, timeMillis);
            default:
                return MangoSshViewModel.saveAuthentication$persist$allowed(operation, viewModel, editRequest, timeMillis);
        }
    }
}
