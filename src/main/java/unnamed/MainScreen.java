package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's root screen (SessionChannel.MainContent): the top bar with the title and the current
 * screen's subtitle, the navigation between the four screens, and the selected screen
 * ({@link AppContent}). Requests from outside (the session notification's intents) select the
 * hosts screen, where the open sessions are, and remember the session they name.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static void Content(SessionViewModel viewModel, Function0 onUnlock, Function1 requestPermission, AppLanguage language, Function1 setLanguage, Composer composer, int changed) {
        composer.startRestartGroup(1386491722);
        // The screen's own state. The field names are AppContent's: the host being edited and the
        // host picked in the editor, the editor's command, a connection waiting for the
        // notification permission, and what a screen asked the root to confirm.
        MutableValue screenMode = remember(composer, ScreenMode.HOSTS);
        MutableValue hostsState = remember(composer, null);
        MutableValue selectedHostState = remember(composer, null);
        MutableValue commandState = remember(composer, null);
        MutableValue pendingState = remember(composer, null);
        MutableValue sessionState = remember(composer, null);
        // The session an OPEN_SESSION intent named, shown once the terminal screen asks for it.
        MutableValue openedSession = remember(composer, null);

        Object request = StateCollection.collectAsState(viewModel.navigationRequests, composer).getValue();
        if (request != null) {
            Effects.sideEffect(new NavigationHandler(viewModel, request, screenMode, openedSession), composer);
        }

        // A message for the user, when there is one, takes the subtitle's place in the top bar.
        Object statusMessage = StateCollection.collectAsState(viewModel.messages, composer).getValue();
        Object topBar = ComposableLambdas.rememberLambda(-1496129431, new ContentLambda(statusMessage, screenMode, (byte) 7), composer);

        // Whether the device can unlock with biometrics now: MainActivity passes onUnlock only then.
        MutableValue biometricState = derived(composer, onUnlock != null);
        // The lists the screens show straight from the vault.
        VaultSnapshot vault = (VaultSnapshot) StateCollection.collectAsState(viewModel.container.vault.getSnapshot(), composer).getValue();
        MutableValue keysState = derived(composer, vault.keys);
        MutableValue authenticationsState = derived(composer, vault.authentications);
        MutableValue portForwardsState = derived(composer, vault.portForwards);
        MutableValue webDavState = derived(composer, vault.webDavConfig);
        MutableValue snippetsState = derived(composer, vault.snippets);
        MutableValue sessionsState = collect(viewModel.stream.sessions, composer);
        // The argument order is AppContent's; the comments name what the screens read each state
        // as (HostsScreen, AuthenticationScreenContent, PortForwardsScreen, the settings states).
        AppContent body = new AppContent(viewModel, hostsState, selectedHostState, pendingState, requestPermission, setLanguage, language,
                screenMode,
                sessionsState,
                collect(viewModel.hosts, composer),
                biometricState,
                // The port forwards running (ForwardEntry): PortForwardsScreen's forwards.
                collect(viewModel.stream.getForwards().getForwards(), composer),
                collect(viewModel.pendingConnections, composer),
                collect(viewModel.visibleHosts, composer),
                collect(viewModel.settingsState, composer),
                commandState,
                sessionState,
                // KeyEntry: the authentication screen's keys.
                keysState,
                // TrackRef: the authentication screen's authentications.
                authenticationsState,
                // LiveSession: PortForwardsScreen's sessions.
                sessionsState,
                // PortForwardRule: PortForwardsScreen's rules.
                portForwardsState,
                collect(viewModel.themeRepository.state, composer),
                collect(viewModel.settingsStore.state, composer),
                collect(viewModel.preferenceStore.state, composer),
                collect(viewModel.shortcutRepository.state, composer),
                collect(viewModel.terminalRepository.state, composer),
                collect(viewModel.container.cacheSettings.cacheLimit, composer),
                collect(viewModel.terminalType, composer),
                collect(viewModel.appLockController.authFlags, composer),
                biometricState,
                webDavState,
                collect(viewModel.backupManager.uiState, composer),
                snippetsState,
                collect(viewModel.tsnetManager.getState(), composer),
                collect(viewModel.tsnetName, composer),
                collect(viewModel.tsnetManager.getControlUrl(), composer),
                collect(viewModel.tsnetManager.getSnapshot(), composer),
                collect(viewModel.updateStatus, composer));

        Scaffold.render(topBar, new ScreenBody(screenMode, body), composer);
        composer.endRestartGroup();
    }

    /**
     * Opens the host editor from the hosts screen: on [host] to edit it, or on [template] to make a new host from
     * it. The editor's host is [host] or [template], the template is remembered as the picked host, and any
     * command the editor held is cleared. The mask marks which of the two records the caller left out.
     */
    static void applySessions(MutableValue editing, MutableValue command, MutableValue picked, SessionRecord host, SessionRecord template, int mask) {
        editing.setValue(host != null ? host : template);
        picked.setValue(template);
        command.setValue(null);
    }

    private static MutableValue remember(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == ComposerSlots.EMPTY) {
            value = kd0.O(initial);
            composer.updateRememberedValue(value);
        }
        return (MutableValue) value;
    }

    /** A state that holds the value computed in this composition. */
    private static MutableValue derived(Composer composer, Object value) {
        MutableValue state = remember(composer, value);
        state.setValue(value);
        return state;
    }

    private static MutableValue collect(Object flow, Composer composer) {
        return StateCollection.collectAsState(flow, composer);
    }

    /** The navigation buttons above the selected screen. */
    private static final class ScreenBody implements kotlin.jvm.functions.Function3 {
        final MutableValue screenMode;
        final AppContent content;

        ScreenBody(MutableValue screenMode, AppContent content) {
            this.screenMode = screenMode;
            this.content = content;
        }

        @Override
        public Object invoke(Object padding, Object composerObj, Object changed) {
            Composer composer = (Composer) composerObj;
            Function1 select = new ActionFactory(this.screenMode, (byte) 15);
            SegmentedButtons.row(new LambdaDispatcher(this.screenMode.getValue(), select, (byte) 6), composer);
            this.content.invoke(padding, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs after the composition that saw a request: OPEN_SESSIONS and OPEN_SESSION show the hosts
     * screen, OPEN_SESSION also keeps the session's id; the request is then consumed.
     */
    private static final class NavigationHandler implements Function0 {
        final SessionViewModel viewModel;
        final Object request;
        final MutableValue screenMode;
        final MutableValue openedSession;

        NavigationHandler(SessionViewModel viewModel, Object request, MutableValue screenMode, MutableValue openedSession) {
            this.viewModel = viewModel;
            this.request = request;
            this.screenMode = screenMode;
            this.openedSession = openedSession;
        }

        @Override
        public Object invoke() {
            if (this.request instanceof OpenSessionRequest) {
                this.openedSession.setValue(((OpenSessionRequest) this.request).sessionId);
                this.screenMode.setValue(ScreenMode.HOSTS);
            } else if (this.request instanceof OpenSessionsRequest) {
                this.screenMode.setValue(ScreenMode.HOSTS);
            }
            this.viewModel.navigationRequests.compareAndSet(this.request, null);
            return Unit.INSTANCE;
        }
    }
}
