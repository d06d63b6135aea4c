package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import org.connectbot.terminal.TerminalSnapshot;
import org.connectbot.terminal.a;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The terminal: typed keys and IME text become bytes for the shell; output is painted into lines that links and selections read. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TerminalTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private a terminal;

    @Before
    public void setUp() {
        Handler main = new Handler(Looper.getMainLooper());
        terminal = new a(40, 5, 100, main, main);
        terminal.f = bytes -> {
            sent.write(bytes, 0, bytes.length);
            return Unit.INSTANCE;
        };
        TerminalRowPainter.attach(terminal);
    }

    private String sent() {
        shadowOf(Looper.getMainLooper()).idle();
        String text = new String(sent.toByteArray(), StandardCharsets.UTF_8);
        sent.reset();
        return text;
    }

    private TerminalSnapshot output(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        terminal.writeInput(bytes, 0, bytes.length);
        shadowOf(Looper.getMainLooper()).idle();
        return terminal.F.f.getValue();
    }

    private static void press(KeyInputHandler handler, int keyCode, int meta) {
        handler.onKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        handler.onKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, keyCode, 0, meta));
    }

    @Test
    public void typedKeysReachTheShellAsBytes() {
        ModifierKeyState modifiers = new ModifierKeyState();
        KeyInputHandler handler = new KeyInputHandler(terminal, modifiers);
        press(handler, KeyEvent.KEYCODE_L, 0);
        press(handler, KeyEvent.KEYCODE_S, 0);
        press(handler, KeyEvent.KEYCODE_ENTER, 0);
        press(handler, KeyEvent.KEYCODE_DPAD_UP, 0);
        press(handler, KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        assertEquals("ls\r\u001b[A\u0003", sent());

        // A modifier latched on the key bar applies to the next key only.
        modifiers.toggle(SortableItem.ALT);
        press(handler, KeyEvent.KEYCODE_B, 0);
        press(handler, KeyEvent.KEYCODE_B, 0);
        assertEquals("\u001bbb", sent());
        assertTrue(modifiers.getActiveModifiers().isEmpty());

        // Backspace sends DEL, or ^H in that Del key mode.
        press(handler, KeyEvent.KEYCODE_DEL, 0);
        handler.tabBehavior = DelKeyMode.CONTROL_H;
        press(handler, KeyEvent.KEYCODE_DEL, 0);
        assertEquals("\u007f\b", sent());
    }

    @Test
    public void imeTextIsSentAsUtf8AndWithLatchedCtrlAsControlCharacters() {
        ModifierKeyState modifiers = new ModifierKeyState();
        KeyInputHandler handler = new KeyInputHandler(terminal, modifiers);
        TerminalView view = new TerminalView(RuntimeEnvironment.getApplication(), handler);
        TerminalInputConnection connection = new TerminalInputConnection(view, view, false);
        connection.commitText("e\u0301t\u00e9 \u4e2d", 1);
        assertEquals("\u00e9t\u00e9 \u4e2d", sent());

        modifiers.toggle(SortableItem.CTRL);
        connection.commitText("d", 1);
        connection.commitText("d", 1);
        assertEquals("\u0004d", sent());

        connection.deleteSurroundingText(2, 0);
        assertEquals("\u007f\u007f", sent());

        // An emoji is two UTF-16 units but one character to erase.
        // In compose mode the keys go through the view, which TerminalTouchArea hands to the handler.
        view.setOnKeyListener((v, keyCode, event) -> handler.onKeyEvent(event));
        TerminalInputConnection composing = new TerminalInputConnection(view, view, true);
        composing.commitText("\uD83D\uDE42", 1);
        assertEquals("\uD83D\uDE42", sent());
        composing.deleteSurroundingText(2, 0);
        assertEquals("\u007f", sent());
    }

    @Test
    public void urlsInTheOutputAreDetected() {
        TerminalSnapshot snapshot = output("see https://example.com/a?b=1, then\r\nopen docs.example.org/x\r\n");
        TerminalScreen screen = new TerminalScreen(snapshot);
        assertEquals("https://example.com/a?b=1", screen.getLinkAt(0, 4, true));
        assertEquals("https://example.com/a?b=1", screen.getLinkAt(0, 28, true));
        assertNull(screen.getLinkAt(0, 29, true));
        assertNull(screen.getLinkAt(0, 4, false));
        assertEquals("docs.example.org/x", screen.getLinkAt(1, 10, true));

        // A URL cut by the right margin continues on the next row.
        screen = new TerminalScreen(output("\u001b[2J\u001b[Hhttps://example.com/" + "abcdefghijklmnopqrst" + "uvw end"));
        assertEquals("https://example.com/abcdefghijklmnopqrstuvw", screen.getLinkAt(1, 1, true));
    }

    @Test
    public void selectionCopiesTheSelectedText() {
        TerminalSnapshot snapshot = output("first line\r\nsecond line here\r\n");
        SelectionController selection = new SelectionController();
        selection.startSelection(0, 6, 40, CharSelection.INSTANCE, snapshot, 0);
        selection.setSelection(SelectionRange.copy(selection.getSelection(), 0, 0, 1, 5, 3));
        assertEquals("line\nsecond", selection.getSelectedText(snapshot));

        selection.startSelection(1, 13, 40, WordSelection.INSTANCE, snapshot, 0);
        assertEquals("here", selection.getSelectedText(snapshot));

        selection.startSelection(0, 3, 40, LineSelection.INSTANCE, snapshot, 0);
        assertEquals("first line", selection.getSelectedText(snapshot));
        selection.reset();
        assertEquals("", selection.getSelectedText(snapshot));
    }
}
