package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.connectbot.terminal.TerminalEmulator;

/**
 * Sends typed text to the terminal on its input queue. Without Ctrl or Alt the text goes out as
 * UTF-8; with them each character is sent as a key with those modifiers. A newline is the Enter
 * key, or a raw line feed when newlineOnCtrl is set and Ctrl alone is held. composed marks text the
 * input method committed rather than raw bytes.
 */
public final class TextInputTask implements Runnable {
    public final TerminalEmulator terminal;
    public final int modifiers;
    public final String text;
    public final boolean composed;
    public final boolean newlineOnCtrl;
    public final byte kind;

    public TextInputTask(TerminalEmulator terminal, int modifiers, String text, boolean composed, boolean newlineOnCtrl, byte kind) {
        this.terminal = terminal;
        this.modifiers = modifiers;
        this.text = text;
        this.composed = composed;
        this.newlineOnCtrl = newlineOnCtrl;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        int i = 0;
        while (i < this.text.length()) {
            int codePoint = this.text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (codePoint == '\n' || (this.modifiers & 6) != 0) {
                flush(plain);
                if (codePoint != '\n') {
                    this.terminal.sendRawKey(this.modifiers, codePoint);
                } else if (this.newlineOnCtrl && this.modifiers == 4) {
                    this.terminal.sendRawKey(0, 10);
                } else {
                    this.terminal.sendKey(this.modifiers, 1);
                }
            } else {
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
                plain.write(bytes, 0, bytes.length);
            }
        }
        flush(plain);
    }

    private void flush(ByteArrayOutputStream plain) {
        if (plain.size() > 0) {
            this.terminal.onKeyboardInput(plain.toByteArray());
            plain.reset();
        }
    }
}
