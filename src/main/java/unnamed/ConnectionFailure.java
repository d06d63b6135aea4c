/*
 * Value type that compares by messageRes and args, so two failures with the same resource and
 * arguments count as equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A message for the user: a string resource and the arguments it is formatted with.
 */
public final class ConnectionFailure {
    public final int messageRes;
    public final List args;

    public ConnectionFailure(int messageRes, List args) {
        this.messageRes = messageRes;
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ConnectionFailure && ((ConnectionFailure) other).messageRes == this.messageRes
                && Objects.equals(((ConnectionFailure) other).args, this.args);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern; a null args list hashes as 0, so messageRes 5 with null
        // args gives 155.
        return this.messageRes * 31 + Objects.hashCode(this.args);
    }

    @Override
    public final String toString() {
        return "ConnectionFailure(messageRes=" + this.messageRes + ", args=" + this.args + ')';
    }
}
