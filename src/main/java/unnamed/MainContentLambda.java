/*
 * Builds the activity's Compose content as three nested layers, each an instance of this class
 * that the layer above it creates. Every layer runs only when the composer says its inputs may
 * have changed. Effects and callbacks are kept in the composer's remembered slots, and each is
 * recreated only on the first composition or when the activity, or for the effect the dark-theme
 * flag, changes. The innermost layer hands the view model, the callbacks and the resolved language
 * to MainScreen.Content.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Iterator;
import java.util.Locale;

import website.sung.mangossh.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Composable content of MainActivity: variant 0 applies the theme and system bar style,
// variant 1 provides the settings local, variant 2 shows the main screen.
public final class MainContentLambda implements Function2 {
    /**
     * The value 0 or 1 picks the matching switch branch, and any other value picks the innermost
     * layer.
     */
    public final byte variant;
    public final MainActivity activity;

    public MainContentLambda(MainActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        MainActivity activity = this.activity;
        ComposeStatics empty = ComposerSlots.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    int stability = MainActivity.STABILITY;
                    // The low two bits of changed tell the composer whether this group may be
                    // skipped; when it is skipped, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ComposeState themeState = StateCollection.collectAsState(activity.getViewModel().themeMode, composer);
                        boolean darkTheme = AppThemeKt.isDarkTheme((ThemeMode) themeState.getValue(), composer);
                        // Uses | rather than || so both changed checks run on every pass, keeping
                        // the composer's slot reads in the same order.
                        boolean invalid = composer.changed(activity) | composer.changedFlag(darkTheme);
                        Object effect = composer.getCurrent();
                        // An empty slot means first composition. The launch action is then
                        // created, and it is created again whenever the activity or the dark-theme
                        // flag differs from the last pass.
                        if (invalid || effect == empty) {
                            effect = new ActivityLaunchAction(activity, darkTheme);
                            composer.updateRememberedValue(effect);
                        }
                        Effects.sideEffect((Function0) effect, composer);
                        ThemeSettings themeSettings = (ThemeSettings) StateCollection.collectAsState(activity.getViewModel().themeRepository.state, composer).getValue();
                        // The child layer is remembered under a fixed key, so a recomposition of
                        // this layer reuses the same variant 1 instance.
                        AppThemeKt.AppTheme((ThemeMode) themeState.getValue(), themeSettings.dynamicColorEnabled, ComposableLambdas.rememberLambda(-374209957, new MainContentLambda(activity, (byte) 1), composer), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    int stability = MainActivity.STABILITY;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Reads the settings store's current value while composing; the provided
                        // settings reach variant 2 and everything composed inside it.
                        CompositionLocals.provide(AppLocals.settingsLocal.provides(activity.getViewModel().settingsStore.state.getValue()), ComposableLambdas.rememberLambda(-1810540773, new MainContentLambda(activity, (byte) 2), composer), composer, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    int stability = MainActivity.STABILITY;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        SessionViewModel viewModel = activity.getViewModel();
                        // The unlock callback exists only while biometrics are available;
                        // otherwise MainScreen receives null for onUnlock.
                        boolean biometricAvailable = (Boolean) activity.biometricAvailable.getValue();
                        Object found = null;
                        FunctionReferenceImpl unlockRef;
                        if (biometricAvailable) {
                            // The two branches use different group keys, so the composer can tell
                            // which branch ran last time. The false branch still opens and closes
                            // an empty group to keep starts and ends balanced.
                            composer.startReplaceableGroup(-1620697873);
                            boolean activityChanged = composer.changed(activity);
                            Object remembered = composer.getCurrent();
                            if (activityChanged || remembered == empty) {
                                // This reference to requestBiometricUnlock stays in the slot until
                                // the activity instance changes.
                                DispatchAction3 reference = new DispatchAction3(0, activity, MainActivity.class, "requestBiometricUnlock",
                                        "requestBiometricUnlock()V", 0, (byte) 12);
                                composer.updateRememberedValue(reference);
                                remembered = reference;
                            }
                            unlockRef = (FunctionReferenceImpl) remembered;
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1620668734);
                            composer.endReplaceableGroup(false);
                            unlockRef = null;
                        }
                        Function0 onUnlock = (Function0) unlockRef;
                        // The permission callback is cached the same way, keyed only on the
                        // activity, whether or not biometrics are available.
                        boolean activityChanged = composer.changed(activity);
                        Object permissionRef = composer.getCurrent();
                        if (activityChanged || permissionRef == empty) {
                            RemoteCommandLambda reference = new RemoteCommandLambda(1, activity, MainActivity.class, "requestNotificationPermission",
                                    "requestNotificationPermission(Lkotlin/jvm/functions/Function0;)V", 0, (byte) 7);
                            composer.updateRememberedValue(reference);
                            permissionRef = reference;
                        }
                        Function1 requestPermission = (Function1) permissionRef;
                        // Match the first application locale against the known languages, falling back to SYSTEM.
                        Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
                        // A null locale, a null tag or no entry whose tag matches all give SYSTEM.
                        AppLanguage fallback = AppLanguage.SYSTEM;
                        AppLanguage language;
                        if (locale != null) {
                            String tag = locale.toLanguageTag();
                            if (tag != null) {
                                Iterator iterator = AppLanguage.entries.iterator();
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    // The loop stops at the first match, so when two entries share
                                    // a tag, the one earlier in AppLanguage.entries is used.
                                    if (TextUtil.stringEquals(((AppLanguage) candidate).tag, tag, true)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                language = (AppLanguage) found;
                                if (language == null) {
                                    language = fallback;
                                }
                            } else {
                                language = fallback;
                            }
                        } else {
                            language = fallback;
                        }
                        // The language itself is recomputed on every run of this layer, but its
                        // setter reference is cached like the other callbacks.
                        boolean languageChanged = composer.changed(activity);
                        Object languageRef = composer.getCurrent();
                        if (languageChanged || languageRef == empty) {
                            RemoteCommandLambda reference = new RemoteCommandLambda(1, activity, MainActivity.class, "setAppLanguage",
                                    "setAppLanguage(Lwebsite/example/mangossh/presentation/AppLanguage;)V", 0, (byte) 8);
                            composer.updateRememberedValue(reference);
                            languageRef = reference;
                        }
                        MainScreen.Content(viewModel, onUnlock, requestPermission, language, (Function1) languageRef, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
