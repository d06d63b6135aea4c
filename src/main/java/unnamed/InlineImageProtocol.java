/*
 * Holds one shared logger obtained from xw1.c under a fixed name.
 */
package unnamed;

import org.slf4j.Logger;

public abstract class InlineImageProtocol {
    public static final Logger protocol = xw1.c("org.connectbot.terminal.InlineImageProtocol");
}
