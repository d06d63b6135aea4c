package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import org.connectbot.terminal.TerminalSnapshot;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import website.sung.mangossh.R;

/**
 * The session terminal screen's tools under its input line: the extra-keys bar of the configured
 * shortcuts, paste from the clipboard (a paste that needs it is asked about first), copy and share
 * of the screen's text or of a chosen range of rows, and the links on the screen, each opened by
 * the app that views it.
 */
final class TerminalTools {
    private TerminalTools() {
    }

    /** What the tools of one terminal keep between compositions. */
    static final class State {
        final org.connectbot.terminal.a terminal;
        /** The modifiers latched on the bar, which typed input uses too. */
        final ModifierKeyState modifiers = new ModifierKeyState();
        /** The paste waiting for confirmation (PendingPaste), or null. */
        final MutableValue pending = MathUtils.stateOf(null);
        /** The session id of the last paste refused for its control characters, or null. */
        final MutableValue refused = MathUtils.stateOf(null);
        /** True while the clipboard is being read for a paste. */
        final MutableValue pasting = MathUtils.stateOf(false);
        /** The chosen rows, in line mode. */
        final SelectionController selection = new SelectionController();
        /** Whether the rows are offered for choosing. */
        final MutableValue choosing = MathUtils.stateOf(false);
        /** Whether the next chosen row ends the range started at the last one. */
        final MutableValue anchored = MathUtils.stateOf(false);

        State(org.connectbot.terminal.a terminal) {
            this.terminal = terminal;
        }
    }

    /** The tools' state for terminal, made anew when the screen shows another terminal. */
    static State remember(org.connectbot.terminal.a terminal, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (!(slot instanceof State) || ((State) slot).terminal != terminal) {
            slot = new State(terminal);
            composer.updateRememberedValue(slot);
        }
        return (State) slot;
    }

    /** Whether a session, by its id as the terminal sessions count it, is open. */
    static final class OpenSessions implements TerminalSessions {
        final SessionViewModel viewModel;

        OpenSessions(SessionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public boolean isOpen(long sessionId) {
            for (Object item : (List) this.viewModel.stream.sessions.getValue()) {
                LiveSession session = (LiveSession) item;
                if (session.getId().equals(String.valueOf(sessionId))) {
                    return session.getState() == SessionState.OPEN;
                }
            }
            return false;
        }
    }

