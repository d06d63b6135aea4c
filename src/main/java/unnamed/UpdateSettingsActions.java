package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The update section's actions: check, download, cancel the download, install the downloaded
 * update, dismiss the notice, the automatic-check switch and opening the release page.
 */
public final class UpdateSettingsActions {
    public final Function0 onCheck;
    public final Function0 onDownload;
    public final Function0 onCancelDownload;
    public final Function0 onInstall;
    public final Function0 onDismiss;
    public final Function1 onSetAutomaticCheckEnabled;
    public final Function0 onOpenReleasePage;

    public UpdateSettingsActions(Function0 onCheck, Function0 onDownload, Function0 onCancelDownload, Function0 onInstall,
            Function0 onDismiss, Function1 onSetAutomaticCheckEnabled, Function0 onOpenReleasePage) {
        this.onCheck = onCheck;
        this.onDownload = onDownload;
        this.onCancelDownload = onCancelDownload;
        this.onInstall = onInstall;
        this.onDismiss = onDismiss;
        this.onSetAutomaticCheckEnabled = onSetAutomaticCheckEnabled;
        this.onOpenReleasePage = onOpenReleasePage;
    }
}
