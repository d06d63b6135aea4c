package unnamed;

import android.content.Context;

import java.util.List;

import org.connectbot.terminal.TerminalSnapshot;
import website.sung.mangossh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The selected session's terminal, shown by MainScreen in the main screen's place: the session's
 * name, the emulator's visible rows as text (their cells in the colours of the terminal settings), the area over
 * them that takes the keyboard's input ({@link TerminalTouchArea}), and a way back to the hosts
 * screen. Once the session has ended, its last rows stay with why it ended and a way to reconnect;
 * input is sent only while it is open.
 * Under the rows are the shortcut bar, paste, copy and share, and the links ({@link TerminalTools}).
 * Full screen leaves out the title and that bar. A drag over the rows scrolls back and a pinch zooms the font.
 */
final class SessionTerminalScreen implements Function3 {
    final String name;
    final org.connectbot.terminal.a terminal;
    final MutableValue sessionState;
    final MutableValue screenMode;
    final SessionViewModel viewModel;
    /** The session as listed; null once it has left the list. */
    final LiveSession session;

    SessionTerminalScreen(String name, org.connectbot.terminal.a terminal, MutableValue sessionState, MutableValue screenMode, SessionViewModel viewModel, LiveSession session) {
        this.name = name;
        this.terminal = terminal;
        this.sessionState = sessionState;
        this.screenMode = screenMode;
        this.viewModel = viewModel;
        this.session = session;
    }

    @Override
    public Object invoke(Object padding, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // Each snapshot the emulator publishes composes the rows again.
        TerminalSnapshot snapshot = (TerminalSnapshot) StateCollection.collectAsState(this.terminal.F.f, composer).getValue();
        // Full screen hides the title bar and the key bar until its button is pressed again.
        MutableValue immersive = ScreenRows.remember(false, composer);
        boolean full = (Boolean) immersive.getValue();
        ScreenRows.button(StringResources.stringResource(full ? R.string.terminal_exit_immersive_mode : R.string.terminal_enter_immersive_mode, composer),
                "terminal_immersive_toggle", true, () -> {
            immersive.setValue(!full);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323634, !full, () -> {
            ScreenRows.button(StringResources.stringResource(R.string.nav_hosts, composer), "terminal_back", true, () -> {
                this.sessionState.setValue(null);
                this.screenMode.setValue(ScreenMode.HOSTS);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.text(this.name, "terminal_title", composer);
        }, composer);
        // The terminal settings: keys, keep-screen-on and URL detection.
        ThemeState behaviour = (ThemeState) StateCollection.collectAsState(this.viewModel.preferenceStore.state, composer).getValue();
        TerminalSessionControls.render(this.viewModel, (String) this.sessionState.getValue(), this.session, this.sessionState, behaviour.keepScreenOn, composer);
        SessionState state = this.session != null ? this.session.getState() : SessionState.ENDED;
        ScreenRows.part(-1208323632, state == SessionState.ENDED, () -> {
            boolean failed = this.session != null && this.session.getError() != null;
            ScreenRows.text(StringResources.stringResource(failed ? R.string.session_ended_connection_failed : R.string.session_ended, composer), "terminal_ended", composer);
            // What Reconnect does: reattach to the host's tmux workspace, or start a new session.
            SessionRuntime runtime = this.session != null ? this.viewModel.stream.getRuntimes().get(this.session.getId()) : null;
            boolean workspace = runtime != null && runtime.getProfile().startup.mode != TmuxMode.DISABLED;
            new TerminalReconnectContent(null, workspace, false, null).invoke(composer, 0);
            ScreenRows.button(StringResources.stringResource(R.string.terminal_reconnect, composer), "terminal_reconnect", this.session != null, () -> {
                this.viewModel.reconnect(this.session.getId());
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        ScreenRows.part(-1208323633, state == SessionState.RECONNECTING,
                () -> ScreenRows.text(StringResources.stringResource(R.string.transfer_awaiting_reconnect, composer), "terminal_reconnecting", composer), composer);
        // Over the rows, a drag scrolls back through the scrollback and a pinch zooms the font (TerminalTouchArea);
        // the grid follows the area's size and, on each composition, the font and its size. The area holds the view the
        // keyboard types into, with the key settings and the bar's latched modifiers; the emulator takes the colours.
        // Another session's terminal gets an area of its own.
        MutableValue rowsBack = ScreenRows.remember(0, composer);
        TerminalTools.State tools = TerminalTools.remember(this.terminal, composer);
        SchemeInput palette = (SchemeInput) StateCollection.collectAsState(this.viewModel.settingsSink.palette, composer).getValue();
        // A new font or size composes the screen again, so the area fits the grid to it.
        StateCollection.collectAsState(this.viewModel.settingsStore.state, composer);
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        composer.startMovableGroup(-1208323636, this.terminal);
        ComposeUtilsKt.HostEditorItem(c -> new TerminalTouchArea(context, this.viewModel, this.terminal, rowsBack), ModifierFactory.testTag(BaseModifier.INSTANCE, "terminal_touch_area"), view -> {
            ((TerminalTouchArea) view).bind(behaviour, tools.modifiers, palette, state == SessionState.OPEN);
            // The keyboard's Paste pastes the clipboard as the bar's Paste does.
            ((TerminalTouchArea) view).input.setOnPasteRequest(() -> {
                TerminalTools.paste(tools, this.viewModel, new TerminalTools.OpenSessions(this.viewModel), this.session != null ? Long.parseLong(this.session.getId()) : -1L, context);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
        composer.startReplaceGroup(-1208323630);
        List lines = snapshot != null ? snapshot.lines : java.util.Collections.emptyList();
        List scrollback = snapshot != null ? snapshot.scrollback : java.util.Collections.emptyList();
        int back = Math.min((Integer) rowsBack.getValue(), scrollback.size());
        for (int row = 0; row < lines.size(); row++) {
            composer.startMovableGroup(-1208323631, row);
            int at = scrollback.size() - back + row;
            String text = ((TerminalLine) (at < scrollback.size() ? scrollback.get(at) : lines.get(at - scrollback.size()))).getText();
            ScreenRows.text(trimEnd(text), "terminal_row_" + row, composer);
            composer.end(false);
        }
        composer.end(false);
        ScreenRows.part(-1208323635, !full, () -> TerminalTools.show(tools, this.viewModel, this.session != null ? this.session.getId() : null,
                state == SessionState.OPEN, snapshot, behaviour, composer), composer);
        return Unit.INSTANCE;
    }

    /** The row without the blank cells after its last character. */
    private static String trimEnd(String text) {
        int end = text.length();
        while (end > 0 && (text.charAt(end - 1) == ' ' || text.charAt(end - 1) == 0)) {
            end--;
        }
        return text.substring(0, end);
    }
}
