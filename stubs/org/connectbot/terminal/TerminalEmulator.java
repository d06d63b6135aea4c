// Stand-in for the terminal library's TerminalEmulator: what a session and the key handler call on a terminal.
package org.connectbot.terminal;

import android.os.Handler;

public abstract class TerminalEmulator extends TerminalState {
    /** Input tasks run here, one after another, so keys, text and pastes reach the remote side in order. */
    public final Handler inputQueue;

    protected TerminalEmulator(Handler inputQueue) {
        this.inputQueue = inputQueue;
    }

    /** Output of the remote side. */
    public abstract void writeInput(byte[] data, int offset, int length);

    /** Bytes typed by the user, sent to the remote side as they are. */
    public abstract void onKeyboardInput(byte[] data);

    /** A special key (see TerminalNative.p) with modifier bits 1 Shift, 2 Alt, 4 Ctrl. */
    public abstract void sendKey(int modifiers, int key);

    /** A character with modifier bits 1 Shift, 2 Alt, 4 Ctrl. */
    public abstract void sendRawKey(int modifiers, int codePoint);
}
