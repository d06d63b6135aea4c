package org.connectbot.terminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TerminalEmulatorTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    private a open(int columns, int rows, int scrollback) {
        Handler main = new Handler(Looper.getMainLooper());
        a terminal = new a(columns, rows, scrollback, main, main);
        terminal.f = data -> {
            sent.write(data, 0, data.length);
            return Unit.INSTANCE;
        };
        // Paints each damaged row as its text, the way the app's row painter reads cells through d().
        terminal.painter = t -> {
            while (t.a0.size() < t.I) {
                t.a0.add("");
            }
            for (int row = 0; row < t.I; row++) {
                if (t.Z[row * 2] < t.Z[row * 2 + 1]) {
                    t.a0.set(row, text(t.o(), row, t.H));
                }
            }
            return Unit.INSTANCE;
        };
        terminal.q();
        return terminal;
    }

    private static void write(TerminalEmulator terminal, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        terminal.writeInput(bytes, 0, bytes.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ByteBuffer cells(TerminalNative core, int row, int columns) {
        ByteBuffer buffer = ByteBuffer.allocate(0x1000 + columns * 80);
        buffer.putInt(0, row);
        buffer.putInt(4, 0);
        buffer.putInt(8, columns);
        assertEquals(columns, core.d(1, buffer));
        return buffer;
    }

    private static String text(TerminalNative core, int row, int columns) {
        ByteBuffer buffer = cells(core, row, columns);
        StringBuilder sb = new StringBuilder();
        for (int col = 0; col < columns; col++) {
            int base = 0x1000 + col * 80;
            if (buffer.getInt(base + 64) == 0) {
                continue;
            }
            for (int slot = 0; slot < 14; slot++) {
                int cp = buffer.getInt(base + slot * 4);
                if (slot > 0 && cp == 0) {
                    break;
                }
                sb.appendCodePoint(cp == 0 ? ' ' : cp);
            }
        }
        return sb.toString().replaceAll(" +$", "");
    }

    private static int cellInt(TerminalNative core, int row, int col, int field) {
        return cells(core, row, col + 1).getInt(0x1000 + col * 80 + field);
    }

    @Test
    public void remoteOutputReachesTheGridAndTheSnapshot() {
        a terminal = open(20, 4, 100);
        write(terminal, "$ ls\r\n\u001b[1;31mred\u001b[0m \u4e2d\u6587 e\u0301\r\n\u001b]8;;https://example.org\u0007link\u001b]8;;\u0007");

        TerminalNative core = terminal.o();
        assertEquals("$ ls", text(core, 0, 20));
        assertEquals("red \u4e2d\u6587 e\u0301", text(core, 1, 20));
        // Bold red is shown bright red; the wide character takes two cells.
        assertEquals(0xFFFF0000, cellInt(core, 1, 0, 68));
        assertEquals(TerminalNative.BOLD, cellInt(core, 1, 0, 76));
        assertEquals(2, cellInt(core, 1, 4, 64));
        assertEquals(0, cellInt(core, 1, 5, 64));
        assertEquals("https://example.org", core.hyperlink(cellInt(core, 2, 0, 56)));

        TerminalSnapshot snapshot = terminal.F.f.getValue();
        assertEquals(List.of("$ ls", "red \u4e2d\u6587 e\u0301", "link", ""), snapshot.lines);
        assertEquals(4, snapshot.rows);
        assertEquals(20, snapshot.columns);
    }

    @Test
    public void gridRules() {
        a terminal = open(10, 3, 2);
        TerminalNative core = terminal.o();

        // Erase: EL 0 from the cursor, ED 2 the whole screen.
        write(terminal, "abcdefgh\r\u001b[3C\u001b[K");
        assertEquals("abc", text(core, 0, 10));
        write(terminal, "\u001b[2J\u001b[H");
        assertEquals("", text(core, 0, 10));

        // Autowrap marks the row soft-wrapped; a line leaving the top goes to the bounded scrollback.
        write(terminal, "1\r\n2\r\n3\r\n4\r\n5\r\n0123456789X");
        TerminalSnapshot snapshot = terminal.F.f.getValue();
        assertEquals(List.of("3", "4"), snapshot.scrollback);
        assertEquals(List.of("5", "0123456789", "X"), snapshot.lines);
        ByteBuffer wrapped = cells(core, 1, 10);
        assertEquals(1, wrapped.getInt(12));

        // Scroll region: LF at the bottom margin scrolls rows 1..2 only, nothing reaches scrollback.
        write(terminal, "\u001b[2J\u001b[Htop\u001b[2;3r\u001b[2;1Hb\r\nc\r\nd");
        assertEquals(List.of("top", "c", "d"), terminal.F.f.getValue().lines);
        assertEquals(List.of("3", "4"), terminal.F.f.getValue().scrollback);

        // Wide characters: overwriting either half blanks the other, and one at the last column wraps.
        write(terminal, "\u001b[r\u001b[2J\u001b[H\u4e2d\u6587\u001b[1;2Hx\u001b[1;10H\u4e2d");
        assertEquals(" x\u6587", text(core, 0, 10));
        assertEquals("\u4e2d", text(core, 1, 10));

        // Alternate screen keeps the main screen; ED 3 clears the scrollback.
        write(terminal, "\u001b[?1049h\u001b[Halt");
        assertTrue(terminal.F.f.getValue().altScreen);
        write(terminal, "\u001b[?1049l\u001b[3J");
        assertFalse(terminal.F.f.getValue().altScreen);
        assertEquals("\u4e2d", text(core, 1, 10));
        assertEquals(List.of(), terminal.F.f.getValue().scrollback);

        // Bracketed paste wraps the text and turns newlines into CR; keys are encoded for the remote side.
        write(terminal, "\u001b[?2004h\u001b[?1h");
        core.e("ls\nrm".getBytes(StandardCharsets.UTF_8));
        terminal.sendKey(0, 5);
        terminal.sendKey(4, 8);
        terminal.sendRawKey(4, 'c');
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals("\u001b[200~ls\rrm\u001b[201~\u001bOA\u001b[1;5C\u0003".getBytes(StandardCharsets.UTF_8), sent.toByteArray());
    }
}
