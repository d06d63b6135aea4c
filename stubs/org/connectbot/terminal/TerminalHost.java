// Stand-in for the terminal library's TerminalHost: only named as a type by its callers.
package org.connectbot.terminal;

public final class TerminalHost {
}
