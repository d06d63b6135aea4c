package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text under the control-server field. Variant 2 shows the server the sign-in goes to
 * (the typed URL once it parses), and nothing while the typed text is not a URL.
 */
public final class ServerLabelContent implements Function2 {
    public final byte variant;
    public final String text;

    public ServerLabelContent(String text, byte variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Number) obj2).intValue();
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            if (this.text != null) {
                composer.startGroup(-1085887546);
                TextField.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1085887545);
                composer.endGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
