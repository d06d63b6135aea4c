package unnamed;

import kotlin.jvm.functions.Function1;

/** The appearance section's actions: the app language, the theme mode and dynamic colour. */
public final class AppearanceActions {
    public final Function1 onSetLanguage;
    public final Function1 onSetThemeMode;
    public final Function1 onSetDynamicColorEnabled;

    public AppearanceActions(Function1 onSetLanguage, Function1 onSetThemeMode, Function1 onSetDynamicColorEnabled) {
        this.onSetLanguage = onSetLanguage;
        this.onSetThemeMode = onSetThemeMode;
        this.onSetDynamicColorEnabled = onSetDynamicColorEnabled;
    }
}
