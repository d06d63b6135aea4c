package unnamed;

import kotlin.jvm.functions.Function0;

/** The About section's actions: open the project page and open the licences panel. */
public final class AboutActions {
    public final Function0 onOpenProjectPage;
    public final Function0 onOpenLicenses;

    public AboutActions(Function0 onOpenProjectPage, Function0 onOpenLicenses) {
        this.onOpenProjectPage = onOpenProjectPage;
        this.onOpenLicenses = onOpenLicenses;
    }
}
