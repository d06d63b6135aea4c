package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * The app's root screen (SessionChannel.MainContent): the top bar with the title and the current
 * screen's subtitle, the navigation between the four screens, and the selected screen
 * ({@link AppContent}); instead of these, the terminal of the session opened on the hosts screen
 * ({@link SessionTerminalScreen}), the host editor while a host is open for editing
 * (ComposeUtilsKt.ConnectionTabContent), the remote text editor while it holds a file ({@link RemoteEditorScreen}),
 * or the remote file browser while one is open. Requests from
 * outside (the session notification's intents) select the hosts screen, where the open sessions
 * are, and show the terminal of the session they name when it has one. A question a connecting
 * session asks (a host key to trust, a password or other answers) takes the place of all these
 * until it is answered.
 * While the app is locked, a PIN lock screen is shown instead of all of it.
 * While a protected action waits for the PIN, a dialog over the app asks for it.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static void Content(SessionViewModel viewModel, Function0 onUnlock, Function1 requestPermission, AppLanguage language, Function1 setLanguage, Composer composer, int changed) {
        composer.startRestartGroup(1386491722);
        // While the app is locked, the lock screen takes the place of all its content.
        boolean locked = (Boolean) collect(viewModel.appLockController.locked, composer).getValue();
        if (locked) {
            composer.startReplaceGroup(-1826310947);
            lockScreen(viewModel, onUnlock, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1826310948);
            appContent(viewModel, onUnlock, requestPermission, language, setLanguage, composer);
            reauthentication(viewModel, composer);
            composer.end(false);
        }
        composer.endRestartGroup();
    }

    /**
     * The lock screen: the PIN pad, whose PIN goes to the view model's unlock, the wrong-PIN or
     * back-off message, and the biometric unlock button when onUnlock is given.
     */
    private static void lockScreen(SessionViewModel viewModel, Function0 onUnlock, Composer composer) {
        PinVerificationState pinState = (PinVerificationState) collect(viewModel.appLockController.lockTimerHolder, composer).getValue();
        String status = pinStatus(pinState, composer);
        Function1 onPinEntered = pin -> {
            viewModel.unlockWithPin((String) pin);
            return Unit.INSTANCE;
        };
        // Typing again clears the wrong-PIN message.
        Function0 onPinChanged = () -> {
            viewModel.dismissPinError();
            return Unit.INSTANCE;
        };
        // Icon and pinLength are left to their defaults (bits 0x400 and 0x1000): any PIN of 4 or
        // more digits, submitted with the confirm key.
        PinEntryKt.PinEntryField(StringResources.stringResource(R.string.app_lock_title, composer),
                StringResources.stringResource(R.string.app_lock_description, composer), onPinEntered, p62.a,
                status, status != null, pinPadEnabled(pinState), StringResources.stringResource(R.string.app_lock_use_biometrics, composer),
                onUnlock, onUnlock != null, null, onPinChanged, null, composer, 0, 0, 0x1400);
    }

    /** The back-off or wrong-PIN message of a PIN pad, null when there is none. */
    private static String pinStatus(PinVerificationState pinState, Composer composer) {
        if (pinState.cooldownSeconds > 0) {
            return StringResources.format(R.string.app_lock_retry_in, new Object[]{pinState.cooldownSeconds}, composer);
        }
        return pinState.incorrect ? StringResources.stringResource(R.string.app_lock_wrong_pin, composer) : null;
    }

    /** A PIN pad takes digits only while no PIN is being checked and no back-off runs. */
    private static boolean pinPadEnabled(PinVerificationState pinState) {
        return !pinState.busy && pinState.cooldownSeconds == 0;
    }

    /**
     * While a protected action waits for the PIN (the lock controller's reauthState), the PIN pad in a
     * dialog over the app: its PIN answers the waiting request (verifySensitiveAction), which then
     * runs; Cancel, or dismissing the dialog, drops it (cancelReauthentication).
     */
    private static void reauthentication(SessionViewModel viewModel, Composer composer) {
        boolean asked = (Boolean) collect(viewModel.appLockController.reauthStateHolder, composer).getValue();
        ScreenRows.part(-1826310949, asked, () -> {
            Function0 cancel = () -> {
                viewModel.cancelReauthentication();
                return Unit.INSTANCE;
            };
            kotlin.jvm.functions.Function2 pad = (padComposer, changed) -> {
                PinVerificationState pinState = (PinVerificationState) collect(viewModel.appLockController.lockTimerHolder, (Composer) padComposer).getValue();
                String status = pinStatus(pinState, (Composer) padComposer);
                Function1 onPinEntered = pin -> {
                    viewModel.verifySensitiveAction((String) pin);
                    return Unit.INSTANCE;
                };
                Function0 onPinChanged = () -> {
                    viewModel.dismissPinError();
                    return Unit.INSTANCE;
                };
                PinEntryKt.PinEntryField(StringResources.stringResource(R.string.reauth_title, (Composer) padComposer),
                        StringResources.stringResource(R.string.reauth_description, (Composer) padComposer), onPinEntered, p62.a,
                        status, status != null, pinPadEnabled(pinState), StringResources.stringResource(R.string.common_cancel, (Composer) padComposer),
                        cancel, true, null, onPinChanged, null, (Composer) padComposer, 0, 0, 0x1400);
                return Unit.INSTANCE;
            };
            PinEntryKt.PinScreenDialog(cancel, nn.W(-1826310950, pad, composer), composer, 0);
        }, (UiComposer) composer);
    }

    /** The app's content once it is unlocked. */
    private static void appContent(SessionViewModel viewModel, Function0 onUnlock, Function1 requestPermission, AppLanguage language, Function1 setLanguage, Composer composer) {
        // The screen's own state. The field names are AppContent's: the host being edited and the
        // host picked in the editor, the editor's command, the session a connect started (once the
        // notification permission was asked), and what a screen asked the root to confirm. The selected
        // screen, the host being edited and the host picked are saved (rememberSaveable), so a re-created activity
        // shows them again, with the draft the editor saves.
        MutableValue screenMode = (MutableValue) cd0.Q(new Object[0], (Function0) () -> kd0.O(ScreenMode.HOSTS), composer, 48);
        MutableValue hostsState = (MutableValue) cd0.Q(new Object[0], (Function0) () -> kd0.O(null), composer, 48);
        MutableValue selectedHostState = (MutableValue) cd0.Q(new Object[0], (Function0) () -> kd0.O(null), composer, 48);
        MutableValue commandState = remember(composer, null);
        MutableValue pendingState = remember(composer, null);
        // The session whose terminal is shown, set by the hosts screen's Open, by a connect once it has connected and by
        // OPEN_SESSION intents; or the saved item whose removal a screen asked to confirm (its remove puts the item's id here).
        MutableValue sessionState = remember(composer, null);

        Object request = StateCollection.collectAsState(viewModel.navigationRequests, composer).getValue();
        if (request != null) {
            Effects.sideEffect(new NavigationHandler(viewModel, request, screenMode, sessionState), composer);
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
        // The remote file browser (RemoteBrowserState), null while none is open.
        MutableValue browserState = collect(viewModel.browserState, composer);
        // The file open in the remote text editor (DraftRequest), null while none is.
        DraftRequest remoteFile = (DraftRequest) collect(viewModel.remoteEditor.state, composer).getValue();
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

        // The first question the sessions ask, in the order asked (AuthenticationData).
        List prompts = (List) collect(viewModel.stream.getPrompts().getPrompts(), composer).getValue();
        AuthenticationData prompt = prompts.isEmpty() ? null : (AuthenticationData) prompts.get(0);

        // The session the hosts screen opened, while it still has its terminal, takes the place of
        // the navigation and the selected screen.
        Object selected = sessionState.getValue();
        SessionRuntime runtime = selected instanceof String ? viewModel.stream.getRuntimes().get(selected) : null;
        org.connectbot.terminal.a terminal = runtime != null ? runtime.getTerminal() : null;
        // The session as listed (LiveSession), whose state the terminal screen shows.
        LiveSession listed = null;
        for (Object item : (List) sessionsState.getValue()) {
            if (((LiveSession) item).getId().equals(selected)) {
                listed = (LiveSession) item;
                break;
            }
        }
        // The session a connect on the hosts screen started (pendingState): its terminal opens once it has connected,
        // or ended without connecting; one closed meanwhile is no longer waited on.
        Object pending = pendingState.getValue();
        if (pending instanceof String) {
            LiveSession waited = null;
            for (Object item : (List) sessionsState.getValue()) {
                if (((LiveSession) item).getId().equals(pending)) {
                    waited = (LiveSession) item;
                }
            }
            boolean closed = !viewModel.stream.getRuntimes().containsKey(pending);
            if (closed || waited != null && waited.getState() != SessionState.CONNECTING) {
                Effects.sideEffect((Function0) () -> {
                    if (!closed) {
                        sessionState.setValue(pending);
                    }
                    pendingState.setValue(null);
                    return Unit.INSTANCE;
                }, composer);
            }
        }
        if (prompt != null) {
            composer.startReplaceGroup(1386491732);
            Scaffold.render(topBar, new PromptBody(viewModel, prompt), composer);
        } else if (remoteFile != null) {
            // A file of the browser opened for editing takes the place of the rest.
            composer.startReplaceGroup(1386491739);
            Scaffold.render(topBar, new RemoteEditorScreen(viewModel, remoteFile), composer);
        } else if (terminal != null) {
            composer.startReplaceGroup(1386491723);
            Scaffold.render(topBar, new SessionTerminalScreen(runtime.getProfile().name, terminal, sessionState, screenMode, viewModel, listed), composer);
        } else if (selected instanceof List || selected instanceof String && savedItemName(vault, (String) selected) != null) {
            // The saved items that a screen's remove named (one id, or the hosts chosen) wait for the user's answer.
            composer.startReplaceGroup(1386491740);
            List ids = selected instanceof List ? (List) selected : java.util.Collections.singletonList(selected);
            Scaffold.render(topBar, new RemovalBody(viewModel, ids, vault, sessionState), composer);
        } else if (hostsState.getValue() instanceof SessionRecord) {
            // The host the hosts screen opened for editing takes their place too.
            composer.startReplaceGroup(1386491725);
            hostEditor(viewModel, (SessionRecord) hostsState.getValue(), (SessionRecord) selectedHostState.getValue(), vault, hostsState, composer);
        } else {
            composer.startReplaceGroup(1386491724);
            Scaffold.render(topBar, new ScreenBody(viewModel, screenMode, browserState, body), composer);
        }
        composer.end(false);
    }

    /**
     * Opens the host editor from the hosts screen: on [host] to edit it, or on [template] to make a new host from
     * it. The editor's host is [host] or [template], the template is remembered as the picked host, and any
     * command the editor held is cleared. With neither (the hosts screen's new server), the editor opens on an
     * empty new host. The mask marks which of the two records the caller left out.
     */
    static void applySessions(MutableValue editing, MutableValue command, MutableValue picked, SessionRecord host, SessionRecord template, int mask) {
        editing.setValue(host != null ? host : template != null ? template : HostEditorState.empty().toRecord(java.util.UUID.randomUUID().toString()));
        picked.setValue(template);
        command.setValue(null);
    }

    /**
     * The host editor the hosts screen opened (ComposeUtilsKt.ConnectionTabContent): on editing when it is a saved
     * host, else on a new host, made from template when the hosts screen gave one. Save stores the draft through the
     * view model and closes the editor once it is stored; a failure shows under it. Closing cancels a save still
     * running.
     */
    private static void hostEditor(SessionViewModel viewModel, SessionRecord editing, SessionRecord template, VaultSnapshot vault,
            MutableValue hostsState, Composer composer) {
        boolean stored = false;
        for (Object item : vault.profiles) {
            stored |= ((SessionRecord) item).id.equals(editing.id);
        }
        MutableValue saving = remember(composer, null);
        ScreenRows.saveOutcome(1386491742, saving, "host_editor_failure", () -> hostsState.setValue(null), (UiComposer) composer);
        ConnectionSettings defaults = (ConnectionSettings) collect(viewModel.terminalRepository.state, composer).getValue();
        Function0 onClose = () -> {
            EditorSaveOperation running = (EditorSaveOperation) saving.getValue();
            if (running != null) {
                running.cancel();
            }
            hostsState.setValue(null);
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2 onSave = (draft, probe) -> {
            EditorSaveOperation operation = new EditorSaveOperation();
            saving.setValue(operation);
            viewModel.saveHost(((HostEditorState) draft).toRecord(java.util.UUID.randomUUID().toString()), operation);
            return Unit.INSTANCE;
        };
        ComposeUtilsKt.ConnectionTabContent(vault.profiles, () -> defaults, stored && template == null ? editing : null, vault.keys, vault.snippets,
                onClose, onSave, template, vault.authentications, (UiComposer) composer, 0);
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

    /** The navigation buttons above the selected screen, or the remote file browser in their place while it is open. */
    private static final class ScreenBody implements kotlin.jvm.functions.Function3 {
        final SessionViewModel viewModel;
        final MutableValue screenMode;
        final MutableValue browserState;
        final AppContent content;

        ScreenBody(SessionViewModel viewModel, MutableValue screenMode, MutableValue browserState, AppContent content) {
            this.viewModel = viewModel;
            this.screenMode = screenMode;
            this.browserState = browserState;
            this.content = content;
        }

        @Override
        public Object invoke(Object padding, Object composerObj, Object changed) {
            UiComposer composer = (UiComposer) composerObj;
            RemoteBrowserState browser = (RemoteBrowserState) this.browserState.getValue();
            ScreenRows.part(1386491723, browser != null, () -> remoteBrowser(this.viewModel, browser, composer), composer);
            ScreenRows.part(1386491724, browser == null, () -> {
                Function1 select = new ActionFactory(this.screenMode, (byte) 15);
                SegmentedButtons.row(new LambdaDispatcher(this.screenMode.getValue(), select, (byte) 6), composer);
                this.content.invoke(padding, composer, 0);
                ScreenRows.part(1386491741, this.screenMode.getValue() == ScreenMode.HOSTS, () -> {
                    hostSort(this.viewModel, composer);
                    hostSearch(this.viewModel, composer);
                    sshConfigImport(this.viewModel, composer);
                }, composer);
            }, composer);
            return Unit.INSTANCE;
        }
    }

    /** The hosts screen's sort orders (Sections.renderSortMode); the one chosen goes to the view model's setHostSortMode. */
    private static void hostSort(SessionViewModel viewModel, UiComposer composer) {
        SortMode sortMode = (SortMode) StateCollection.collectAsState(viewModel.sortPreferences.state, composer).getValue();
        // The method reference is remembered until a different view model arrives.
        boolean changed = composer.changedInstance(viewModel);
        Object setSortMode = composer.rememberedValue();
        if (changed || setSortMode == ComposerSlots.EMPTY) {
            setSortMode = new RemoteCommandLambda(1, viewModel, SessionViewModel.class, "setHostSortMode", "setHostSortMode(Lwebsite/sung/mangossh/domain/HostSortMode;)V", 0, (byte) 26);
            composer.updateRememberedValue(setSortMode);
        }
        Sections.renderSortMode(sortMode, (Function1) setSortMode, composer, 0);
    }

    /** The hosts screen's search field: the hosts shown are those whose name, address or user holds its text. */
    private static void hostSearch(SessionViewModel viewModel, UiComposer composer) {
        String query = (String) StateCollection.collectAsState(viewModel.searchQuery, composer).getValue();
        Function1 onChange = text -> {
            viewModel.searchQuery.setValue((String) text);
            return Unit.INSTANCE;
        };
        ScreenRows.field(query, onChange, "hosts_search", true, 1, composer);
    }

    /**
     * The hosts screen's ssh_config import: its button opens the import dialog (ComposeUtils.ConnectionList, over the
     * saved authentications and hosts), whose confirm adds the hosts read from the picked file.
     */
    private static void sshConfigImport(SessionViewModel viewModel, UiComposer composer) {
        MutableValue importing = ScreenRows.remember(false, composer);
        ScreenRows.button(StringResources.stringResource(R.string.ssh_config_import_short, composer), "hosts_import", true, () -> {
            importing.setValue(true);
            return Unit.INSTANCE;
        }, composer);
        VaultSnapshot vault = (VaultSnapshot) viewModel.container.vault.getSnapshot().getValue();
        ScreenRows.part(1386491742, (Boolean) importing.getValue(), () -> ComposeUtils.ConnectionList(vault.authentications, vault.profiles, records -> {
            viewModel.importHosts((List) records);
            importing.setValue(false);
            return Unit.INSTANCE;
        }, () -> {
            importing.setValue(false);
            return Unit.INSTANCE;
        }, composer, 0), composer);
    }

    /** The name shown for the saved host, authentication, key, snippet or forward [id], or null when none has it. */
    static String savedItemName(VaultSnapshot vault, String id) {
        for (Object item : vault.profiles) if (((SessionRecord) item).id.equals(id)) return ((SessionRecord) item).name;
        for (Object item : vault.authentications) if (((TrackRef) item).id.equals(id)) return ((TrackRef) item).name;
        for (Object item : vault.keys) if (((KeyEntry) item).id.equals(id)) return ((KeyEntry) item).name;
        for (Object item : vault.snippets) if (((SnippetEntry) item).id.equals(id)) return ((SnippetEntry) item).name;
        for (Object item : vault.portForwards) if (((PortForwardRule) item).id.equals(id)) return RefreshablePaddingList.summary((PortForwardRule) item);
        return null;
    }

    /** Asks before saved items go: remove permanently removes them, keep leaves them; either answer closes the question. */
    private static final class RemovalBody implements kotlin.jvm.functions.Function3 {
        final SessionViewModel viewModel;
        final List ids;
        final VaultSnapshot vault;
        final MutableValue request;

        RemovalBody(SessionViewModel viewModel, List ids, VaultSnapshot vault, MutableValue request) {
            this.viewModel = viewModel;
            this.ids = ids;
            this.vault = vault;
            this.request = request;
        }

        @Override
        public Object invoke(Object padding, Object composerObj, Object changed) {
            UiComposer composer = (UiComposer) composerObj;
            for (Object id : this.ids) {
                ScreenRows.text(savedItemName(this.vault, (String) id), "remove_item", composer);
            }
            ScreenRows.button(StringResources.stringResource(R.string.ui_remove_permanently, composer), "remove_confirm", true, () -> {
                this.viewModel.removeVaultItems(this.ids);
                this.request.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.ui_keep, composer), "remove_keep", true, () -> {
                this.request.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            return Unit.INSTANCE;
        }
    }

    /** The open question: a host key to trust, or the fields of an authentication prompt. */
    private static final class PromptBody implements kotlin.jvm.functions.Function3 {
        final SessionViewModel viewModel;
        final AuthenticationData prompt;

        PromptBody(SessionViewModel viewModel, AuthenticationData prompt) {
            this.viewModel = viewModel;
            this.prompt = prompt;
        }

        @Override
        public Object invoke(Object padding, Object composerObj, Object changed) {
            UiComposer composer = (UiComposer) composerObj;
            // Each question remembers its own answers.
            composer.startMovableGroup(1386491733, this.prompt.getRequestId());
            ScreenRows.part(1386491734, this.prompt instanceof HostKeyPrompt, () -> hostKeyPrompt(this.viewModel, (HostKeyPrompt) this.prompt, composer), composer);
            ScreenRows.part(1386491735, this.prompt instanceof AuthenticationPrompt,
                    () -> authenticationPrompt(this.viewModel, (AuthenticationPrompt) this.prompt, composer), composer);
            composer.end(false);
            return Unit.INSTANCE;
        }
    }

    /**
     * A host key to trust: the title by its status, then why it is asked with the server, the
     * fingerprint and the keys trusted before; connect trusts it, cancel refuses it.
     */
    private static void hostKeyPrompt(SessionViewModel viewModel, HostKeyPrompt prompt, UiComposer composer) {
        new HostKeyDialogContent(prompt, (byte) 1).invoke(composer, 0);
        // The explanation shows the fingerprint too (variant 0).
        new HostKeyDialogContent(prompt, (byte) 2).invoke(composer, 0);
        ScreenRows.button(StringResources.stringResource(R.string.common_connect, composer), "prompt_accept", true, () -> {
            viewModel.stream.answerHostKey(prompt.requestId, true);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "prompt_reject", true, () -> {
            viewModel.stream.answerHostKey(prompt.requestId, false);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The input type of a field answered "true" or "false" (the remember-password toggle). */
    private static final int TOGGLE_INPUT = 8;

    /**
     * An authentication prompt: its title and instruction, a text field under its label for each
     * field (a switch for a toggle), then OK with the answers in field order, or cancel refusing it.
     */
    private static void authenticationPrompt(SessionViewModel viewModel, AuthenticationPrompt prompt, UiComposer composer) {
        ScreenRows.text(UiTexts.resolve(prompt.title, composer), "prompt_title", composer);
        ScreenRows.part(1386491736, prompt.instruction != null, () -> ScreenRows.text(UiTexts.resolve(prompt.instruction, composer), "prompt_instruction", composer), composer);
        List<MutableValue> answers = new ArrayList<>();
        for (int i = 0; i < prompt.fields.size(); i++) {
            PromptField field = (PromptField) prompt.fields.get(i);
            String tag = "prompt_field_" + i;
            boolean toggle = field.getInputType() == TOGGLE_INPUT;
            MutableValue answer = ScreenRows.remember(toggle ? "false" : "", composer);
            answers.add(answer);
            ScreenRows.text(UiTexts.resolve(field.getLabel(), composer), tag + "_label", composer);
            ScreenRows.part(1386491737, toggle, () -> SwitchComponents.toggle("true".equals(answer.getValue()), (Function1) checked -> {
                answer.setValue(String.valueOf(checked));
                return Unit.INSTANCE;
            }, ModifierFactory.testTag(BaseModifier.INSTANCE, tag), true, null, composer, 0, 0), composer);
            // An answer the server asks for without echo (a password) shows as dots.
            ScreenRows.part(1386491738, !toggle, () -> {
                if (field.getEcho()) {
                    ScreenRows.field(answer, tag, true, 1, composer);
                } else {
                    ScreenRows.secretField(answer, tag, composer);
                }
            }, composer);
        }
        ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "prompt_ok", true, () -> {
            List<String> values = new ArrayList<>();
            for (MutableValue answer : answers) {
                values.add((String) answer.getValue());
            }
            viewModel.stream.answerPrompt(prompt.requestId, values);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "prompt_cancel", true, () -> {
            viewModel.stream.answerPrompt(prompt.requestId, null);
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * The remote file browser: up to the parent folder, the title and the folder shown, close, a new
     * folder, then the folder's entries; a folder's row opens it, another entry's row opens it
     * (a link is followed, a text file opens in the editor), its box selects it, and its "⋯" opens or
     * closes its actions ({@link RemoteBrowserActions}), one entry's at a time.
     */
    private static void remoteBrowser(SessionViewModel viewModel, RemoteBrowserState state, UiComposer composer) {
        ScreenRows.button("\u2191", "remote_browser_up", !"/".equals(state.currentPath), () -> {
            viewModel.remoteBrowserUp();
            return Unit.INSTANCE;
        }, composer);
        // Home opens the folder the session started in, refresh lists the folder shown anew.
        ScreenRows.button("\u2302", "remote_browser_home", state.homePath != null && !state.homePath.equals(state.currentPath),
                new MenuActionTask(viewModel, (byte) 2), composer);
        ScreenRows.button("\u27f3", "remote_browser_refresh", true, new MenuActionTask(viewModel, (byte) 6), composer);
        ScreenRows.text(state.title, "remote-browser-title", composer);
        ScreenRows.text(state.currentPath, "remote_browser_path", composer);
        ScreenRows.button("\u2715", "remote_browser_close", true, () -> {
            viewModel.closeRemoteBrowser();
            return Unit.INSTANCE;
        }, composer);
        // The path of the entry whose actions are open, null while none is.
        MutableValue actionsOpen = ScreenRows.remember(null, composer);
        RemoteBrowserActions.newFolder(viewModel, state, composer);
        ScreenRows.part(1386491745, state.preview != null, () -> RemoteBrowserActions.preview(viewModel, state.preview, composer), composer);
        ScreenRows.part(1386491748, state.launch != null, () -> RemoteBrowserActions.launch(viewModel, state.launch, composer), composer);
        RemoteBrowserActions.upload(viewModel, composer);
        RemoteBrowserActions.selection(viewModel, state, composer);
        ScreenRows.part(1386491725, state.error != null, () -> ScreenRows.text(UserMessages.resolve(state.error, composer), "remote_browser_error", composer), composer);
        ScreenRows.part(1386491726, state.isLoading, () -> ScreenRows.text(StringResources.stringResource(R.string.fm_waiting, composer), "remote_browser_loading", composer), composer);
        ScreenRows.part(1386491727, !state.isLoading && state.error == null && state.entries.isEmpty(),
                () -> ScreenRows.text(StringResources.stringResource(R.string.ui_this_directory_is_empty, composer), "remote_browser_empty", composer), composer);
        for (Object item : state.entries) {
            RemoteFileEntry entry = (RemoteFileEntry) item;
            String tag = "remote_entry_" + entry.path;
            composer.startMovableGroup(1386491728, entry.path);
            boolean folder = entry.kind == FileKind.DIRECTORY;
            ScreenRows.part(1386491729, folder, () -> ScreenRows.button(entry.name, tag, true, () -> {
                viewModel.navigateRemoteBrowser(entry.path);
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.part(1386491730, !folder, () -> ScreenRows.button(entry.name, tag, true, () -> {
                viewModel.openRemoteEntry(entry);
                return Unit.INSTANCE;
            }, composer), composer);
            RemoteBrowserActions.select(viewModel, state, entry, composer);
            boolean open = entry.path.equals(actionsOpen.getValue());
            ScreenRows.button("\u22ef", "remote_entry_actions_" + entry.path, true, () -> {
                actionsOpen.setValue(open ? null : entry.path);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.part(1386491740, open, () -> RemoteBrowserActions.entry(viewModel, state, entry, actionsOpen, composer), composer);
            composer.end(false);
        }
        ScreenRows.part(1386491731, state.truncated, () -> ScreenRows.text(StringResources.getString(R.string.remote_file_directory_truncated,
                new Object[]{RemoteBrowsingKt.BROWSER_ENTRY_LIMIT}, composer), "remote_browser_truncated", composer), composer);
        RemoteBrowserActions.transfers(viewModel, composer);
    }

    /**
     * Runs after the composition that saw a request: OPEN_SESSIONS and OPEN_SESSION show the hosts
     * screen (OPEN_SESSIONS in place of a terminal shown), OPEN_SESSION also shows the session's
     * terminal when it has one; the request is then consumed.
     */
    private static final class NavigationHandler implements Function0 {
        final SessionViewModel viewModel;
        final Object request;
        final MutableValue screenMode;
        final MutableValue sessionState;

        NavigationHandler(SessionViewModel viewModel, Object request, MutableValue screenMode, MutableValue sessionState) {
            this.viewModel = viewModel;
            this.request = request;
            this.screenMode = screenMode;
            this.sessionState = sessionState;
        }

        @Override
        public Object invoke() {
            if (this.request instanceof OpenSessionRequest) {
                String sessionId = ((OpenSessionRequest) this.request).sessionId;
                SessionRuntime runtime = this.viewModel.stream.getRuntimes().get(sessionId);
                if (runtime != null && runtime.getTerminal() != null) {
                    this.sessionState.setValue(sessionId);
                }
                this.screenMode.setValue(ScreenMode.HOSTS);
            } else if (this.request instanceof OpenSessionsRequest) {
                // The sessions are listed on the hosts screen, so a terminal shown makes way for it.
                this.sessionState.setValue(null);
                this.screenMode.setValue(ScreenMode.HOSTS);
            }
            this.viewModel.navigationRequests.compareAndSet(this.request, null);
            return Unit.INSTANCE;
        }
    }
}
