/*
 * Immutable pair of the chosen TERM value and the list of offered values, compared by value so two
 * options with the same selection and an equal list count as equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** The TERM value the connection settings offer: the one chosen and the ones to choose from. */
public final class TerminalTypeOption {
    public final TerminalType selected;
    public final List<TerminalType> options;

    public TerminalTypeOption(TerminalType selected, List<TerminalType> options) {
        this.selected = selected;
        this.options = options;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalTypeOption)) {
            return false;
        }
        TerminalTypeOption other = (TerminalTypeOption) obj;
        // selected is an enum, so identity comparison is exact; options uses List.equals, which
        // compares elements in order.
        return this.selected == other.selected && this.options.equals(other.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.selected, this.options);
    }

    @Override
    public String toString() {
        return "TerminalTypeOption(selected=" + this.selected + ", options=" + this.options + ")";
    }
}
