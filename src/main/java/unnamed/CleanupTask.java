/*
 * Packages a single close of a mosh session handle as a Function0, so the close can be handed
 * around and run later; invoke picks the handle by kind and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import website.sung.mangossh.session.MoshSession;

/** Closes one OS handle of a mosh session: kind 0 its input, 1 its output, 2 its pty descriptor. */
public final class CleanupTask implements Function0 {
    public final MoshSession session;
    public final byte kind;

    public CleanupTask(MoshSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    this.session.input.close();
                    break;
                case 1:
                    this.session.output.close();
                    break;
                // Every kind other than 0 and 1 closes the descriptor.
                default:
                    this.session.descriptor.close();
                    break;
            }
        } catch (java.io.IOException e) {
            // invoke cannot declare IOException, so it leaves unchecked.
            throw new java.io.UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    }
}
