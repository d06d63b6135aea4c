/*
 * A value object pairing a ProgressState with an integer progress; equality, hashing and the
 * SetProgress(...) string are all built from both fields.
 */
package unnamed;

public final class SetProgressCommand extends ProgressCommand {
    public final ProgressState state;
    public final int progress;

    public SetProgressCommand(ProgressState progressState, int i) {
        this.state = progressState;
        this.progress = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetProgressCommand)) {
            return false;
        }
        SetProgressCommand setProgressCommand = (SetProgressCommand) obj;
        // state is compared by reference, not with equals.
        return this.state == setProgressCommand.state && this.progress == setProgressCommand.progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress) + (this.state.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetProgress(state=" + this.state + ", progress=" + this.progress + ")";
    }
}