    /**
     * The tools for the session sessionId (null once it has left the list), with the terminal
     * settings behaviour; input goes out only while open.
     */
    static void show(State state, SessionViewModel viewModel, String sessionId, boolean open, TerminalSnapshot snapshot, ThemeState behaviour,
            UiComposer composer) {
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        FontState shortcuts = (FontState) StateCollection.collectAsState(viewModel.shortcutRepository.state, composer).getValue();
        long id = sessionId != null ? Long.parseLong(sessionId) : -1L;
        OpenSessions sessions = new OpenSessions(viewModel);

        boolean barPastes = false;
        composer.startReplaceGroup(-1208323640);
        for (Object entry : shortcuts.items) {
            TerminalShortcutItem item = (TerminalShortcutItem) entry;
            if (!item.visible) {
                continue;
            }
            barPastes |= item.action == PasteAction.INSTANCE;
            composer.startMovableGroup(-1208323641, item.id);
            String label = ShortcutFormatter.labelFor(item, composer);
            if (item.action instanceof ModifierAction && state.modifiers.getActiveModifiers().contains(((ModifierAction) item.action).modifier)) {
                label = StringResources.formatString(R.string.terminal_modifier_latched, new Object[]{label}, composer);
            }
            boolean enabled = open && (item.action != PasteAction.INSTANCE || !Boolean.TRUE.equals(state.pasting.getValue()));
            ScreenRows.button(label, "terminal_shortcut_" + item.id, enabled, () -> {
                if (item.action == PasteAction.INSTANCE) {
                    paste(state, viewModel, sessions, id, context);
                } else {
                    TerminalShortcutKeys.send(item.action, TerminalShortcutKeys.handler(state.terminal, state.modifiers, behaviour));
                }
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        composer.end(false);

        // Paste has a button of its own while the bar shows none.
        ScreenRows.part(-1208323649, !barPastes, () -> ScreenRows.button(StringResources.stringResource(R.string.pin_entry_paste, composer),
                "terminal_paste", open && !Boolean.TRUE.equals(state.pasting.getValue()), () -> {
                    paste(state, viewModel, sessions, id, context);
                    return Unit.INSTANCE;
                }, composer), composer);
        ScreenRows.part(-1208323642, Long.valueOf(id).equals(state.refused.getValue()),
                () -> ScreenRows.text(StringResources.stringResource(R.string.terminal_paste_refused, composer), "terminal_paste_refused", composer), composer);
        PendingPaste pending = (PendingPaste) state.pending.getValue();
        ScreenRows.part(-1208323643, pending != null && pending.getSessionId() == id, () -> {
            ScreenRows.text(StringResources.formatString(R.string.terminal_paste_confirm, new Object[]{pending.getPaste().getByteCount()}, composer), "terminal_paste_question", composer);
            ScreenRows.text(pending.getPaste().getData(), "terminal_paste_text", composer);
            ScreenRows.button(StringResources.stringResource(R.string.fm_confirm, composer), "terminal_paste_confirm", open, () -> {
                state.pending.setValue(null);
                // Sent only if the session is still open now and when the paste runs.
                state.terminal.paste(pending.getPaste().getData(), new PasteCallback(sessions, id, (byte) 2));
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "terminal_paste_cancel", true, () -> {
                state.pending.setValue(null);
                return Unit.INSTANCE;
            }, composer);
        }, composer);

        text(state, viewModel, snapshot, context, composer);
        links(state, viewModel, snapshot, behaviour.autoDetectUrls, context, composer);
    }

    /**
     * Reads the clipboard for a paste into session id: sent at once, kept for confirmation or
     * refused as the clipboard paste decides.
     */
    static void paste(State state, SessionViewModel viewModel, TerminalSessions sessions, long id, Context context) {
        state.refused.setValue(null);
        state.pasting.setValue(true);
        ClipboardAccess clipboard = new ClipboardAccess(context);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT,
                (scope, continuation) -> KeyLoadActionKt.keyLoadClipboardAction(sessions, clipboard, id, state.terminal, state.refused,
                        state.pending, state.pasting, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Copy and share of the chosen rows, or of the whole screen while none are chosen, and the
     * choosing of rows: the first row picked starts the range, the next one ends it.
     */
    private static void text(State state, SessionViewModel viewModel, TerminalSnapshot snapshot, Context context, UiComposer composer) {
        SelectionRange chosen = state.selection.getSelection();
        ScreenRows.button(StringResources.stringResource(R.string.fm_copy, composer), "terminal_copy", snapshot != null, () -> {
            new ClipboardAccess(context).setEntry(new ClipEntry(ClipData.newPlainText("", textOf(state, snapshot))));
            // As after a copy of a selection, the rows are no longer chosen.
            state.selection.reset();
            state.choosing.setValue(false);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.terminal_share, composer), "terminal_share", snapshot != null, () -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, textOf(state, snapshot));
            if (!(context instanceof Activity)) {
                send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(Intent.createChooser(send, null));
            } catch (ActivityNotFoundException e) {
                viewModel.showMessage(R.string.message_key_share_unavailable);
            }
            state.choosing.setValue(false);
            return Unit.INSTANCE;
        }, composer);
        boolean choosing = Boolean.TRUE.equals(state.choosing.getValue());
        ScreenRows.button(StringResources.stringResource(R.string.terminal_select_rows, composer), "terminal_select", snapshot != null, () -> {
            state.choosing.setValue(!choosing);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323644, chosen != null && snapshot != null, () -> {
            ScreenRows.text(state.selection.getSelectedText(snapshot), "terminal_selection", composer);
            ScreenRows.button(StringResources.stringResource(R.string.terminal_selection_clear, composer), "terminal_selection_clear", true, () -> {
                state.selection.reset();
                state.anchored.setValue(false);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        composer.startReplaceGroup(-1208323645);
        if (choosing && snapshot != null) {
            for (int row = 0; row < snapshot.lines.size(); row++) {
                String line = StringsKt.trimEnd(((TerminalLine) snapshot.lines.get(row)).getText()).toString();
                if (line.trim().isEmpty()) {
                    continue;
                }
                composer.startMovableGroup(-1208323646, row);
                int picked = row;
                ScreenRows.button(line, "terminal_select_row_" + row, true, () -> {
                    choose(state, snapshot, picked);
                    return Unit.INSTANCE;
                }, composer);
                composer.end(false);
            }
        }
        composer.end(false);
    }

    /** Starts the range at screen row [row], or ends the range started before there. */
    private static void choose(State state, TerminalSnapshot snapshot, int row) {
        SelectionRange current = state.selection.getSelection();
        if (current != null && Boolean.TRUE.equals(state.anchored.getValue())) {
            // Rows count the scrollback first, as the selection's do.
            int end = snapshot.scrollback.size() + row;
            state.selection.setSelection(SelectionRange.copy(current, 0, 0, end, 0, 11));
            state.anchored.setValue(false);
        } else {
            state.selection.startSelection(row, 0, snapshot.columns, LineSelection.INSTANCE, snapshot, 0);
            state.selection.stopDragging();
            state.anchored.setValue(true);
        }
    }

    /** The chosen rows' text, or the whole screen's while none are chosen. */
    private static String textOf(State state, TerminalSnapshot snapshot) {
        if (state.selection.getSelection() != null) {
            return state.selection.getSelectedText(snapshot);
        }
        SelectionController all = new SelectionController();
        all.startSelection(0, 0, snapshot.columns, LineSelection.INSTANCE, snapshot, 0);
        all.setSelection(SelectionRange.copy(all.getSelection(), 0, 0, snapshot.scrollback.size() + snapshot.rows - 1, 0, 11));
        return all.getSelectedText(snapshot);
    }

    /** The links on the screen (plain URLs only with detectUrls), each a button that opens it. */
    private static void links(State state, SessionViewModel viewModel, TerminalSnapshot snapshot, boolean detectUrls, Context context, UiComposer composer) {
        List<HyperlinkEntry> links = HyperlinkEntry.find(state.terminal, snapshot, detectUrls);
        composer.startReplaceGroup(-1208323647);
        if (!links.isEmpty()) {
            ScreenRows.text(StringResources.stringResource(R.string.terminal_links, composer), "terminal_links", composer);
        }
        for (int i = 0; i < links.size(); i++) {
            HyperlinkEntry link = links.get(i);
            composer.startMovableGroup(-1208323648, link.url);
            ScreenRows.button(link.url, "terminal_link_" + i, true, () -> {
                Intent view = new Intent(Intent.ACTION_VIEW, link.uri());
                if (!(context instanceof Activity)) {
                    view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(view);
                } catch (ActivityNotFoundException e) {
                    viewModel.showMessage(R.string.terminal_link_no_app);
                }
                return Unit.INSTANCE;
            }, composer);
            composer.end(false);
        }
        composer.end(false);
    }
}
