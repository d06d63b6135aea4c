/*
 * Lays out the app's main content on each call. It reads a padding provider, a composer and an int
 * flag word, then builds an outer column and a weighted inner box. Inside the box it shows one of
 * four screens, chosen by the ordinal of the ScreenMode in $screenModeState: hosts,
 * authentication, port forwards or settings. Each branch reads the current values of the captured
 * MutableValue fields and builds callback objects that bind SessionViewModel or VaultSyncManager
 * methods by name. It hands values and callbacks to that screen's entry point. Callback objects
 * come back from composer.Q and are rebuilt only when a change check on their inputs is true.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Map;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds everything the content lambda needs: the controller, two Function1 values, an AppLanguage
 * and many MutableValue holders. As a Function3 it is called with (padding provider, composer,
 * Integer flags) and returns Unit.
 */
public final class AppContent implements Function3 {
    /**
     * Bound by most callbacks built in invoke. Its keyBusy, authenticationBusy, appContext,
     * updater and backupManager members are also read directly.
     */
    public final SessionViewModel $appController;
    /**
     * Read only in the settings branch, cast to UpdateStatus.
     */
    public final MutableValue $appUpdateState;
    /**
     * Despite its name, read only in the settings branch and cast to ThemeSettings for the
     * appearance UI state.
     */
    public final MutableValue $authState;
    /**
     * Read in the settings branch as the VaultEntriesState for the backup UI state.
     */
    public final MutableValue $backupStatusState;
    /**
     * Unboxed to a boolean for HostsScreen, so a null value throws NullPointerException there.
     */
    public final MutableValue $biometricState;
    /**
     * Despite its name, read in the settings branch as ConnectionSettings.
     */
    public final MutableValue $colorState;
    /**
     * Only passed into DrawAction constructors. It is never part of their change checks, so a kept
     * DrawAction holds the command holder it was built with.
     */
    public final MutableValue $commandState;
    /**
     * Read as a List in every branch. The hosts branch passes on only whether it is empty.
     */
    public final MutableValue $connectionsState;
    /**
     * Captured by every SubscriberAdapter callback and included in each of their change checks.
     */
    public final Function1 $displayInfo;
    /**
     * Read as a List in the hosts branch and passed to HostsScreen as dynamicColors.
     */
    public final MutableValue $dynamicColorState;
    public final MutableValue $exportState;
    /**
     * Read as a List in the authentication branch and again for the tsnet UI state in settings.
     */
    public final MutableValue $filterState;
    /**
     * Read as a Number and narrowed with intValue for ConnectionSettingsUiState.
     */
    public final MutableValue $fontSizeState;
    /**
     * Read as FontState for the shortcut UI state, not for any font setting.
     */
    public final MutableValue $fontState;
    /**
     * Captured by the DrawAction callbacks. It and $selectedHostState form their change check.
     */
    public final MutableValue $hostsState;
    /**
     * Unboxed to a boolean for SecuritySettingsUiState.
     */
    public final MutableValue $keepScreenOnState;
    /**
     * Read as KeyringState and passed to the backup UI state.
     */
    public final MutableValue $keyringState;
    public final MutableValue $keysState;
    /**
     * Read as a List and wrapped in SnippetSettingsState.
     */
    public final MutableValue $passwordsState;
    /**
     * Read as a Map and passed to HostsScreen as its last data argument.
     */
    public final MutableValue $pendingListState;
    /**
     * Captured by the SubscriberAdapter callbacks and by the ActionFactory with tag 16, and
     * checked for each of them.
     */
    public final MutableValue $pendingState;
    public final MutableValue $portForwardsState;
    /**
     * Read as the AuthFlag for SecuritySettingsUiState.
     */
    public final MutableValue $scrollState;
    /**
     * Its ScreenMode ordinal picks the branch. Ordinals above 3 reach the throw in the default
     * case.
     */
    public final MutableValue $screenModeState;
    public final MutableValue $selectedHostState;
    /**
     * Wrapped by ActionFactory callbacks with tags 15, 17, 18 and 19. None has a change check, so
     * each is built only when Q returns ComposeStatics.a.
     */
    public final MutableValue $sessionState;
    /**
     * Read as SettingsState in the hosts, authentication and settings branches. The settings
     * branch reads it twice.
     */
    public final MutableValue $settingsState;
    /**
     * Read as the TerminalTypeOption for ConnectionSettingsUiState.
     */
    public final MutableValue $shortcutState;
    /**
     * Passed straight into AppearanceUiState on every settings pass.
     */
    public final AppLanguage $shortcutStateValue;
    /**
     * Read as the tabs List for HostsScreen.
     */
    public final MutableValue $tabsState;
    /**
     * Read as TerminalAppearance for the terminal UI state.
     */
    public final MutableValue $terminalSettingsState;
    /**
     * Read twice per settings pass as ThemeState, feeding both the terminal and the shortcut UI
     * states.
     */
    public final MutableValue $themeState;
    /**
     * Placed first in AppearanceActions and included in the change check for the whole settings
     * callback tree.
     */
    public final Function1 $themeStateValue;
    public final MutableValue $trustedKeysState;
    /**
     * Read as a String for TsnetSettingsUiState.
     */
    public final MutableValue $tsnetNameState;
    /**
     * Read as UpdateState and passed to the tsnet UI state as its first argument.
     */
    public final MutableValue $updateState;
    public final MutableValue $vaultState;
    /**
     * Read as a String, but passed to TsnetSettingsUiState, not to the backup state.
     */
    public final MutableValue $webDavUrlState;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this signature. Each argument is stored as given, with no checks.
     */
    public AppContent(SessionViewModel appController, MutableValue hostsState, MutableValue selectedHostState, MutableValue pendingState, Function1 displayInfo, Function1 themeStateValue, AppLanguage shortcutStateValue, MutableValue screenModeState, MutableValue tabsState, MutableValue connectionsState, MutableValue biometricState, MutableValue keysState, MutableValue pendingListState, MutableValue dynamicColorState, MutableValue settingsState, MutableValue commandState, MutableValue sessionState, MutableValue filterState, MutableValue portForwardsState, MutableValue trustedKeysState, MutableValue vaultState, MutableValue authState, MutableValue terminalSettingsState, MutableValue themeState, MutableValue fontState, MutableValue colorState, MutableValue fontSizeState, MutableValue shortcutState, MutableValue scrollState, MutableValue keepScreenOnState, MutableValue keyringState, MutableValue backupStatusState, MutableValue passwordsState, MutableValue updateState, MutableValue tsnetNameState, MutableValue webDavUrlState, MutableValue exportState, MutableValue appUpdateState) {
        this.$appController = appController;
        this.$hostsState = hostsState;
        this.$selectedHostState = selectedHostState;
        this.$pendingState = pendingState;
        this.$displayInfo = displayInfo;
        this.$themeStateValue = themeStateValue;
        this.$shortcutStateValue = shortcutStateValue;
        this.$screenModeState = screenModeState;
        this.$tabsState = tabsState;
        this.$connectionsState = connectionsState;
        this.$biometricState = biometricState;
        this.$keysState = keysState;
        this.$pendingListState = pendingListState;
        this.$dynamicColorState = dynamicColorState;
        this.$settingsState = settingsState;
        this.$commandState = commandState;
        this.$sessionState = sessionState;
        this.$filterState = filterState;
        this.$portForwardsState = portForwardsState;
        this.$trustedKeysState = trustedKeysState;
        this.$vaultState = vaultState;
        this.$authState = authState;
        this.$terminalSettingsState = terminalSettingsState;
        this.$themeState = themeState;
        this.$fontState = fontState;
        this.$colorState = colorState;
        this.$fontSizeState = fontSizeState;
        this.$shortcutState = shortcutState;
        this.$scrollState = scrollState;
        this.$keepScreenOnState = keepScreenOnState;
        this.$keyringState = keyringState;
        this.$backupStatusState = backupStatusState;
        this.$passwordsState = passwordsState;
        this.$updateState = updateState;
        this.$tsnetNameState = tsnetNameState;
        this.$webDavUrlState = webDavUrlState;
        this.$exportState = exportState;
        this.$appUpdateState = appUpdateState;
    }

