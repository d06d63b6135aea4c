// Stand-in for the terminal library's TerminalState: the closed flag and the listeners of a terminal.
package org.connectbot.terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TerminalState {
    /** Set once the terminal is closed; nothing is parsed, sent or posted after that. */
    public volatile boolean n;
    public Function1<Object, Unit> valueCallback;
    /** Gets the new TerminalSize after a resize. */
    public Function1<Object, Unit> updateCallback;
}
