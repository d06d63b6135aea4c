/*
 * Compose lambda for a dialog's button slot: invoke either skips when the composer allows it or
 * emits one button whose label is a nested text lambda, and a click runs onConnect and then
 * disarms the import.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * The SSH config import dialog's confirm button: enabled only for a valid preview; it hands the
 * preview's host records to onConnect and closes the preview.
 */
public final class ConnectionListContent implements Function2<Object, Object, Unit> {
    public final boolean previewValid;
    public final Function1 onConnect;
    public final List previewRecords;
    public final MutableValue importArmed;

    public ConnectionListContent(boolean previewValid, Function1 onConnect, List previewRecords, MutableValue importArmed) {
        this.previewValid = previewValid;
        this.onConnect = onConnect;
        this.previewRecords = previewRecords;
        this.importArmed = importArmed;
    }

    @Override
    public Unit invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // shouldExecute gets bit 0 and whether the low two bits differ from 2; for example flags 2
        // gives (0, false) and flags 3 gives (1, true).
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            kotlin.jvm.functions.Function0 confirm = () -> {
                // importArmed is set false only after onConnect returns, so an exception from
                // onConnect leaves it unchanged.
                onConnect.invoke(previewRecords);
                importArmed.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            ButtonHelpers.button(confirm, null, previewValid, null, null, null,
                    Objects2.wrapLambda(-1150224870, (Function3<Object, Object, Object, Object>) (row, c, ch) -> {
                        TextField.text(StringResources.stringResource(R.string.ssh_config_import_short, c), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, composer), composer, 805306368, 506);
        } else {
            // Skipping keeps what the group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
