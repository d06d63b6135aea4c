/*
 * Holds one captured value and a kind, and its composable body dispatches on that kind. Only kind
 * 10 renders: a TextButton labelled with the common cancel string, whose click handler is
 * ValueProvider kind 16 over the captured value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * Merged composable lambdas over one captured value; kind picks the body. Kind 10 is the jump-host
 * picker's Cancel button, which closes the picker.
 */
public final class ReconnectDetails implements Function2 {
    public final Object state;
    public final byte kind;

    public ReconnectDetails(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 10:
                // The body runs only when the low bit of changed is set or its two low bits differ
                // from 2; otherwise the composer skips to the group end and keeps the button as
                // last composed.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    standin.compose.Widgets.call("TextButton", new ValueProvider(state, (byte) 16),
                            StringResources.getString(R.string.common_cancel, composer), composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 10 is accepted by the constructor and fails only when the
                // lambda is invoked.
                throw new IllegalStateException("ReconnectDetails kind " + kind + " is not part of this build");
        }
    }
}