    /**
     * Casts p1, p2 and p3 to PaddingProvider, Composer and Integer. A wrong type throws
     * ClassCastException, and a null p3 throws NullPointerException on unboxing. Every path that
     * does not throw returns Unit.INSTANCE.
     */
    @Override // unnamed.TriFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingProvider paddingProvider = (PaddingProvider) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        // Throws NullPointerException when p1 is null, before the composer is used.
        paddingProvider.getClass();
        // The flag word is extended only when both bits of mask 6 are clear: it gains 4 if
        // composer.f(paddingProvider) is true, else 2. Example: 0 with f true becomes 4; 2 is left
        // alone and f is not called.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(paddingProvider) ? 4 : 2;
        }
        // The body runs only when T, given the low bit and the test (intValue & 19) != 18, returns
        // true. Example: 18 & 19 = 18, so the test is false; 20 & 19 = 16, so it is true.
        if (composer.T(intValue & 1, (intValue & 19) != 18)) {
            // The padding provider enters the layout only through this column modifier. The inner
            // box starts from ModifierDefaults.b instead.
            Modifier paddedModifier = EdPointUtils.J(ModifierDefaults.c, paddingProvider);
            ButtonState columnPolicy = ButtonFactory.a(DefaultColors.b, KeyType.START, composer, 0);
            // The hash of composer.T, the result of l() and the modifier from J are captured
            // before f0. They are written back under KeyType tags after the S branch.
            int columnKeyHash = Long.hashCode(composer.T);
            SaveableState columnLocals = composer.l();
            Modifier columnModifier = ComposeHelpers.J(composer, paddedModifier);
            composer.f0();
            // composer.S chooses between k(IconSet.X) and o0(). The ComposerSetter calls after the
            // if/else run on both paths.
            if (composer.S) {
                composer.k(IconSet.X);
            } else {
                composer.o0();
            }
            // Values are written in a fixed order: PRIVATE_KEY, PRIVATE_CERT, PRIVATE_PUBLIC, then
            // g, then PRIVATE_SIGNATURE. The inner box keeps this order but calls Strings.p for
            // the hash step.
            ComposerSetter.i(KeyType.PRIVATE_KEY, composer, columnPolicy);
            ComposerSetter.i(KeyType.PRIVATE_CERT, composer, columnLocals);
            ComposerSetter.i(KeyType.PRIVATE_PUBLIC, composer, Integer.valueOf(columnKeyHash));
            ComposerSetter.g(composer);
            ComposerSetter.i(KeyType.PRIVATE_SIGNATURE, composer, columnModifier);
            // The inner box gets PaddingValues(1.0f, true) over ModifierDefaults.b, and every
            // screen body is emitted inside it.
            Modifier weightedModifier = new PaddingValues(1.0f, true).c(ModifierDefaults.b);
            MeasurePolicy boxPolicy = Alignment.c(KeyType.TOP_LEFT, false);
            int boxKeyHash = Long.hashCode(composer.T);
            SaveableState boxLocals = composer.l();
            Modifier boxModifier = ComposeHelpers.J(composer, weightedModifier);
            composer.f0();
            if (composer.S) {
                composer.k(IconSet.X);
            } else {
                composer.o0();
            }
            ComposerSetter.i(KeyType.PRIVATE_KEY, composer, boxPolicy);
            ComposerSetter.i(KeyType.PRIVATE_CERT, composer, boxLocals);
            Strings.p(boxKeyHash, composer, KeyType.PRIVATE_PUBLIC, composer);
            ComposerSetter.i(KeyType.PRIVATE_SIGNATURE, composer, boxModifier);
            // A final local, so every branch's callbacks and change checks use the same controller
            // reference.
            final SessionViewModel appController = this.$appController;
            // Body of the currently selected screen
            switch (((ScreenMode) this.$screenModeState.getValue()).ordinal()) {
                // Ordinal 0 builds the hosts screen. Each callback follows one pattern: the object
                // from composer.Q is reused unless its change check is true or it equals
                // ComposeStatics.a. In that case a new one is built and passed to l0. Each case
                // starts with c0 and a fixed key and ends with p(false) before break.
                case 0: {
                    composer.c0(-292535451);
                    // h(appController) is the check for references bound only to the controller.
                    // When it returns true, the reference is built again against the current
                    // controller.
                    boolean browserChanged = composer.h(appController);
                    Object openBrowser = composer.Q();
                    if (browserChanged || openBrowser == ComposeStatics.a) {
                        // Arity 1 matches the single ConnectionProfile parameter in the signature
                        // string. The trailing byte is passed to ActionAuthRef as given.
                        openBrowser = new ActionAuthRef(1, appController, SessionViewModel.class, "openRemoteBrowserForProfile", "openRemoteBrowserForProfile(Lwebsite/sung/mangossh/domain/ConnectionProfile;)V", 0, (byte) 28);
                        composer.l0(openBrowser);
                    }
                    FunctionReferenceImpl openBrowserAction = (FunctionReferenceImpl) openBrowser;
                    List tabs = (List) this.$tabsState.getValue();
                    // Only emptiness reaches HostsScreen. A null list throws NullPointerException
                    // here.
                    boolean hasConnections = !((List) this.$connectionsState.getValue()).isEmpty();
                    boolean biometric = ((Boolean) this.$biometricState.getValue()).booleanValue();
                    List keys = (List) this.$keysState.getValue();
                    Map pendingMap = (Map) this.$pendingListState.getValue();
                    List dynamicColors = (List) this.$dynamicColorState.getValue();
                    boolean clearChanged = composer.h(appController);
                    Object clearEnded = composer.Q();
                    if (clearChanged || clearEnded == ComposeStatics.a) {
                        // Arity 0 matches the no-argument clearEndedTerminals, which is why it is
                        // later cast to Function0.
                        clearEnded = new MenuActionTask(0, appController, SessionViewModel.class, "clearEndedTerminals", "clearEndedTerminals()V", 0, (byte) 10);
                        composer.l0(clearEnded);
                    }
                    FunctionReferenceImpl clearEndedAction = (FunctionReferenceImpl) clearEnded;
                    SettingsState settingsState = (SettingsState) this.$settingsState.getValue();
                    boolean disconnectChanged = composer.h(appController);
                    Object disconnect = composer.Q();
                    if (disconnectChanged || disconnect == ComposeStatics.a) {
                        // One ActionDispatcher class serves many one-argument methods, told apart
                        // by the trailing byte: disconnect 1, reorderHosts 2, moveHostToTop 3.
                        disconnect = new ActionDispatcher(1, appController, SessionViewModel.class, "disconnect", "disconnect(Ljava/lang/String;)V", 0, (byte) 1);
                        composer.l0(disconnect);
                    }
                    FunctionReferenceImpl disconnectAction = (FunctionReferenceImpl) disconnect;
                    boolean reorderChanged = composer.h(appController);
                    Object reorder = composer.Q();
                    if (reorderChanged || reorder == ComposeStatics.a) {
                        reorder = new ActionDispatcher(1, appController, SessionViewModel.class, "reorderHosts", "reorderHosts(Ljava/util/List;)V", 0, (byte) 2);
                        composer.l0(reorder);
                    }
                    FunctionReferenceImpl reorderAction = (FunctionReferenceImpl) reorder;
                    boolean moveChanged = composer.h(appController);
                    Object move = composer.Q();
                    if (moveChanged || move == ComposeStatics.a) {
                        // Arity 2 matches moveHost(String, int). The object is cast to Function2
                        // at the HostsScreen call.
                        move = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "moveHost", "moveHost(Ljava/lang/String;I)V", 0, (byte) 11);
                        composer.l0(move);
                    }
                    FunctionReferenceImpl moveAction = (FunctionReferenceImpl) move;
                    boolean moveTopChanged = composer.h(appController);
                    Object moveTop = composer.Q();
                    if (moveTopChanged || moveTop == ComposeStatics.a) {
                        moveTop = new ActionDispatcher(1, appController, SessionViewModel.class, "moveHostToTop", "moveHostToTop(Ljava/lang/String;)V", 0, (byte) 3);
                        composer.l0(moveTop);
                    }
                    FunctionReferenceImpl moveTopAction = (FunctionReferenceImpl) moveTop;
                    // The non-short-circuit | runs both f checks on every pass, so the composer
                    // sees the same calls each time.
                    boolean openHostChanged = composer.f(this.$hostsState) | composer.f(this.$selectedHostState);
                    Object openHost = composer.Q();
                    if (openHostChanged || openHost == ComposeStatics.a) {
                        // DrawAction with tag 0. The settings branch builds the same class with
                        // tag 1 for its third host callback.
                        openHost = new DrawAction(this.$hostsState, this.$commandState, this.$selectedHostState, (byte) 0);
                        composer.l0(openHost);
                    }
                    Function1 openHostAction = (Function1) openHost;
                    // No change check: this ActionFactory with tag 15 is built only when Q returns
                    // ComposeStatics.a.
                    Object sessionCallback = composer.Q();
                    if (sessionCallback == ComposeStatics.a) {
                        sessionCallback = new ActionFactory(this.$sessionState, (byte) 15);
                        composer.l0(sessionCallback);
                    }
                    Function1 sessionAction = (Function1) sessionCallback;
                    // Rebuilt when $pendingState, the controller or $displayInfo reports a change.
                    // With | all three checks always run.
                    boolean connectChanged = composer.f(this.$pendingState) | composer.h(appController) | composer.f(this.$displayInfo);
                    Object connect = composer.Q();
                    if (connectChanged || connect == ComposeStatics.a) {
                        connect = new SubscriberAdapter(this.$displayInfo, appController, this.$pendingState, (byte) 0);
                        composer.l0(connect);
                    }
                    Function1 connectAction = (Function1) connect;
                    // Uses no new slot; it is the openBrowser object from above, recast to
                    // Function1.
                    Function1 browserAction = (Function1) openBrowserAction;
                    boolean pendingChanged = composer.f(this.$pendingState);
                    Object pendingCallback = composer.Q();
                    if (pendingChanged || pendingCallback == ComposeStatics.a) {
                        pendingCallback = new ActionFactory(this.$pendingState, (byte) 16);
                        composer.l0(pendingCallback);
                    }
                    // Arguments are matched by position. Swapping two Function1 callbacks still
                    // compiles but wires the wrong action. 1572864 is passed through as given.
                    RefreshablePaddingList.HostsScreen(tabs, hasConnections, biometric, keys, settingsState, openHostAction, sessionAction, connectAction, browserAction, (Function1) pendingCallback, (Function1) disconnectAction, (Function1) reorderAction, (Function2) moveAction, (Function1) moveTopAction, dynamicColors, (Function0) clearEndedAction, pendingMap, composer, 1572864);
                    // Pairs with c0(-292535451) at the start of this case.
                    composer.p(false);
                    break;
                }
                // Ordinal 1 builds the authentication screen from settings, port forwards, filters
                // and connections, plus a bundle of four authentication callbacks.
                case 1: {
                    composer.c0(-291117015);
                    SettingsState settingsState = (SettingsState) this.$settingsState.getValue();
                    List filters = (List) this.$filterState.getValue();
                    List portForwards = (List) this.$portForwardsState.getValue();
                    List connections = (List) this.$connectionsState.getValue();
                    // This bundle's check uses f(appController) rather than h. When true, all four
                    // references are built again together.
                    boolean authChanged = composer.f(appController);
                    Object authCallbacks = composer.Q();
                    if (authChanged || authCallbacks == ComposeStatics.a) {
                        ActionAuthRef beginEdit = new ActionAuthRef(1, appController, SessionViewModel.class, "beginAuthenticationEdit", "beginAuthenticationEdit(Ljava/lang/String;)V", 0, (byte) 29);
                        ActionDispatcher discardEdit = new ActionDispatcher(1, appController, SessionViewModel.class, "discardAuthenticationEdit", "discardAuthenticationEdit(Ljava/lang/String;)V", 0, (byte) 0);
                        // The signature strings for these two references carry a $app suffix that
                        // their name strings do not.
                        VaultActionRef prepareKey = new VaultActionRef(3, appController, SessionViewModel.class, "prepareAuthenticationKey", "prepareAuthenticationKey$app(Ljava/lang/String;Lwebsite/sung/mangossh/presentation/AuthenticationKeyRequest;Lkotlin/jvm/functions/Function2;)V", 0, (byte) 4);
                        RemoteBrowserSuspendLambda saveAuthentication = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "saveAuthentication", "saveAuthentication$app(Lwebsite/sung/mangossh/presentation/AuthenticationEditRequest;Lwebsite/sung/mangossh/presentation/EditorSaveOperation;)V", 0, (byte) 6);
                        authCallbacks = new AuthenticationCallbacks(beginEdit, discardEdit, prepareKey, saveAuthentication);
                        composer.l0(authCallbacks);
                    }
                    AuthenticationCallbacks authenticationCallbacks = (AuthenticationCallbacks) authCallbacks;
                    boolean exportChanged = composer.h(appController);
                    Object exportKey = composer.Q();
                    if (exportChanged || exportKey == ComposeStatics.a) {
                        // The three parameters are a String, a KeyExportPart and a
                        // KeyExportTarget, and the object is cast to Function3 for Content.
                        exportKey = new VaultActionRef(3, appController, SessionViewModel.class, "exportKey", "exportKey(Ljava/lang/String;Lwebsite/sung/mangossh/presentation/KeyExportPart;Lwebsite/sung/mangossh/presentation/KeyExportTarget;)V", 0, (byte) 5);
                        composer.l0(exportKey);
                    }
                    FunctionReferenceImpl exportKeyAction = (FunctionReferenceImpl) exportKey;
                    boolean busy;
                    // keyBusy true gives busy true without collecting authenticationBusy.
                    // Otherwise busy is authenticationBusy. Example: false and true gives true;
                    // false and false gives false. Each path calls c0 with its own key, then
                    // p(false).
                    if (((Boolean) StateCollection.collectAsState(appController.keyBusy, composer).getValue()).booleanValue()) {
                        composer.c0(-290394106);
                        composer.p(false);
                        busy = true;
                    } else {
                        composer.c0(544824873);
                        busy = ((Boolean) StateCollection.collectAsState(appController.authenticationBusy, composer).getValue()).booleanValue();
                        composer.p(false);
                    }
                    // ActionFactory with tag 17 over $sessionState, built once, like the hosts
                    // branch's tag-15 callback.
                    Object sessionCallback = composer.Q();
                    if (sessionCallback == ComposeStatics.a) {
                        sessionCallback = new ActionFactory(this.$sessionState, (byte) 17);
                        composer.l0(sessionCallback);
                    }
                    // 196608 is passed on as given, the same value PortForwardsScreen receives.
                    AuthenticationScreenContent.Content(settingsState, portForwards, filters, connections, authenticationCallbacks, (Function1) sessionCallback, (Function3) exportKeyAction, busy, composer, 196608);
                    composer.p(false);
                    break;
                }
                // Ordinal 2 builds the port-forward screen from connections, trusted keys, vault
                // entries and keys, with save, start, start-on-new, stop and refresh callbacks.
                case 2: {
                    composer.c0(544828180);
                    List connections = (List) this.$connectionsState.getValue();
                    List trustedKeys = (List) this.$trustedKeysState.getValue();
                    List vault = (List) this.$vaultState.getValue();
                    List keys = (List) this.$keysState.getValue();
                    boolean saveChanged = composer.h(appController);
                    Object save = composer.Q();
                    if (saveChanged || save == ComposeStatics.a) {
                        // Takes a PortForwardRule and an EditorSaveOperation, the same
                        // two-parameter shape as saveAuthentication.
                        save = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "savePortForward", "savePortForward(Lwebsite/sung/mangossh/data/vault/PortForwardRule;Lwebsite/sung/mangossh/presentation/EditorSaveOperation;)V", 0, (byte) 7);
                        composer.l0(save);
                    }
                    // The cast goes through FunctionReferenceImpl to Function2. Both steps must hold
                    // for RemoteBrowserSuspendLambda, or a ClassCastException is thrown here.
                    Function2 saveAction = (Function2) ((FunctionReferenceImpl) save);
                    // Tag 18. Each branch builds its own ActionFactory over $sessionState with a
                    // distinct tag.
                    Object sessionCallback = composer.Q();
                    if (sessionCallback == ComposeStatics.a) {
                        sessionCallback = new ActionFactory(this.$sessionState, (byte) 18);
                        composer.l0(sessionCallback);
                    }
                    Function1 sessionAction = (Function1) sessionCallback;
                    boolean startChanged = composer.h(appController);
                    Object start = composer.Q();
                    if (startChanged || start == ComposeStatics.a) {
                        start = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "startPortForward", "startPortForward(Ljava/lang/String;Lwebsite/sung/mangossh/data/vault/PortForwardRule;)V", 0, (byte) 8);
                        composer.l0(start);
                    }
                    Function2 startAction = (Function2) ((FunctionReferenceImpl) start);
                    boolean startNewChanged = composer.h(appController);
                    Object startNew = composer.Q();
                    if (startNewChanged || startNew == ComposeStatics.a) {
                        // Same arity as startPortForward, but its first parameter is a
                        // ConnectionProfile where the other takes a String.
                        startNew = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "startPortForwardOnNewConnection", "startPortForwardOnNewConnection(Lwebsite/sung/mangossh/domain/ConnectionProfile;Lwebsite/sung/mangossh/data/vault/PortForwardRule;)V", 0, (byte) 9);
                        composer.l0(startNew);
                    }
                    Function2 startNewAction = (Function2) ((FunctionReferenceImpl) startNew);
                    boolean stopChanged = composer.h(appController);
                    Object stop = composer.Q();
                    if (stopChanged || stop == ComposeStatics.a) {
                        // Both parameters are Strings, unlike the start variants, which take a
                        // PortForwardRule.
                        stop = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "stopPortForward", "stopPortForward(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 10);
                        composer.l0(stop);
                    }
                    Function2 stopAction = (Function2) ((FunctionReferenceImpl) stop);
                    boolean refreshChanged = composer.h(appController);
                    Object refresh = composer.Q();
                    if (refreshChanged || refresh == ComposeStatics.a) {
                        // MenuActionTask with tag 9 for the no-argument refresh. It is cast to
                        // Function0 inside the call.
                        refresh = new MenuActionTask(0, appController, SessionViewModel.class, "refreshPortForwardActivity", "refreshPortForwardActivity()V", 0, (byte) 9);
                        composer.l0(refresh);
                    }
                    RefreshablePaddingList.PortForwardsScreen(connections, trustedKeys, vault, keys, saveAction, sessionAction, startAction, startNewAction, stopAction, (Function0) ((FunctionReferenceImpl) refresh), composer, 196608);
                    composer.p(false);
                    break;
                }
                // Ordinal 3 builds the settings screen. One SettingsCallbacks tree holds ten
                // action groups and is rebuilt only on change. The SettingsUiState is built again
                // on every pass from the current state values.
                case 3: {
                    composer.c0(-289300756);
                    Object sessionCallback = composer.Q();
                    if (sessionCallback == ComposeStatics.a) {
                        sessionCallback = new ActionFactory(this.$sessionState, (byte) 19);
                        composer.l0(sessionCallback);
                    }
                    Function1 sessionAction = (Function1) sessionCallback;
                    // Same three-input check as the hosts connect callback. The first and second
                    // callbacks differ only by SubscriberAdapter tags 1 and 2.
                    boolean firstChanged = composer.f(this.$pendingState) | composer.h(appController) | composer.f(this.$displayInfo);
                    Object firstCallback = composer.Q();
                    if (firstChanged || firstCallback == ComposeStatics.a) {
                        firstCallback = new SubscriberAdapter(this.$displayInfo, appController, this.$pendingState, (byte) 1);
                        composer.l0(firstCallback);
                    }
                    Function1 firstAction = (Function1) firstCallback;
                    boolean secondChanged = composer.f(this.$pendingState) | composer.h(appController) | composer.f(this.$displayInfo);
                    Object secondCallback = composer.Q();
                    if (secondChanged || secondCallback == ComposeStatics.a) {
                        secondCallback = new SubscriberAdapter(this.$displayInfo, appController, this.$pendingState, (byte) 2);
                        composer.l0(secondCallback);
                    }
                    Function1 secondAction = (Function1) secondCallback;
                    boolean thirdChanged = composer.f(this.$hostsState) | composer.f(this.$selectedHostState);
                    Object thirdCallback = composer.Q();
                    if (thirdChanged || thirdCallback == ComposeStatics.a) {
                        thirdCallback = new DrawAction(this.$hostsState, this.$commandState, this.$selectedHostState, (byte) 1);
                        composer.l0(thirdCallback);
                    }
                    Function1 thirdAction = (Function1) thirdCallback;
                    // A new CallbackTriple is made on every pass, even when its three callbacks
                    // are unchanged. It then feeds the f check for the settings tree.
                    CallbackTriple hostCallbacks = new CallbackTriple(firstAction, secondAction, thirdAction);
                    // Used below only to read the two build strings. The Context from composer.j
                    // is the one handed to the ContextAction callbacks.
                    Context appContext = appController.appContext;
                    Function1 themeStateValue = this.$themeStateValue;
                    // The value is cast to Context, so a non-Context value throws
                    // ClassCastException.
                    Context context = (Context) composer.j(AndroidCompositionLocals.b);
                    // Context is not in this check. A kept tree holds the Context it was built
                    // with until the controller, the theme function or hostCallbacks reports a
                    // change.
                    boolean actionsChanged = composer.f(appController) | composer.f(themeStateValue) | composer.f(hostCallbacks);
                    Object actions = composer.Q();
                    if (actionsChanged || actions == ComposeStatics.a) {
                        ActionDispatcher setAppThemeMode = new ActionDispatcher(1, appController, SessionViewModel.class, "setAppThemeMode", "setAppThemeMode(Lwebsite/sung/mangossh/domain/AppThemeMode;)V", 0, (byte) 22);
                        ActionDispatcher setDynamicColorEnabled = new ActionDispatcher(1, appController, SessionViewModel.class, "setDynamicColorEnabled", "setDynamicColorEnabled(Z)V", 0, (byte) 29);
                        AppearanceActions appearanceActions = new AppearanceActions(themeStateValue, setAppThemeMode, setDynamicColorEnabled);
                        // Each reference class numbers its tags separately, so one number can
                        // appear on two classes. For example, 12 is setTerminalScrollbackLines on
                        // ActionHandler and setTerminalAutoDetectUrls on ActionDispatcher.
                        ActionHandler setTerminalFont = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalFont", "setTerminalFont(Lwebsite/sung/mangossh/domain/TerminalFont;)V", 0, (byte) 5);
                        ActionHandler setTerminalFontSize = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalFontSize", "setTerminalFontSize(I)V", 0, (byte) 8);
                        ActionHandler setTerminalTheme = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalTheme", "setTerminalTheme(Lwebsite/sung/mangossh/domain/TerminalThemeId;)V", 0, (byte) 10);
                        ActionHandler setTerminalCustomColors = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalCustomColors", "setTerminalCustomColors(Lwebsite/sung/mangossh/domain/TerminalCustomColors;)V", 0, (byte) 11);
                        // NullaryReference with arity 0 for the no-argument reset.
                        NullaryReference resetTerminalAppearance = new NullaryReference(0, appController, SessionViewModel.class, "resetTerminalAppearance", "resetTerminalAppearance()V", 0, (byte) 7);
                        ActionHandler setTerminalScrollbackLines = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalScrollbackLines", "setTerminalScrollbackLines(I)V", 0, (byte) 12);
                        ActionHandler setTerminalBoldAsBright = new ActionHandler(1, appController, SessionViewModel.class, "setTerminalBoldAsBright", "setTerminalBoldAsBright(Z)V", 0, (byte) 13);
                        ActionDispatcher setTerminalAutoDetectUrls = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalAutoDetectUrls", "setTerminalAutoDetectUrls(Z)V", 0, (byte) 12);
                        ActionDispatcher setTerminalKeepScreenOn = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalKeepScreenOn", "setTerminalKeepScreenOn(Z)V", 0, (byte) 13);
                        ActionDispatcher setTerminalMaxPinchZoomScale = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalMaxPinchZoomScale", "setTerminalMaxPinchZoomScale(F)V", 0, (byte) 14);
                        // Ten references, matched by position: font, size, theme, custom colors,
                        // reset, scrollback, bold-as-bright, URL detection, keep-screen-on,
                        // pinch-zoom scale.
                        TerminalSettingsCallbacks terminalActions = new TerminalSettingsCallbacks(setTerminalFont, setTerminalFontSize, setTerminalTheme, setTerminalCustomColors, resetTerminalAppearance, setTerminalScrollbackLines, setTerminalBoldAsBright, setTerminalAutoDetectUrls, setTerminalKeepScreenOn, setTerminalMaxPinchZoomScale);
                        ActionDispatcher saveTerminalShortcuts = new ActionDispatcher(1, appController, SessionViewModel.class, "saveTerminalShortcuts", "saveTerminalShortcuts(Lwebsite/sung/mangossh/domain/TerminalShortcutConfig;)V", 0, (byte) 15);
                        ActionDispatcher setTerminalRightAltMode = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalRightAltMode", "setTerminalRightAltMode(Lwebsite/sung/mangossh/domain/TerminalRightAltMode;)V", 0, (byte) 16);
                        ActionDispatcher setTerminalDelKeyMode = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalDelKeyMode", "setTerminalDelKeyMode(Lwebsite/sung/mangossh/domain/TerminalDelKeyMode;)V", 0, (byte) 17);
                        ActionDispatcher setTerminalCtrlEnterSendsLineFeed = new ActionDispatcher(1, appController, SessionViewModel.class, "setTerminalCtrlEnterSendsLineFeed", "setTerminalCtrlEnterSendsLineFeed(Z)V", 0, (byte) 18);
                        // Four shortcut references: shortcut config, right Alt mode, Del key mode,
                        // and Ctrl+Enter line feed.
                        ShortcutSettingsCallbacks shortcutActions = new ShortcutSettingsCallbacks(saveTerminalShortcuts, setTerminalRightAltMode, setTerminalDelKeyMode, setTerminalCtrlEnterSendsLineFeed);
                        // ActionDispatcher tags 19, 20, 21, 23 and 24 go to the connection group.
                        // Tag 22 is taken by setAppThemeMode above.
                        ActionDispatcher setConnectionKeepaliveSeconds = new ActionDispatcher(1, appController, SessionViewModel.class, "setConnectionKeepaliveSeconds", "setConnectionKeepaliveSeconds(I)V", 0, (byte) 19);
                        ActionDispatcher setConnectionBackgroundKeepaliveMultiplier = new ActionDispatcher(1, appController, SessionViewModel.class, "setConnectionBackgroundKeepaliveMultiplier", "setConnectionBackgroundKeepaliveMultiplier(I)V", 0, (byte) 20);
                        ActionDispatcher setConnectionTimeoutSeconds = new ActionDispatcher(1, appController, SessionViewModel.class, "setConnectionTimeoutSeconds", "setConnectionTimeoutSeconds(I)V", 0, (byte) 21);
                        ActionDispatcher setSshTerminalType = new ActionDispatcher(1, appController, SessionViewModel.class, "setSshTerminalType", "setSshTerminalType(Lwebsite/sung/mangossh/domain/SshTerminalType;)V", 0, (byte) 23);
                        ActionDispatcher setStreamingCacheLimitMebibytes = new ActionDispatcher(1, appController, SessionViewModel.class, "setStreamingCacheLimitMebibytes", "setStreamingCacheLimitMebibytes(I)V", 0, (byte) 24);
                        ConnectionSettingsActions connectionActions = new ConnectionSettingsActions(setConnectionKeepaliveSeconds, setConnectionBackgroundKeepaliveMultiplier, setConnectionTimeoutSeconds, setSshTerminalType, setStreamingCacheLimitMebibytes);
                        // Seven security references. configureAppPin takes a String; clearAppLock,
                        // lockForBackground and clearEditorDrafts take none.
                        ActionDispatcher configureAppPin = new ActionDispatcher(1, appController, SessionViewModel.class, "configureAppPin", "configureAppPin(Ljava/lang/String;)V", 0, (byte) 25);
                        MenuActionTask clearAppLock = new MenuActionTask(0, appController, SessionViewModel.class, "clearAppLock", "clearAppLock()V", 0, (byte) 26);
                        ActionDispatcher setBiometricUnlockEnabled = new ActionDispatcher(1, appController, SessionViewModel.class, "setBiometricUnlockEnabled", "setBiometricUnlockEnabled(Z)V", 0, (byte) 26);
                        MenuActionTask lockForBackground = new MenuActionTask(0, appController, SessionViewModel.class, "lockForBackground", "lockForBackground()V", 0, (byte) 27);
                        ActionDispatcher setAutoLockDelay = new ActionDispatcher(1, appController, SessionViewModel.class, "setAutoLockDelay", "setAutoLockDelay(Lwebsite/sung/mangossh/domain/AppLockDelay;)V", 0, (byte) 27);
                        ActionDispatcher setReauthentication = new ActionDispatcher(1, appController, SessionViewModel.class, "setReauthentication", "setReauthentication(Lwebsite/sung/mangossh/security/ReauthenticationMode;)V", 0, (byte) 28);
                        MenuActionTask clearEditorDrafts = new MenuActionTask(0, appController, SessionViewModel.class, "clearEditorDrafts", "clearEditorDrafts()V", 0, (byte) 28);
                        SecuritySettingsActions securityActions = new SecuritySettingsActions(configureAppPin, clearAppLock, setBiometricUnlockEnabled, lockForBackground, setAutoLockDelay, setReauthentication, clearEditorDrafts);
                        // The one four-argument reference, with four String parameters.
                        QuaternaryReference saveWebDavConfig = new QuaternaryReference(4, appController, SessionViewModel.class, "saveWebDavConfig", "saveWebDavConfig(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 0);
                        MenuActionTask clearWebDavConfig = new MenuActionTask(0, appController, SessionViewModel.class, "clearWebDavConfig", "clearWebDavConfig()V", 0, (byte) 29);
                        // From here the backup references bind appController.backupManager as
                        // VaultSyncManager. The field is read when the tree is built and is not in
                        // the change check.
                        VaultActionRef prepareExport = new VaultActionRef(3, appController.backupManager, VaultSyncManager.class, "prepareExport", "prepareExport(Ljava/lang/String;ZZ)V", 0, (byte) 8);
                        ActionHandler commitImport = new ActionHandler(1, appController.backupManager, VaultSyncManager.class, "commit", "commit(Lwebsite/sung/mangossh/data/vault/ImportDecision;)V", 0, (byte) 0);
                        NullaryReference cancelBackup = new NullaryReference(0, appController.backupManager, VaultSyncManager.class, "cancel", "cancel()V", 0, (byte) 0);
                        ActionHandler confirmUpload = new ActionHandler(1, appController.backupManager, VaultSyncManager.class, "confirmUpload", "confirmUpload(Ljava/lang/String;)V", 0, (byte) 1);
                        ActionHandler listHistory = new ActionHandler(1, appController.backupManager, VaultSyncManager.class, "listHistory", "listHistory(Z)V", 0, (byte) 2);
                        RemoteBrowserSuspendLambda restore = new RemoteBrowserSuspendLambda(2, appController.backupManager, VaultSyncManager.class, "restore", "restore(Lwebsite/sung/mangossh/data/vault/BackupHistoryEntry;Ljava/lang/String;)V", 0, (byte) 13);
                        ActionHandler forget = new ActionHandler(1, appController.backupManager, VaultSyncManager.class, "forget", "forget(Z)V", 0, (byte) 3);
                        NullaryReference refreshPasswords = new NullaryReference(0, appController.backupManager, VaultSyncManager.class, "refreshPasswords", "refreshPasswords()V", 0, (byte) 1);
                        ActionHandler writeExport = new ActionHandler(1, appController.backupManager, VaultSyncManager.class, "writeExport", "writeExport(Landroid/net/Uri;)V", 0, (byte) 4);
                        VaultActionRef importFile = new VaultActionRef(3, appController.backupManager, VaultSyncManager.class, "importFile", "importFile(Landroid/net/Uri;Ljava/lang/String;Z)V", 0, (byte) 9);
                        RemoteBrowserSuspendLambda upload = new RemoteBrowserSuspendLambda(2, appController.backupManager, VaultSyncManager.class, "upload", "upload(Ljava/lang/String;Z)V", 0, (byte) 14);
                        RemoteBrowserSuspendLambda download = new RemoteBrowserSuspendLambda(2, appController.backupManager, VaultSyncManager.class, "download", "download(Ljava/lang/String;Z)V", 0, (byte) 15);
                        // Arguments are passed in a different order from the build order:
                        // writeExport, importFile, upload and download follow prepareExport
                        // directly.
                        VaultActions backupActions = new VaultActions(saveWebDavConfig, clearWebDavConfig, prepareExport, writeExport, importFile, upload, download, commitImport, cancelBackup, confirmUpload, listHistory, restore, forget, refreshPasswords);
                        // Five parameters, including a boolean and an EditorSaveOperation. Unlike
                        // the other references, no trailing byte is passed.
                        QuinaryReference saveSnippet = new QuinaryReference(5, appController, SessionViewModel.class, "saveSnippet", "saveSnippet(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZLwebsite/sung/mangossh/presentation/EditorSaveOperation;)V", 0);
                        // Reuses sessionAction, the tag-19 $sessionState callback, so this group
                        // and the settings branch share one object.
                        SnippetSettingsCallbacks snippetActions = new SnippetSettingsCallbacks(saveSnippet, sessionAction);
                        ActionHandler beginBrowserEnrollment = new ActionHandler(1, appController, SessionViewModel.class, "beginEmbeddedTsnetBrowserEnrollment", "beginEmbeddedTsnetBrowserEnrollment(Ljava/lang/String;)V", 0, (byte) 6);
                        // The first parameter is a char array, not a String.
                        RemoteBrowserSuspendLambda beginAuthKeyEnrollment = new RemoteBrowserSuspendLambda(2, appController, SessionViewModel.class, "beginEmbeddedTsnetAuthKeyEnrollment", "beginEmbeddedTsnetAuthKeyEnrollment([CLjava/lang/String;)V", 0, (byte) 16);
                        NullaryReference logoutEmbeddedTsnet = new NullaryReference(0, appController, SessionViewModel.class, "logoutEmbeddedTsnet", "logoutEmbeddedTsnet()V", 0, (byte) 2);
                        ActionHandler setTsnetDeviceBrowsing = new ActionHandler(1, appController, SessionViewModel.class, "setTsnetDeviceBrowsing", "setTsnetDeviceBrowsing(Z)V", 0, (byte) 7);
                        Function1 secondHostAction = hostCallbacks.second;
                        Function1 thirdHostAction = hostCallbacks.third;
                        Function1 firstHostAction = hostCallbacks.first;
                        // The three host callbacks go into TsnetActions as first, second, third,
                        // read back from the same triple used in the change check.
                        TsnetActions tsnetActions = new TsnetActions(beginBrowserEnrollment, beginAuthKeyEnrollment, logoutEmbeddedTsnet, setTsnetDeviceBrowsing, firstHostAction, secondHostAction, thirdHostAction);
                        NullaryReference checkForUpdates = new NullaryReference(0, appController, SessionViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, (byte) 3);
                        NullaryReference downloadUpdate = new NullaryReference(0, appController, SessionViewModel.class, "downloadUpdate", "downloadUpdate()V", 0, (byte) 4);
                        NullaryReference cancelUpdateDownload = new NullaryReference(0, appController, SessionViewModel.class, "cancelUpdateDownload", "cancelUpdateDownload()V", 0, (byte) 5);
                        // ContextAction takes (controller, context) for tag 2 but (context,
                        // controller) for tags 3 and 4.
                        ContextAction updateAction = new ContextAction(appController, context, (byte) 2);
                        NullaryReference dismissUpdateNotice = new NullaryReference(0, appController, SessionViewModel.class, "dismissUpdateNotice", "dismissUpdateNotice()V", 0, (byte) 6);
                        ActionHandler setAutomaticUpdateCheckEnabled = new ActionHandler(1, appController, SessionViewModel.class, "setAutomaticUpdateCheckEnabled", "setAutomaticUpdateCheckEnabled(Z)V", 0, (byte) 9);
                        ContextAction updateContextAction = new ContextAction(context, appController, (byte) 3);
                        // Seven update references, with the two ContextAction objects fourth and
                        // seventh.
                        UpdateSettingsActions updateActions = new UpdateSettingsActions(checkForUpdates, downloadUpdate, cancelUpdateDownload, updateAction, dismissUpdateNotice, setAutomaticUpdateCheckEnabled, updateContextAction);
                        ContextAction aboutContextAction = new ContextAction(context, appController, (byte) 4);
                        SettingsItemLambda aboutViewModelAction = new SettingsItemLambda(appController, (byte) 5);
                        // The about group pairs a ContextAction with tag 4 and a
                        // SettingsItemLambda with tag 5, both over the controller.
                        AboutActions aboutActions = new AboutActions(aboutContextAction, aboutViewModelAction);
                        // Ten groups in a fixed constructor order: appearance, terminal,
                        // shortcuts, connection, security, backup, snippets, tsnet, update, about.
                        actions = new SettingsCallbacks(appearanceActions, terminalActions, shortcutActions, connectionActions, securityActions, backupActions, snippetActions, tsnetActions, updateActions, aboutActions);
                        composer.l0(actions);
                    }
                    SettingsCallbacks settingsActions = (SettingsCallbacks) actions;
                    SettingsState settingsState = (SettingsState) this.$settingsState.getValue();
                    // The casts, not the field names, say what each state holds. $authState is
                    // read as AppearanceSettings, $fontState as ShortcutSettings, $colorState as
                    // ConnectionSettings, $scrollState as AppLockSettings and $exportState as
                    // ExportState. A mismatch throws ClassCastException only when this case runs.
                    ThemeSettings appearanceSettings = (ThemeSettings) this.$authState.getValue();
                    // Dynamic color is only available from API 31
                    boolean dynamicColorSupported = Build.VERSION.SDK_INT >= 31;
                    // The API flag is false below level 31 and true from 31 on. For example, level
                    // 30 gives false.
                    AppearanceUiState appearance = new AppearanceUiState(this.$shortcutStateValue, appearanceSettings, dynamicColorSupported);
                    TerminalAppearance terminalAppearance = (TerminalAppearance) this.$terminalSettingsState.getValue();
                    ThemeState terminalInput = (ThemeState) this.$themeState.getValue();
                    TerminalSettingsUiState terminal = new TerminalSettingsUiState(terminalAppearance, terminalInput);
                    FontState shortcutSettings = (FontState) this.$fontState.getValue();
                    // $themeState is read again; both reads see the same holder within this pass.
                    ThemeState shortcutInput = (ThemeState) this.$themeState.getValue();
                    ShortcutSettingsUiState shortcuts = new ShortcutSettingsUiState(shortcutSettings, shortcutInput);
                    ConnectionSettings connectionSettings = (ConnectionSettings) this.$colorState.getValue();
                    // Number.intValue narrows any numeric type; a Double 2.9 would become 2.
                    int connectionSetting = ((Number) this.$fontSizeState.getValue()).intValue();
                    TerminalTypeOption terminalType = (TerminalTypeOption) this.$shortcutState.getValue();
                    ConnectionSettingsUiState connection = new ConnectionSettingsUiState(connectionSettings, connectionSetting, terminalType);
                    AuthFlag appLock = (AuthFlag) this.$scrollState.getValue();
                    boolean securityFlag = ((Boolean) this.$keepScreenOnState.getValue()).booleanValue();
                    SecuritySettingsUiState security = new SecuritySettingsUiState(appLock, securityFlag);
                    // Same $settingsState holder as settingsState above, read a second time for
                    // the backup state.
                    SettingsState backupSettings = (SettingsState) this.$settingsState.getValue();
                    KeyringState webDav = (KeyringState) this.$keyringState.getValue();
                    VaultEntriesState backupStatus = (VaultEntriesState) this.$backupStatusState.getValue();
                    BackupSettingsUiState backup = new BackupSettingsUiState(backupSettings, webDav, backupStatus);
                    List snippets = (List) this.$passwordsState.getValue();
                    SnippetSettingsState snippetState = new SnippetSettingsState(snippets);
                    UpdateState enrollment = (UpdateState) this.$updateState.getValue();
                    String tsnetName = (String) this.$tsnetNameState.getValue();
                    String webDavUrl = (String) this.$webDavUrlState.getValue();
                    ExportState tsnetStatus = (ExportState) this.$exportState.getValue();
                    List tsnetConnections = (List) this.$connectionsState.getValue();
                    List tsnetFilters = (List) this.$filterState.getValue();
                    List tsnetPortForwards = (List) this.$portForwardsState.getValue();
                    // The tsnet state reads connections, filters and port forwards again, together
                    // with the WebDAV URL string.
                    TsnetSettingsUiState tsnet = new TsnetSettingsUiState(enrollment, tsnetName, webDavUrl, tsnetStatus, tsnetConnections, tsnetFilters, tsnetPortForwards);
                    UpdateStatus updateStatus = (UpdateStatus) this.$appUpdateState.getValue();
                    // installedVersion may be null; both values below fall back in that case.
                    BuildInfoHolder installedVersion = appController.updater.installedVersion;
                    String versionName;
                    // Falls back when nothing is installed. Example: null gives name "" and code
                    // 0. A version with a null name and code 42 gives "" and 42.
                    if (installedVersion != null) {
                        versionName = installedVersion.versionName;
                    } else {
                        versionName = null;
                    }
                    String shownVersionName = versionName == null ? "" : versionName;
                    long versionCode = installedVersion != null ? installedVersion.versionCode : 0L;
                    // Read from the controller's appContext, not from the composer's Context.
                    String buildRevision = appContext.getString(R.string.app_build_revision);
                    String buildDistribution = appContext.getString(R.string.app_build_distribution);
                    AboutInfo about = new AboutInfo(shownVersionName, versionCode, buildRevision, buildDistribution);
                    // SettingsScreen receives the controller as well as the state and callbacks.
                    // null and 8 are passed as given.
                    SettingsScreen.SettingsScreen(appController, new SettingsUiState(settingsState, appearance, terminal, shortcuts, connection, security, backup, snippetState, tsnet, updateStatus, about), settingsActions, null, composer, 8);
                    composer.p(false);
                    break;
                }
                default:
                    // A ScreenMode with ordinal above 3 reaches this throw.
                    throw HashUtils.noWhenBranch(544756380, composer, false);
            }
            // Two p(true) calls run after every branch, matching the two f0 calls made before the
            // switch.
            composer.p(true);
            composer.p(true);
        } else {
            // When T returns false, only W runs: no layout or callbacks are built, and Unit is
            // still returned.
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
