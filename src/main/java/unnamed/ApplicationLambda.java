/*
 * Dispatches on kind when invoked; each call of kind 5 makes a fresh AppContainer from the
 * application and its appState, so keeping one instance is up to the holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import website.sung.mangossh.MangoSshApplication;

/**
 * Lambdas of the Application. Kind 5 builds the app container, which the Application holds
 * lazily.
 */
public final class ApplicationLambda implements Function0<Object> {
    public final MangoSshApplication application;
    public final byte kind;

    public ApplicationLambda(MangoSshApplication application, byte kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 5:
                return new AppContainer(this.application, this.application.appState);
            default:
                // Any other kind fails at once, naming the kind, e.g. kind 3 throws "Unknown
                // application lambda 3".
                throw new IllegalStateException("Unknown application lambda " + this.kind);
        }
    }
}
