/*
 * Immutable holder for a list of snippets that acts as a value: equality, hash and text all come
 * from the list.
 */
package unnamed;

import java.util.List;

public final class SnippetSettingsState {
    public final List snippets;

    public SnippetSettingsState(List list) {
        // list.getClass() throws NullPointerException on null, so snippets is never null.
        list.getClass();
        this.snippets = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnippetSettingsState)) {
            return false;
        }
        SnippetSettingsState other = (SnippetSettingsState) obj;
        if (!Objects2.equal(this.snippets, other.snippets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.snippets.hashCode();
    }

    @Override
    public final String toString() {
        return "SnippetSettingsState(snippets=" + this.snippets + ")";
    }
}
